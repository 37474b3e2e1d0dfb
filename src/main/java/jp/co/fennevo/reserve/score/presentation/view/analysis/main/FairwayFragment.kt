package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import java.util.ArrayList
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisViewFairwayBinding
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.GalleryView
import jp.co.fennevo.reserve.score.presentation.common.customview.ScoreUpView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.animation.Easing
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.PieDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.PercentFormatter
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.FairwayViewModel
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FairwayFragment : BaseFragment(), VerticalButtonDialogClickListener {

    /** viewModel of each main analysis screen */
    private val viewModel: NewAnalysisViewModel by lazy {
        // Scoped to the activity, so the averages, round list and page flags are shared with the
        // other analysis pages.
        ViewModelProvider(requireActivity())[NewAnalysisViewModel::class.java]
    }

    /** viewModel of each Fairway */
    private val fairwayViewModel: FairwayViewModel by lazy {
        // Scoped to this fragment, so isPie and barType persist across view recreation and are
        // reapplied by switchChart in initFairwayScreen.
        ViewModelProvider(this)[FairwayViewModel::class.java]
    }

    private var _binding: ActivityAnalysisViewFairwayBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView. Any other access throws.
     */
    private val binding get() = _binding!!


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as lifecycle owner, so they are registered once per fragment
        // instance, not once per view.
        setUpObserve()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            ActivityAnalysisViewFairwayBinding.inflate(layoutInflater, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = fairwayViewModel
        return binding.root
    }

    /**
     * When click ok button of VerticalButtonDialogFragment
     *
     * @param resultCode id of clicking button
     * @param dismiss lambda that dismisses the dialog
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Every button only closes the dialog; resultCode is not used.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view hierarchy is not retained.
        _binding = null
    }

    /** Set data for Fairway screen */
    fun initFairwayScreen() {
        // first init data for condition
        initView()

        // Fairway: set listeners for pie / bar chart tabs
        setTabButton()

        // Fairway: [Bar Chart] Set listeners for 3 fairway tabs (< | - | >)
        setFairwayButton()

        GalleryView(binding.gallerySlideLayout1).setDisplay(2)
        GalleryView(binding.gallerySlideLayout2).setDisplay(2)

        // Fairway: pie chart init
        binding.pieChart.visibility = View.GONE
        moveOffScreen()
        // Half-circle chart without hole and transparent circle
        binding.pieChart.setHoleColor(Color.WHITE)
        binding.pieChart.setTransparentCircleColor(Color.WHITE)
        binding.pieChart.holeRadius = 0.0f
        binding.pieChart.transparentCircleRadius = 0f
        binding.pieChart.setDrawCenterText(false)
        // A 180° sweep starting at 180° begins at the left edge and runs clockwise over the top,
        // giving an upper half-circle that moveOffScreen then crops.
        binding.pieChart.maxAngle = 180f
        binding.pieChart.rotationAngle = 180f
        binding.pieChart.setCenterTextOffset(0f, -20f)
        binding.pieChart.animateY(1000, Easing.EasingOption.EaseInOutQuad)
        binding.pieChart.setEntryLabelColor(Color.WHITE)
        binding.pieChart.setEntryLabelTextSize(12f)

        // Init PieData
        setPieData()

        // Fairway: bar chart init
        binding.barChart.apply {

            axisLeft.setAxisMinimum()

            setViewPortOffsets()

            // Trigger redraw
            invalidate()
        }

        // Initialize the layout to correct tab
        switchChart(fairwayViewModel.isPie)
        binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = !fairwayViewModel.isPie
        binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = fairwayViewModel.isPie
        if (!fairwayViewModel.isPie) {
            setBarData()
        }

        // Load score up data
        fairwayViewModel.loadSliceScoreUp()
        fairwayViewModel.loadDistanceScoreUp()

        // Get banner data
        fairwayViewModel.getBannerInfo()

        // check if data's empty then show no data notify
        if (fairwayViewModel.getPieData(viewModel.getAverageList())
                .isEmpty()
        ) {
            // With no average data, the no-data message wins and the help icon and keep text are
            // hidden.
            binding.noDataTxt.visibility = View.VISIBLE
            binding.icnQuestion.visibility = View.GONE
            binding.textViewFairwayKeep.visibility = View.GONE
        } else {
            binding.noDataTxt.visibility = View.GONE
            // This runs after checkData and switchChart, so it has the final say on help icon
            // visibility at init. It also requires barType 1, which switchChart does not check.
            if (fairwayViewModel.isPie && viewModel.getAverageList()[8] > 0f
                    && fairwayViewModel.barType == 1) {
                binding.icnQuestion.visibility = View.VISIBLE
                binding.textViewFairwayKeep.visibility = View.VISIBLE
            } else {
                binding.icnQuestion.visibility = View.GONE
                binding.textViewFairwayKeep.visibility = View.GONE
            }
        }
    }

    private fun setUpObserve() {
        // Handle news list when retrieved
        fairwayViewModel.newsList.observe(this, { list ->
            if (!list.isNullOrEmpty()) {
                binding.notificationBanner.visibility = View.VISIBLE
                binding.notificationBanner.setOnClickListener {
                    Utilities.openURL(context, list[0].url)
                }
                Glide.with(context!!)
                    .load(list[0].img)
                    .into(binding.notificationBanner)
            } else {
                binding.notificationBanner.visibility = View.GONE
                // Clearing the listener stops a hidden banner from opening a stale URL.
                binding.notificationBanner.setOnClickListener(null)
            }
        })

        // Handle score up info for user's improvement
        fairwayViewModel.sliceScoreUpInfo.observe(this, {
            // An empty list leaves any previously shown score-up content unchanged. Only the first
            // item is displayed.
            if (it.isEmpty()) {
                return@observe
            }
            ScoreUpView(
                requireContext(),
                binding.analysisScoreUpLayout1,
                2,
                childFragmentManager
            ).setData(it[0])
        })

        // Handle score up info for user's improvement
        fairwayViewModel.distanceScoreUpInfo.observe(this, {
            if (it.isEmpty()) {
                return@observe
            }
            ScoreUpView(
                requireContext(),
                binding.analysisScoreUpLayout2,
                3,
                childFragmentManager
            ).setData(it[0])
        })
    }

    private fun setBarData() {
        val data = getBarData(fairwayViewModel.barType)
        // On null or empty data, the chart keeps whatever it showed before; it is not cleared.
        if (data.isNullOrEmpty()) {
            return
        }
        // init dataset with entries and legend text
        val set = BarDataSet(data, "").apply {
            // Only the center tab (type 1) uses the fairway colors. Left and right bars are grey.
            if (fairwayViewModel.barType == 1) {
                setColors(*FairwayViewModel.FAIRWAY_COLOR)
            } else {
                setColors(*FairwayViewModel.GREY_COLOR)
            }
        }

        // arraying datasets to data
        val dataSet = ArrayList<BarDataSet>()
        dataSet.add(set)

        // Finally setup the data and chart, then refresh
        binding.barChart.apply {
            val barData = BarData(dataSet)
            barData.setValueFormatter(PercentFormatter())
            barData.setValueTextSize(10f)
            // With x positions one unit apart, a width of 0.9 leaves a 0.1 gap between bars.
            barData.barWidth = 0.9f
            this.data = barData
            animateXY(1000, 1000)
            invalidate()
        }
    }

    /**
     * This method get data to display the bar chart
     *
     * @param type bar chart type
     * @return bar entries for the chart, or null if there is no data
     */
    private fun getBarData(type: Int): ArrayList<BarEntry>? {

        val scoreBankAnalysisList = viewModel.getScoreBankAnalysisList()
        if (scoreBankAnalysisList.isEmpty()) {
            return null
        }

        // List for BarEntry
        val listBarEntry = ArrayList<BarEntry>()

        // List ScoreBankAnalysis for each category
        val listEntryLeft = ArrayList<ScoreBankAnalysis>()
        val listEntryCenter = ArrayList<ScoreBankAnalysis>()
        val listEntryRight = ArrayList<ScoreBankAnalysis>()

        // Only the last 10 rounds are used. For example, 14 rounds gives indices 4..13. Direction
        // filtering happens after this window, so a direction can have fewer than 10 bars.
        if (scoreBankAnalysisList.size <= 10) {
            for (i in scoreBankAnalysisList.indices) {
                // A round whose rate for a direction is 0 gets no bar in that direction's chart.
                if (scoreBankAnalysisList[i].rate_fairway_left > 0) {
                    listEntryLeft.add(scoreBankAnalysisList[i])
                }
                if (scoreBankAnalysisList[i].rate_fairway > 0) {
                    listEntryCenter.add(scoreBankAnalysisList[i])
                }
                if (scoreBankAnalysisList[i].rate_fairway_right > 0) {
                    listEntryRight.add(scoreBankAnalysisList[i])
                }
            }
        } else {
            // Get only in last 10 entries
            for (i in scoreBankAnalysisList.size - 10 until scoreBankAnalysisList.size) {
                if (scoreBankAnalysisList[i].rate_fairway_left > 0) {
                    listEntryLeft.add(scoreBankAnalysisList[i])
                }
                if (scoreBankAnalysisList[i].rate_fairway > 0) {
                    listEntryCenter.add(scoreBankAnalysisList[i])
                }
                if (scoreBankAnalysisList[i].rate_fairway_right > 0) {
                    listEntryRight.add(scoreBankAnalysisList[i])
                }
            }
        }

        // X positions are always 0, 1, 2… in list order, so bars stay evenly spaced even when
        // rounds were filtered out.
        var count = 0
        // process for each type
        when (type) {
            // left direction
            0 -> {
                for (analysis in AnalysisUtils.processWithBarEntry(listEntryLeft)) {
                    listBarEntry.add(BarEntry(count.toFloat(), analysis.rate_fairway_left))
                    count++
                }
            }

            // center direction
            1 -> {
                for (analysis in AnalysisUtils.processWithBarEntry(listEntryCenter)) {
                    listBarEntry.add(BarEntry(count.toFloat(), analysis.rate_fairway))
                    count++
                }
            }

            // right direction
            else -> {
                for (analysis in AnalysisUtils.processWithBarEntry(listEntryRight)) {
                    listBarEntry.add(BarEntry(count.toFloat(), analysis.rate_fairway_right))
                    count++
                }
            }
        }

        return listBarEntry
    }

    /**
     * This method init some action when user clicks in some views, icon
     */
    private fun initView() {
        // scroll to top view first
        binding.scrollViewFairway.smoothScrollTo(0, 0)


        // Check if data is empty or not then show user message
        checkData()

        // click question icon will show popup dialog
        binding.icnQuestion.setOnClickListener {
            VerticalButtonDialogFragment.newInstance(
                0,
                R.string.fairway_message_help,
                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_close, 0))
            ).show(childFragmentManager, "question_fair_way")
        }

        // Set text data or value data for each FairwayBar:
        fairwayViewModel.setTextData(viewModel.getAverageList())

        // to see the previous page. Update value to listen on base fragment
        binding.imvLeft.setOnClickListener {
            // This only raises a flag on the shared ViewModel; the page change is done by whoever
            // observes it.
            viewModel.previousPage.value = true
        }

        // to see the next page. Update value to listen on base fragment
        binding.imvRight.setOnClickListener {
            viewModel.nextPage.value = true
        }

        // click to show score up tab screen
        binding.analysisLessonLayout.layoutOsusume.setOnClickListener {
            activity?.let {
                val intent = Intent(it, ScoreUpLoopTabActivity::class.java)
                // Opens the score-up screen on the tab named by this extra.
                intent.putExtra("SCORE_UP_TAB_NAME", "slice")
                it.startActivity(intent)
            }
        }
    }

    /**
     * this method check data by number round
     */
    private fun checkData() {
        val scoreBankAnalysisList = viewModel.getScoreBankAnalysisList()
        // show message if this user doesn't input any score data
        if (scoreBankAnalysisList.isEmpty()) {
            binding.noDataTxt.visibility = View.VISIBLE
            binding.icnQuestion.visibility = View.GONE
            binding.textViewFairwayKeep.visibility = View.GONE
        } else {
            // update number of playing
            binding.analysisRoundValidateLayout.analysisRoundValidTxt.text =
                scoreBankAnalysisList.size.toString()
            binding.noDataTxt.visibility = View.GONE
            binding.icnQuestion.visibility = View.VISIBLE
            binding.textViewFairwayKeep.visibility = View.VISIBLE
        }
    }

    /**
     * This method handles tab pie and bar chart of fairway
     */
    private fun setTabButton() {
        // click to show pie chart tab
        binding.analysisTabButtonLayout.analysisLeftBtn.setOnClickListener {
            // Disabling the chosen tab marks it as current and blocks repeat clicks; the other tab
            // is re-enabled.
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled =
                false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled =
                true
            fairwayViewModel.isPie = true
            switchChart(true)
        }

        // click to show bar chart tab
        binding.analysisTabButtonLayout.analysisRightBtn.setOnClickListener {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled =
                true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled =
                false
            fairwayViewModel.isPie = false
            switchChart(false)
            // Bar data is loaded only here and in the direction tabs. switchChart itself never
            // sets bar data.
            setBarData()
        }
    }

    /**
     * This method handles (left-center-right) tab of bar chart
     */
    private fun setFairwayButton() {
        // click to show bar chart in left option
        binding.analysisFairwayTabLayout.fwTabBtnLeft.setOnClickListener {
            // Exactly one direction button is disabled at a time, and it matches barType.
            binding.analysisFairwayTabLayout.fwTabBtnLeft.isEnabled =
                false
            binding.analysisFairwayTabLayout.fwTabBtnMiddle.isEnabled =
                true
            binding.analysisFairwayTabLayout.fwTabBtnRight.isEnabled =
                true
            fairwayViewModel.barType = 0
            setBarData()
        }

        // click to show bar chart in center option
        binding.analysisFairwayTabLayout.fwTabBtnMiddle.setOnClickListener {
            binding.analysisFairwayTabLayout.fwTabBtnLeft.isEnabled =
                true
            binding.analysisFairwayTabLayout.fwTabBtnMiddle.isEnabled =
                false
            binding.analysisFairwayTabLayout.fwTabBtnRight.isEnabled =
                true
            fairwayViewModel.barType = 1
            setBarData()
        }

        // click to show bar chart in right option
        binding.analysisFairwayTabLayout.fwTabBtnRight.setOnClickListener {
            binding.analysisFairwayTabLayout.fwTabBtnLeft.isEnabled =
                true
            binding.analysisFairwayTabLayout.fwTabBtnMiddle.isEnabled =
                true
            binding.analysisFairwayTabLayout.fwTabBtnRight.isEnabled =
                false
            fairwayViewModel.barType = 2
            setBarData()
        }
    }

    /**
     * This method switch chart and animates.
     *
     * @param isLeft if user clicks in left option then show pie chart
     */
    private fun switchChart(isLeft: Boolean) {
        val scoreBankAnalysisList = viewModel.getScoreBankAnalysisList()
        val averageList = viewModel.getAverageList()
        // With no rounds, nothing changes. The pie chart stays GONE as set in initFairwayScreen,
        // and the bar chart keeps its layout visibility.
        if (scoreBankAnalysisList.isEmpty()) {
            return
        }
        if (isLeft) {
            binding.barChart.visibility = View.GONE
            // This reads noDataTxt, so checkData or the empty check in initFairwayScreen must
            // already have set it.
            if (binding.noDataTxt.visibility != View.VISIBLE && averageList[8] > 0
            ) {
                binding.icnQuestion.visibility = View.VISIBLE
                binding.textViewFairwayKeep.visibility = View.VISIBLE
            } else {
                binding.icnQuestion.visibility = View.GONE
                binding.textViewFairwayKeep.visibility = View.GONE
            }
            binding.linearColorchart.visibility = View.VISIBLE
            binding.linearScoreBestWorst.visibility = View.VISIBLE
            binding.fairwayButtonParent.visibility = View.GONE
            binding.pieChart.animateXY(1000, 1000)
            // The pie chart becomes visible 200 ms after its animation starts.
            lifecycleScope.launch {
                delay(200L)
                binding.pieChart.visibility = View.VISIBLE
            }
        } else {
            binding.pieChart.visibility = View.GONE
            binding.barChart.visibility = View.VISIBLE
            binding.icnQuestion.visibility = View.GONE
            binding.textViewFairwayKeep.visibility = View.GONE
            binding.linearColorchart.visibility = View.GONE
            binding.linearScoreBestWorst.visibility = View.GONE
            binding.fairwayButtonParent.visibility = View.VISIBLE
            binding.barChart.apply {
                animateXY(1000, 1000)
                invalidate()
            }
        }
    }

    private fun setPieData() {
        val dataSet = PieDataSet(fairwayViewModel.getPieData(viewModel.getAverageList()), "")
        dataSet.apply {
            // No gap between slices, and a touched slice moves out by only 1.
            sliceSpace = 0f
            // actual distance when touched=1
            selectionShift = 1f
            setColors(*FairwayViewModel.FAIRWAY_COLORS)
        }
        val pieData = PieData(dataSet)
        // Slice values are hidden; entry labels still draw in white at 12.
        pieData.setDrawValues(false)
        binding.pieChart.data = pieData

        // redraw the chart
        binding.pieChart.invalidate()
    }

    /**
     * This hides everything that's at the bottom half of the chart.
     */
    private fun moveOffScreen() {
        val params = binding.pieChart.layoutParams as RelativeLayout.LayoutParams
        // Margins are in pixels, not dp. The negative bottom margin pushes the lower half of the
        // chart view below its container, so only the half-circle drawn by maxAngle 180 stays
        // visible. The cast requires the chart's parent to be a RelativeLayout.
        params.setMargins(20, 20, 20, -270)
        binding.pieChart.layoutParams = params
    }

    companion object {
        fun newInstance(): FairwayFragment {
            return FairwayFragment()
        }
    }
}
