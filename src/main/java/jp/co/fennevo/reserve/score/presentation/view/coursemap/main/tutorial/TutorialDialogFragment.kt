/*
 * Shows the course map tutorial as a full-screen, transparent, non-cancelable dialog whose
 * ViewPager hosts one TutorialFragment per page through TutorialPagerAdapter. Each page change
 * stores the new index in currentPageIndex and sends a CourseMapInstructions screen event with the
 * one-based page number. The child pages call nextPage and prevPage, which step from that stored
 * index. Dismissal asks the host CourseMapActivity to resend its own screen name, so the host must
 * be that activity.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main.tutorial

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialDialogBinding
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

class TutorialDialogFragment : DialogFragment() {

    private var _binding: FragmentTutorialDialogBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; access outside that window throws.
     */
    private val binding get() = _binding!!

    private var currentPageIndex: Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): TutorialDialogFragment {
            return TutorialDialogFragment()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Back press and outside touches don't close the dialog, so it closes only through dismiss
        // calls such as the page close buttons.
        isCancelable = false
        _binding = FragmentTutorialDialogBinding.inflate(layoutInflater, container, false)

        // childFragmentManager makes this dialog each page's parentFragment, which the page
        // buttons need to reach nextPage and prevPage.
        binding.tutorialViewPager.adapter = TutorialPagerAdapter(childFragmentManager)
        val pageListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                // Example: selecting index 2 sends "3".
                CSAnalytics.Screen.CourseMapInstructions.send("${position + 1}")
            }
        }
        binding.tutorialViewPager.addOnPageChangeListener(pageListener)

        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // 最初のページの表示を送信する
        pageListener.onPageSelected(0)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Stretches the window to match parent in both directions once the dialog exists.
        requireDialog().window?.apply {
            val layoutParams = requireDialog().window?.attributes?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            attributes = layoutParams
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal; the cast throws if the host activity is anything else.
        super.onDismiss(dialog)
        (requireActivity() as CourseMapActivity).sendCsScreenName()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun nextPage() {
        // Steps from the index last reported to onPageSelected; from index 3 this selects 4.
        binding.tutorialViewPager.currentItem = currentPageIndex + 1
    }

    fun prevPage() {
        binding.tutorialViewPager.currentItem = currentPageIndex -1
    }
}
