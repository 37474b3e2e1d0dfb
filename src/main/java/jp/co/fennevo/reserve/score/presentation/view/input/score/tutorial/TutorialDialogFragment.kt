/*
 * Shows a non-cancelable, full-screen dialog that pages through the score-input tutorial in a
 * ViewPager fed by TutorialPagerAdapter. Each page selection is stored in currentPageIndex and
 * sent to CSAnalytics as a one-based page number. The first page is sent by calling the listener
 * directly. The child pages call nextPage and prevPage, which move the pager relative to
 * currentPageIndex and so need the view to still exist. On dismiss, the hosting Input3Activity
 * resends its screen name.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.score.tutorial

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialDialogBinding
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics

/**
 * 操作方法のDialogFragment
 * @property _binding ほぼbinding用
 * @property binding データバインディング
 * @property currentPageIndex 現在表示しているページを管理
 */
class TutorialDialogFragment : DialogFragment() {
    private var _binding: FragmentTutorialDialogBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so nextPage and prevPage only
     * work while the view is alive.
     */
    private val binding: FragmentTutorialDialogBinding get() = _binding!!

    private var currentPageIndex = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentTutorialDialogBinding.inflate(inflater, container, false)
        // Back presses and outside touches don't close the dialog; the pages' close buttons call
        // dismiss instead.
        isCancelable = false

        binding.tutorialViewPager.adapter = TutorialPagerAdapter(childFragmentManager)
        val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                currentPageIndex = position
                // position is zero-based, so the second page is sent as "2".
                CSAnalytics.Screen.ScoreInputInstructions.send((position + 1).toString())
            }
        }
        binding.tutorialViewPager.addOnPageChangeListener(pageChangeListener)
        requireDialog().window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 最初のページの表示も送信する
        pageChangeListener.onPageSelected(0)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireDialog().window?.let {
            requireDialog().window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
            requireDialog().window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
            // Assigning the attributes object back makes the window apply the new width and height
            // set on its fields above.
            it.attributes = it.attributes
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        (requireActivity() as Input3Activity).sendCsScreenName()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(): TutorialDialogFragment = TutorialDialogFragment()
    }

    fun nextPage() {
        // No bounds check here; ViewPager clamps the index, so from the last of 4 pages, index 4
        // stays on that page.
        binding.tutorialViewPager.currentItem = currentPageIndex + 1
    }

    fun prevPage() {
        binding.tutorialViewPager.currentItem = currentPageIndex - 1
    }
}
