/*
 * Shows the header for the hole page now on screen: which part of the round it belongs to, plus
 * hole number, par, yards and an optional handicap. The page number comes from the activity-scoped
 * CourseMapMainViewModel, and so do the course info and tee number. The course info and tee number
 * are handed to CourseMapHeaderViewModel, and its headerInfo is then written into the views.
 * setUpView runs once when the view is created and again each time currentHolePageNumber changes.
 * The binding is only valid between onCreateView and onDestroyView.
 */
package jp.co.fennevo.reserve.score.presentation.view.coursemap.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentCourseMapHeaderBinding
import jp.co.fennevo.reserve.score.extension.Arg
import jp.co.fennevo.reserve.score.extension.putInt
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapHeaderViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel

/**
 * 入力画面のヘッダー
 */
class CourseMapHeaderFragment : BaseFragment() {

    /**
     * Filled from the arguments set by newInstance; together with backHoleCount it splits page
     * numbers into front, back and added holes in setNowHole.
     */
    val frontHoleCount: Int by Arg()

    val backHoleCount: Int by Arg()

    // 親スコープのviewmodel
    private val mainViewModel: CourseMapMainViewModel by lazy {
        // Scoped to the activity, so it is the same instance the other course map screens use for
        // the current page and course info.
        ViewModelProvider(requireActivity()).get(CourseMapMainViewModel::class.java)
    }

    private val courseMapHeaderViewModel: CourseMapHeaderViewModel by lazy {
        ViewModelProvider(this).get(CourseMapHeaderViewModel::class.java)
    }

    private var _binding: FragmentCourseMapHeaderBinding? = null

    /**
     * Throws if used before onCreateView or after onDestroyView clears _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentCourseMapHeaderBinding.inflate(layoutInflater, container, false).apply {
            lifecycleOwner = this@CourseMapHeaderFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpView()
        setUpObserver()
    }

    /**
     * Fragmentのライフサイクルに合わせてViewBindingのインスタンスを潰す
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The index only drives the half label; the other header fields come from setHeaderInfo, and
     * they are left unchanged when headerInfo has no value.
     */
    private fun setUpView(holeIndex: Int? = mainViewModel.currentHolePageNumber.value) {
        setNowHole(holeIndex)
        courseMapHeaderViewModel.setHeaderInfo(mainViewModel.getGcInfo(), mainViewModel.teeNo)
        courseMapHeaderViewModel.headerInfo.value?.let {
            binding.holeNo.text = it.holeNo.toString()
            binding.parNo.text = it.par.toString()
            binding.yard.text = it.yard.toString()
            // The HDCP text is only filled when it is shown; otherwise the view is removed from
            // layout with GONE.
            binding.hdcp.visibility =
                if (it.shouldShowHdcp) {
                    binding.hdcp.text = getString(R.string.input_course_map_header_hdcp, it.hdcp)
                    View.VISIBLE
                } else {
                    View.GONE
                }
        }
    }

    private fun setUpObserver() {
        mainViewModel.currentHolePageNumber.observe(viewLifecycleOwner) { nowPage ->
            setUpView(nowPage)
        }
    }

    private fun setNowHole(currentPageNumber: Int?) {
        // Pages are zero-based and null counts as the first page. With 9 front and 9 back holes:
        // page 0 is hole 1 and gets the front label, page 9 is hole 10 and gets the back label,
        // and page 18 is hole 19 and falls to the added label.
        val holeNumber: Int = (currentPageNumber ?: 0) + 1
        binding.nowHole.text =
            when {
                // 前半スコア
                (1 <= holeNumber) && (holeNumber <= frontHoleCount) -> {
                    getString(R.string.common_front_half)
                }
                // 後半スコア
                (holeNumber in (frontHoleCount + 1)..(frontHoleCount + backHoleCount)) -> {
                    getString(R.string.common_back_half)
                }
                // 追加ホールスコア
                else -> {
                    getString(R.string.common_add)
                }
            }
    }

    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param frontHoleCount 前半のホール数
         * @param backHoleCount 後半のホール数
         * @return A new instance of fragment CourseMapHeaderFragment.
         */
        @JvmStatic
        fun newInstance(
            frontHoleCount: Int,
            backHoleCount: Int,
        ): CourseMapHeaderFragment {
            // Both counts are stored through putInt under these property references, which is
            // where the Arg-delegated properties read them back.
            return CourseMapHeaderFragment().apply {
                putInt(::frontHoleCount, frontHoleCount)
                putInt(::backHoleCount, backHoleCount)
            }
        }
    }
}
