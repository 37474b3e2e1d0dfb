/*
 * Renders the putting analysis screen, which shows either a pie chart or a stacked bar chart of
 * putts per round, switched by two tab buttons. The round list and the page-navigation flags live
 * in the activity-scoped NewAnalysisViewModel. Derived figures, pie data, banner news and score-up
 * content come from the fragment-scoped PuttViewModel. Observers are registered in onCreate, and
 * initPuttScreen builds everything else once the view binding exists. Within initPuttScreen,
 * scoreUpView is created before onLoadScoreUp is requested, and checkData runs last to settle
 * which chart and labels are visible.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.FragmentPuttBinding
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.GalleryView
import jp.co.fennevo.reserve.score.presentation.common.customview.ScoreUpView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.DefaultValueFormatter
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.PuttViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PuttFragment : BaseFragment(), VerticalButtonDialogClickListener {
    private var _binding: FragmentPuttBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so sibling screens of the same activity share the round list
     * and the previousPage/nextPage flags.
     */
    private val viewModel: NewAnalysisViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewAnalysisViewModel::class.java)
    }

    //questionDialog
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // The question dialog offers only a close button (result code 0), so every result simply
        // dismisses it.
        dismiss()
    }

    private val puttViewModel: PuttViewModel by lazy {
        // Scoped to this fragment, so the puttPie tab choice lives as long as this ViewModel does.
        ViewModelProvider(this).get(PuttViewModel::class.java)
    }
    private lateinit var scoreUpView: ScoreUpView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment instance, with the fragment itself as lifecycle owner
        // rather than the view's.
        setUpObserve()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPuttBinding.inflate(
            layoutInflater, container, false
        ).apply {
            // Gives the layout's binding expressions a lifecycle, so they can observe LiveData
            // exposed by puttViewModel.
            lifecycleOwner = this@PuttFragment
            viewModel = puttViewModel
        }
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    companion object {
        fun newInstance(): PuttFragment {
            return PuttFragment()
        }

    }

    /**
     * Reads binding throughout, so it must only run while the view exists.
     */
    fun initPuttScreen() {
        binding.scrollViewPutt.smoothScrollTo(0, 0)
        binding.icnQuestion.setOnClickListener {
            VerticalButtonDialogFragment.newInstance(
                0,
                R.string.putt_message_help,
                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_close, 0))
            ).show(childFragmentManager, "question_putt")
        }
        binding.imvLeft.setOnClickListener {
            // Only raises the flag on the shared ViewModel; this method does not change pages
            // itself.
            viewModel.previousPage.value = true
        }
        binding.imvRight.setOnClickListener {
            viewModel.nextPage.value = true
        }
        binding.analysisLessonLayout.layoutOsusume.setOnClickListener {
            activity?.let {
                val intent = Intent(activity, ScoreUpLoopTabActivity::class.java)
                // The extra selects the putt tab in the opened score-up screen.
                intent.putExtra("SCORE_UP_TAB_NAME", "putt")
                it.startActivity(intent)
            }
        }
        // Tab
        binding.analysisTabButtonLayout.analysisLeftBtn.setOnClickListener {
            // The left tab is the pie (average) mode; the disabled button marks the active tab, so
            // exactly one of the two stays enabled.
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = true
            puttViewModel.puttPie = true
            switchChart()
            // Tracking
            Tracking.AnalysPuttAverage.send()
            Tracking.AnalysPuttAverageOld.send()
        }
        binding.analysisTabButtonLayout.analysisRightBtn.setOnClickListener {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = false
            puttViewModel.puttPie = false
            switchChart()
        }


        // Restores the tab buttons from the retained puttPie flag, so a re-initialised view
        // matches the current mode.
        if (puttViewModel.puttPie) {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = true
        } else {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = false
        }
        // Derived values are computed from the full round list, not from the 10-round window used
        // by the bar chart below.
        puttViewModel.calculateParam(viewModel.getScoreBankAnalysisList())
        GalleryView(binding.gallerySlideLayout1).setDisplay(1)
        GalleryView(binding.gallerySlideLayout2).setDisplay(1)

        binding.pieChart.apply {
            setExtraOffsets(0f, 0f, 0f, 0f)
            setTransparentCircleColor(android.R.color.transparent)
            setTransparentCircleAlpha(0)
            holeRadius = 70f
            setDrawEntryLabels(false)
            isClickable = false
        }
        binding.barChart.apply {
            axisLeft.setAxisMinimum()
            setViewPortOffsets()
        }

        val listEntry = arrayListOf<BarEntry>()
        /* If data size > 10, we show 10 recent rounds only.*/
        var analysisList: ArrayList<ScoreBankAnalysis> = ArrayList()
        // The last 10 rounds are taken first, then rounds with total_pat of 0 are dropped, so
        // fewer than 10 bars can appear. Example: with 15 rounds, indices 5 to 14 are examined; if
        // two of them have zero putts, 8 bars are drawn.
        var currentListData = viewModel.getScoreBankAnalysisList()
        if (currentListData.size > 10) {
            for (i in currentListData.size - 10 until currentListData.size) {
                if (currentListData[i].total_pat > 0) {
                    analysisList.add(currentListData[i])
                }
            }
        } else {
            for (itemAnalysis in currentListData) {
                if (itemAnalysis.total_pat > 0) {
                    analysisList.add(itemAnalysis)
                }
            }
        }
        // Bars are placed by their position in this processed list, so the x values run 0, 1, 2
        // and so on.
        val listData: java.util.ArrayList<ScoreBankAnalysis> = AnalysisUtils.processWithBarEntry(analysisList)
        listData.forEachIndexed { index, scoreBankAnalysis ->
            val totalParam = (scoreBankAnalysis.total_zero_pat + scoreBankAnalysis.total_one_pat + scoreBankAnalysis.total_two_pat + scoreBankAnalysis.total_three_pat_plus).toFloat()
            var score1: Float = 0f
            var score2: Float = 0f
            var score3: Float = 0f
            var score4: Float = 0f
            // Guards against division by zero; a round with no category counts keeps all four
            // segments at 0.
            if (totalParam > 0f) {
                score1 = scoreBankAnalysis.total_zero_pat / totalParam * scoreBankAnalysis.total_pat
                score2 = scoreBankAnalysis.total_one_pat / totalParam * scoreBankAnalysis.total_pat
                score3 = scoreBankAnalysis.total_two_pat / totalParam * scoreBankAnalysis.total_pat
                score4 = scoreBankAnalysis.total_three_pat_plus / totalParam * scoreBankAnalysis.total_pat
            }
            // The stack order runs from three-plus putts to zero putts and must stay aligned with
            // the color order in PuttViewModel.COLOR_BAR.
            val entry = BarEntry(
                index.toFloat(),
                floatArrayOf(score4, score3, score2, score1)
            )
            listEntry.add(entry)
        }

        val dataSets = arrayListOf<BarDataSet>()
        val set1 = BarDataSet(listEntry, "")
        set1.setColors(*PuttViewModel.COLOR_BAR)

        dataSets.add(set1)

        val data = BarData(dataSets)
        // A width of 0.9 leaves a small gap between neighbouring bars, which sit one x unit apart.
        data.barWidth = 0.9f
        data.setValueTextSize(13f)
        data.setValueTextColor(Color.BLACK)
        data.setValueFormatter(DefaultValueFormatter(0))
        binding.barChart.data = data
        binding.barChart.animateXY(1000, 1000)
        binding.barChart.invalidate()

        // Created before onLoadScoreUp so that the scoreUp observer has a view to fill when data
        // arrives.
        scoreUpView =
            ScoreUpView(requireContext(), binding.analysisScoreUpLayout, 1, childFragmentManager)
        puttViewModel.onLoadScoreUp()

        // notification
        puttViewModel.getBannerInfo()

        checkData()

    }

    private fun switchChart() {
        // With no rounds the charts are left alone, even though the tab buttons and puttPie have
        // already been changed by the caller.
        if (viewModel.getScoreBankAnalysisList().isEmpty()) {
            return
        }
        if (puttViewModel.puttPie) {
            binding.layoutAnalysisScoreText.visibility = View.GONE
            binding.linearColorchart.visibility = View.VISIBLE
            binding.linearScoreBestWorst.visibility = View.VISIBLE
            binding.linearColorchart.visibility = View.VISIBLE
            binding.linearAvgCenter.visibility = View.VISIBLE
            binding.tvAvgScore.visibility = View.VISIBLE
            // The title and question icon show only when the total putt figure is positive.
            puttViewModel.titleAndQuestionIconVisible.value = puttViewModel.getTotalPutt() > 0f
            // The charts switch in sequence: the bar chart fades out over 500 ms and is hidden,
            // then the pie chart fades in over 1500 ms and its data animation starts at the
            // beginning of that fade.
            ViewAnimator.animate(binding.barChart)
                .fadeOut()
                .duration(500)
                .onStop {
                    binding.barChart.visibility = View.GONE
                    ViewAnimator.animate(binding.pieChart)
                        .fadeIn()
                        .duration(1500)
                        .onStart {
                            binding.pieChart.visibility = View.VISIBLE
                            // The callback can fire after the fragment has left its activity, so
                            // the pie animation is skipped in that case.
                            if (!isDetached && activity != null)
                                startPieChartAnimation()
                        }
                        .start()
                }
                .start()
        } else {
            // Bar mode: the score text is shown and the pie-only average, legend and best/worst
            // views are hidden.
            binding.layoutAnalysisScoreText.visibility = View.VISIBLE
            binding.linearAvgCenter.visibility = View.GONE
            binding.tvAvgScore.visibility = View.GONE
            puttViewModel.titleAndQuestionIconVisible.value = false
            binding.linearColorchart.visibility = View.GONE
            binding.linearScoreBestWorst.visibility = View.GONE
            ViewAnimator.animate(binding.pieChart)
                .fadeOut()
                .duration(400)
                .onStop {
                    binding.pieChart.visibility = View.GONE
                    ViewAnimator.animate(binding.barChart)
                        .fadeIn()
                        .duration(400)
                        .onStart {
                            binding.barChart.visibility = View.VISIBLE
                            // The bars are re-animated each time they reappear, not only on first
                            // load.
                            binding.barChart.animateXY(1000, 1000)
                        }
                        .start()
                }
                .start()
        }
    }


    private fun startPieChartAnimation() {
        // Data is cleared first so the chart animates from empty once the new data is set after
        // the 500 ms delay.
        binding.pieChart.data = null
        binding.pieChart.invalidate()
        // lifecycleScope cancels the delayed update if the fragment is destroyed before it runs.
        lifecycleScope.launch {
            delay(500)
            binding.pieChart.data = puttViewModel.getPieData()
            binding.pieChart.animateXY(1000, 1000)
        }

    }


    private fun setUpObserve() {
        puttViewModel.newsList.observe(this) {
            // Only the first news item is used, for both the banner image and the click target.
            if (!it.isNullOrEmpty()) {
                binding.notificationBanner.visibility = View.VISIBLE
                binding.notificationBanner.setOnClickListener { _ ->
                    Utilities.openURL(context, it[0].url)
                }
                Glide.with(context!!).load(it[0].img).into(binding.notificationBanner)
            } else {
                binding.notificationBanner.visibility = View.GONE
                binding.notificationBanner.setOnClickListener(null)
            }

        }
        puttViewModel.scoreUp.observe(this) {
            // Null emissions are ignored; only the first score-up item is shown.
            it?.let {
                scoreUpView.setData(it[0])
            }
        }
    }

    private fun checkData() {

        val listData = viewModel.getScoreBankAnalysisList()
        // No data shows the empty message and hides the average centre; the charts keep whatever
        // visibility they had.
        if (listData.isEmpty()) {
            binding.noDataTxt.visibility = View.VISIBLE
            binding.linearAvgCenter.visibility = View.GONE
        } else {
            // Check data
            if (!puttViewModel.checkPuttDataAnalysisValid(listData)) {
                binding.noDataTxt.visibility = View.VISIBLE
                binding.linearAvgCenter.visibility = View.GONE
            } else {
                // The round count displayed is the full list size, which can exceed the at most 10
                // bars drawn.
                binding.analysisRoundValidateLayout.analysisRoundValidTxt.text =
                    listData.size.toString()
                binding.noDataTxt.visibility = View.GONE
                if (puttViewModel.puttPie) {
                    binding.linearAvgCenter.visibility = View.VISIBLE
                    binding.pieChart.visibility = View.VISIBLE
                    // Pie mode starts its animation here; bar mode relies on the animateXY already
                    // started in initPuttScreen.
                    startPieChartAnimation()
                } else {
                    binding.barChart.visibility = View.VISIBLE
                    binding.linearAvgCenter.visibility = View.GONE
                }
            }
        }
    }
}
