/*
 * Runs the par-on / bogey-on analysis screen and switches between a custom pie-style ParGraphView
 * and a BarChart. Round and average data come from the activity-scoped NewAnalysisViewModel, which
 * also holds the shared onType and the page-arrow flags. Screen state, texts, bar entries and API
 * results come from the fragment-scoped ParViewModel. Observers are registered in onCreate, but
 * initParScreen must run after onCreateView, because it needs the binding and creates the tab
 * views, charts and the ScoreUpView that the analysisParList observer writes into. Each tab
 * listener goes through setOnType, which writes the chosen type into both view models, and then
 * redraws whichever chart is showing.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.github.florent37.viewanimator.ViewAnimator
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityAnalysisViewParBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.GalleryView
import jp.co.fennevo.reserve.score.presentation.common.customview.ParGraphView
import jp.co.fennevo.reserve.score.presentation.common.customview.ParTabView
import jp.co.fennevo.reserve.score.presentation.common.customview.ScoreUpView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParPercentFormatter
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ParViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements VerticalButtonDialogClickListener so the close buttons of the help dialogs, shown on
 * childFragmentManager, report back to onResultVerticalButtonDialog.
 */
class ParFragment : BaseFragment(), VerticalButtonDialogClickListener {

    private lateinit var mScoreUpView: ScoreUpView
    private lateinit var mParTabView: ParTabView
    private lateinit var mParTabBarView: ParTabView
    private lateinit var mParGraphView: ParGraphView
    private lateinit var mBarChart: BarChart

    /**
     * Scoped to the activity, so onType, the average list and the page flags are shared with the
     * host and sibling screens rather than reset per fragment.
     */
    private val viewModel: NewAnalysisViewModel by lazy {
        ViewModelProvider(requireActivity()).get(NewAnalysisViewModel::class.java)
    }

