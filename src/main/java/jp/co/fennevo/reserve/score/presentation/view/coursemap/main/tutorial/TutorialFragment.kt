/*
 * Renders one tutorial page, where the index passed to newInstance picks the image and which
 * navigation buttons appear, and clicks drive the enclosing TutorialDialogFragment. Page 0 shows
 * only a forward button. Pages 1 to 6 show back and forward. Page 7 shows back and a finish
 * button, and any other index throws. Closing sets mapTutorialDialogDismiss in the activity-scoped
 * CourseMapMainViewModel to true.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main.tutorial

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentTutorialBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel

class TutorialFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key that newInstance writes and onCreateView reads, so the index comes back from
         * the fragment arguments when the fragment is re-created.
         */
        private const val pageKey = "page"

        @JvmStatic
        fun newInstance(page: Int): TutorialFragment {
            val fragment = TutorialFragment()
            val bundle = Bundle()
            bundle.putInt(pageKey, page)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentTutorialBinding? = null
    private val binding get() = _binding!!
    private var page: Int = 0

    /**
     * Scoped to the activity, so every page and the activity share one instance rather than each
     * page getting its own.
     */
    private val mainViewModel: CourseMapMainViewModel by lazy {
        val viewModelProvider = ViewModelProvider(requireActivity())
        viewModelProvider.get(CourseMapMainViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTutorialBinding.inflate(layoutInflater, container, false)

        // Must be set here, before onViewCreated, because setUpView reads page.
        page = requireArguments().getInt(pageKey)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpListener()
    }

    private fun setUpView() {
        val img = resources.getDrawable(getTutorialImage(page))
        binding.description.setImageDrawable(img)

        // The adapter creates eight pages, so indices run 0 to 7 and the else branch is reached
        // only by an index outside that range.
        when (page) {
            0 -> binding.firstPageButton.visibility = View.VISIBLE
            in 1..6 -> {
                binding.betweenPageButtonOne.visibility = View.VISIBLE
                binding.betweenPageButtonTwo.visibility = View.VISIBLE
            }
            7 -> {
                binding.lastPageButtonOne.visibility = View.VISIBLE
                binding.lastPageButtonTwo.visibility = View.VISIBLE
            }
            else -> throw java.lang.RuntimeException("予期せぬフラグメントが存在する。")
        }
    }

    private fun setUpListener() {
        // Dismisses whichever DialogFragment hosts this page, then raises the flag; if the parent
        // is not a dialog, only the flag is set.
        binding.closeTutorial.setOnClickListener {
            val dialogFragment = parentFragment as? DialogFragment
            dialogFragment?.dismiss()
            mainViewModel.mapTutorialDialogDismiss.value = true
        }
        binding.firstPageButton.setOnClickListener {
            // If the parent is not a TutorialDialogFragment, the cast yields null and the click
            // does nothing.
            val tutorialDialogFragment = parentFragment as? TutorialDialogFragment
            tutorialDialogFragment?.nextPage()
        }
        binding.betweenPageButtonOne.setOnClickListener {
            val tutorialDialogFragment = parentFragment as? TutorialDialogFragment
            tutorialDialogFragment?.prevPage()
        }
        binding.betweenPageButtonTwo.setOnClickListener {
            val tutorialDialogFragment = parentFragment as? TutorialDialogFragment
            tutorialDialogFragment?.nextPage()
        }
        binding.lastPageButtonOne.setOnClickListener {
            val tutorialDialogFragment = parentFragment as? TutorialDialogFragment
            tutorialDialogFragment?.prevPage()
        }
        // The finish button on the last page behaves exactly like closeTutorial.
        binding.lastPageButtonTwo.setOnClickListener {
            val dialogFragment = parentFragment as? DialogFragment
            dialogFragment?.dismiss()
            mainViewModel.mapTutorialDialogDismiss.value = true
        }
    }

    /**
     * Page 0 uses the b08 image, while pages 1 to 7 use b01 to b07 in order, so page and image
     * suffix differ only for the first page.
     */
    private fun getTutorialImage(page: Int): Int {
        return when (page) {
            0 -> R.drawable.img_tutorial_map_b08
            1 -> R.drawable.img_tutorial_map_b01
            2 -> R.drawable.img_tutorial_map_b02
            3 -> R.drawable.img_tutorial_map_b03
            4 -> R.drawable.img_tutorial_map_b04
            5 -> R.drawable.img_tutorial_map_b05
            6 -> R.drawable.img_tutorial_map_b06
            7 -> R.drawable.img_tutorial_map_b07
            else -> throw java.lang.RuntimeException("予期せぬフラグメントが存在する。")
        }
    }
}