    /**
     * Scoped to this fragment, so isPie and pieType survive view recreation only as long as this
     * fragment instance lives.
     */
    private val parViewModel: ParViewModel by lazy {
        ViewModelProvider(this).get(ParViewModel::class.java)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException from the !! in the getter.
     */
    private var _binding: ActivityAnalysisViewParBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are tied to the fragment's own lifecycle and are registered once per fragment,
        // not once per view.
        setUpObserve()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ActivityAnalysisViewParBinding.inflate(layoutInflater, container, false)
        val view = binding.root
        binding.apply {
            // Setting the lifecycle owner lets LiveData bound in the layout through parViewModel
            // update the views automatically.
            lifecycleOwner = this@ParFragment
            viewModel = parViewModel
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Builds the whole screen in a fixed order: listeners first, then tabs and charts, then
     * checkData, then the API calls, and finally switchChart to restore the last chosen chart
     * type.
     */
    fun initParScreen() {
        initView()
        binding.analysisTabButtonLayout.analysisLeftBtn.setOnClickListener {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = true
            // isPie remembers the chosen chart so the switchChart(parViewModel.isPie) call at the
            // end of initParScreen restores it.
            parViewModel.isPie = true
            switchChart(true)
        }
        binding.analysisTabButtonLayout.analysisRightBtn.setOnClickListener {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = false
            parViewModel.isPie = false
            switchChart(false)
        }

        // Starts from the type already stored in the shared view model, so a type picked elsewhere
        // carries over to this screen.
        setOnType(viewModel.onType)

        mParTabView = ParTabView(binding.analysisParTabLayout, 0).apply {
            setLeftText(resources.getString(R.string.common_none_double))
            setRightText(resources.getString(R.string.common_none_double))

            setLeftListener {
                this@ParFragment.setOnType(OnType.PAR_ON)
                this@ParFragment.setParGraph()
                Tracking.AnalysParOnScreen.send()
            }
            setRightListener {
                this@ParFragment.setOnType(OnType.BOGEY_ON)
                this@ParFragment.setParGraph()
                Tracking.AnalysBogieOnScreen.send()
            }

            val totalList = viewModel.getScoreBankAnalysisList()
            val avgList = viewModel.getAverageList()
            // Index 5 of the average list feeds the left (PAR_ON) label and index 6 the right; for
            // example, 42.35f is shown as "42.4%", while a negative value or failed validity check
            // shows the placeholder text.
            if (avgList[5] >= 0.0f && parViewModel.checkPuttDataAnalysisValid(totalList)) {
                setLeftText(String.format("%.1f%%", avgList[5]))
            } else {
                setLeftText(resources.getString(R.string.common_none_double))
            }
            if (avgList[6] >= 0.0f && parViewModel.checkPuttDataAnalysisValid(totalList)) {
                setRightText(String.format("%.1f%%", avgList[6]))
            } else {
                setRightText(resources.getString(R.string.common_none_double))
            }
            // Highlights the tab that matches the stored pieType before any click happens.
            onFocusChange(parViewModel.pieType)
        }

        // Unlike the pie tabs, these listeners update the focus themselves, because setBarData
        // does not call onFocusChange the way setParGraph does.
        mParTabBarView = ParTabView(binding.analysisParTabBarLayout, 1).apply {
            setLeftListener {
                this@ParFragment.setOnType(OnType.PAR_ON)
                onFocusChange(this@ParFragment.parViewModel.pieType)
                this@ParFragment.setBarData()
                Tracking.AnalysParOnScreen.send()
            }
            setRightListener {
                this@ParFragment.setOnType(OnType.BOGEY_ON)
                onFocusChange(this@ParFragment.parViewModel.pieType)
                this@ParFragment.setBarData()
                Tracking.AnalysBogieOnScreen.send()
            }

            onFocusChange(parViewModel.pieType)
        }
        GalleryView(binding.gallerySlideLayout1).apply {
            this.setDisplay(3)
        }
        GalleryView(binding.gallerySlideLayout2).apply {
            this.setDisplay(3)
        }
        mBarChart = binding.barChart

        // The axis and viewport are set up before any data is attached to the chart.
        mBarChart.axisLeft.setAxisMinimum()
        mBarChart.setViewPortOffsets()
        mBarChart.invalidate()
        val averageList = viewModel.getAverageList()
        // The graph is first drawn in PAR_ON mode (true) whatever the stored type; switchChart
        // later redraws it with the real pieType.
        mParGraphView = ParGraphView(activity, averageList).apply {
            setDataChart(averageList, true)
        }
        binding.parChart.addView(mParGraphView)
        checkData()

        val context = requireContext()
        mScoreUpView = ScoreUpView(
            context,
            binding.analysisScoreUpLayout,
            4,
            childFragmentManager
        )

        // The results arrive asynchronously through the analysisParList and newsList observers set
        // up in setUpObserve.
        parViewModel.apply {
            // API
            getAnalysisPar()
            getBannerInfo()
        }

        //　Parグラフを削除
        mParGraphView.clearData()
        // The graph is cleared and hidden so switchChart can fade it back in; if the data check in
        // switchChart fails, it stays hidden.
        mParGraphView.visibility = View.GONE

        // グラフを削除
        if (mBarChart.data != null) {
            mBarChart.data = null
            mBarChart.visibility = View.GONE
        }

        switchChart(parViewModel.isPie)
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Every dialog result only closes the dialog, and resultCode is ignored.
        dismiss()
    }

    private fun initView() {
        // Each call to initParScreen returns the scroll view to the top.
        binding.scrollViewPar.smoothScrollTo(0, 0)
        binding.parChart.visibility = View.GONE
        binding.icnQuestion.setOnClickListener {
            // The when statement is exhaustive over OnType, so adding a constant forces a new help
            // message here and in setBarData.
            val message: Int = when (parViewModel.pieType) {
                OnType.PAR_ON -> R.string.par_on_message_help
                OnType.BOGEY_ON -> R.string.bogey_message_help
            }

            val dialog = VerticalButtonDialogFragment.newInstance(
                0,
                message,
                VerticalButtonDialogItem.IdButton(
                    R.string.common_close,
                    0
                )
            )
            dialog.show(childFragmentManager, "question_par")
        }

        binding.imvPopupSandsave.setOnClickListener {
            val message = resources.getString(R.string.sandsave_message_help)

            val dialog = VerticalButtonDialogFragment.newInstance(
                "",
                message,
                VerticalButtonDialogItem.IdButton(
                    R.string.common_close,
                    0
                )
            )
            // showNow commits the dialog transaction synchronously, whereas the par help dialog
            // above uses the asynchronous show.
            dialog.showNow(childFragmentManager, "question_sand_save")
        }

        // show sand save
        parViewModel.setParSandSaveText(viewModel.getAverageList())

        // checkData writes this count again, but only when the round data passes validation.
        binding.validateLayout.analysisRoundValidTxt.text =
            viewModel.getScoreBankAnalysisList().size.toString()

        // 矢印(左)
        binding.imvLeft.setOnClickListener {
            // These only raise flags on the shared view model; the actual page change happens
            // wherever previousPage and nextPage are observed.
            viewModel.previousPage.value = true
        }

        // 矢印(右)
        binding.imvRight.setOnClickListener {
            viewModel.nextPage.value = true
        }

        binding.lessonLayout.layoutOsusume.setOnClickListener {
            activity?.let {
                val intent = Intent(it, ScoreUpLoopTabActivity::class.java)
                // The extra names the tab that ScoreUpLoopTabActivity should open on.
                intent.putExtra("SCORE_UP_TAB_NAME", "approach")
                it.startActivity(intent)
            }
        }
    }

    /**
     * Keeps the shared onType and the local pieType equal; every tab listener goes through here
     * before redrawing.
     */
    private fun setOnType(onType: OnType) {
        viewModel.onType = onType
        parViewModel.pieType = onType
    }

    /**
     * An empty round list and a list that fails checkPuttDataAnalysisValid are treated the same
     * way: the no-data text is shown and the graph and help icon are hidden.
     */
    private fun checkData() {
        val total = viewModel.getScoreBankAnalysisList()

        if (total.isEmpty()) {
            binding.noDataTxt.visibility = View.VISIBLE
            parViewModel.setNoDataText()
            mParGraphView.visibility = View.GONE
            binding.icnQuestion.visibility = View.GONE
        } else {
            if (!parViewModel.checkPuttDataAnalysisValid(total)) {
                binding.noDataTxt.visibility = View.VISIBLE
                parViewModel.setNoDataText()
                mParGraphView.visibility = View.GONE
                binding.icnQuestion.visibility = View.GONE
            } else {
                binding.validateLayout.analysisRoundValidTxt.text = total.size.toString()
                binding.noDataTxt.visibility = View.GONE
                mParGraphView.visibility = View.VISIBLE
                binding.icnQuestion.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Refreshes the pie tab focus, the graph, and the title and no-data texts for the current
     * pieType.
     */
    private fun setParGraph() {
        mParTabView.onFocusChange(parViewModel.pieType)
        mParGraphView.setDataChart(viewModel.getAverageList(), parViewModel.pieType == OnType.PAR_ON)
        parViewModel.setTitleText()
        parViewModel.setNoDataText()
    }

    /**
     * Does nothing when the round list is empty or invalid. For the pie chart, the bar chart fades
     * out for 400 ms, and then the graph fades in for 400 ms, cleared at the start and redrawn at
     * the end. The parChart container is made visible after a 400 ms delay so that it appears when
     * the fade-out ends.
     */
    private fun switchChart(isLeft: Boolean) {
        val total = viewModel.getScoreBankAnalysisList()
        if (total.isEmpty()) return
        if (!parViewModel.checkPuttDataAnalysisValid(total)) return
        if (isLeft) {
            binding.parTabLn.visibility = View.VISIBLE
            binding.parTabBarLn.visibility = View.GONE
            binding.rltText.visibility = View.VISIBLE

            setParGraph()

            lifecycleScope.launch {
                delay(400L)
                binding.parChart.visibility = View.VISIBLE
            }
            ViewAnimator.animate(mBarChart)
                .fadeOut()
                .duration(400)
                .onStop {
                    mBarChart.visibility = View.GONE
                    ViewAnimator.animate(mParGraphView)
                        .fadeIn()
                        .duration(400)
                        .onStart {
                            mParGraphView.clearData()
                            mParGraphView.visibility = View.VISIBLE
                        }
                        .onStop {
                            mParGraphView.setDataChart(
                                viewModel.getAverageList(),
                                parViewModel.pieType == OnType.PAR_ON
                            )
                        }
                        .start()
                }
                .start()
        } else {
            binding.parTabLn.visibility = View.GONE
            binding.parTabBarLn.visibility = View.VISIBLE
            binding.rltText.visibility = View.GONE
            mParTabBarView.onFocusChange(parViewModel.pieType)
            // For the bar chart, the graph container is hidden at once and the bar data is set
            // before the graph fades out. The bar chart then fades in and replays a 1000 ms XY
            // animation.
            binding.parChart.visibility = View.GONE
            setBarData()
            ViewAnimator.animate(mParGraphView)
                .fadeOut()
                .duration(400)
                .onStop {
                    mParGraphView.visibility = View.GONE
                    ViewAnimator.animate(mBarChart)
                        .fadeIn()
                        .duration(400)
                        .onStart {
                            mBarChart.visibility = View.VISIBLE
                            mBarChart.animateXY(1000, 1000)
                        }
                        .start()
                }
                .start()
        }
    }

    /**
     * When the view model returns null or an empty list, the chart keeps whatever data it had
     * before and nothing is redrawn.
     */
    private fun setBarData() {
        if (viewModel.getScoreBankAnalysisList().isEmpty()) return
        val data = parViewModel.getBarData(parViewModel.pieType, viewModel.getScoreBankAnalysisList())

        if (data != null && data.isNotEmpty()) {
            val dataset = BarDataSet(data, "")

            // The spread operator passes the chosen color array as varargs, so the bar colors
            // follow pieType.
            dataset.setColors(*(when (parViewModel.pieType) {
                OnType.PAR_ON -> ParViewModel.PAR_ON_COLOR
                OnType.BOGEY_ON -> ParViewModel.BOGEY_ON_COLOR
            }))

            parViewModel.setNoDataText()

            val dataSets: ArrayList<BarDataSet> = ArrayList()

            dataSets.add(dataset)

            val barData = BarData(dataSets)

            barData.setValueFormatter(ParPercentFormatter())

            barData.setValueTextSize(10f)

            barData.setBarWidth(0.9f)
            mBarChart.data = barData
            mBarChart.animateXY(1000, 1000)
            mBarChart.invalidate()
        }
    }

    private fun setUpObserve() {
        parViewModel.analysisParList.observe(this, {
            // Only the first result is passed to the ScoreUpView, and an empty or null list leaves
            // it unchanged.
            if (it?.isNotEmpty() == true) {
                mScoreUpView.setData(it[0])
            }
        })
        parViewModel.newsList.observe(this, {
            // Only the first news item is used for both the banner image and the link; an empty
            // list hides the banner and removes its click handler.
            if (it?.isNotEmpty() == true) {
                binding.notificationBanner.visibility = View.VISIBLE
                binding.notificationBanner.setOnClickListener { _ ->
                    Utilities.openURL(context, it[0].url)
                }
                // context!! throws if the fragment is detached when the news list arrives.
                Glide.with(context!!).load(it[0].img).into(binding.notificationBanner)
            } else {
                binding.notificationBanner.visibility = View.GONE
                binding.notificationBanner.setOnClickListener(null)
            }
        })
    }

    companion object {
        fun newInstance(): ParFragment {
            return ParFragment()
        }
    }

    /**
     * The two analysis modes, shared between the tabs, the help text, the bar colors and the
     * graph's PAR_ON flag.
     */
    enum class OnType {
        PAR_ON,
        BOGEY_ON
    }
}
