/*
 * Shows a score-analysis page that draws the analysed scores, held by an activity-scoped
 * NewAnalysisViewModel, either as a stacked bar chart of the latest ten entries or as an animated
 * pie chart whose data comes from the fragment-scoped ScoreViewModel. Observers for the score-up
 * data and the news banner are registered in onCreate, before any view exists. initScoreScreen
 * reads the binding, so it has to run after onCreateView; it wires the buttons, computes the
 * parameters and builds the bar data, then starts the score-up and banner loads whose results come
 * back through those observers. The scorePie flag in ScoreViewModel is shared state: the tab
 * buttons write it, and setTabButton, checkData and switchChart read it to choose which chart is
 * shown. The binding is valid only between onCreateView and onDestroyView.
 */
package jp.co.fennevo.reserve.score.presentation.view.analysis.main

import android.app.Activity.RESULT_CANCELED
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
import jp.co.fennevo.reserve.score.databinding.FragmentScoreBinding
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.presentation.common.BaseFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.GalleryView
import jp.co.fennevo.reserve.score.presentation.common.customview.ScoreUpView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.service.analysis.AnalysisUtils
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.BarChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.charts.PieChart
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarData
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarDataSet
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.data.BarEntry
import jp.co.fennevo.reserve.score.presentation.view.analysis.main.charting.formatter.DefaultValueFormatter
import jp.co.fennevo.reserve.score.presentation.view.scoreup.ScoreUpLoopTabActivity
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.NewAnalysisViewModel
import jp.co.fennevo.reserve.score.viewmodel.analysis.main.ScoreViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

//スコア画面
class ScoreFragment : BaseFragment(), VerticalButtonDialogClickListener {

    companion object {
        fun newInstance(): ScoreFragment {
            return ScoreFragment()
        }
    }

    /**
     * Scoped to the activity, so the analysed score list and the previousPage/nextPage flags are
     * shared with the host and other pages, while scoreViewModel below lives only as long as this
     * fragment.
     */
    private val viewModel: NewAnalysisViewModel by lazy {
        ViewModelProvider(requireActivity())[NewAnalysisViewModel::class.java]
    }

    private val scoreViewModel: ScoreViewModel by lazy {
        ViewModelProvider(this)[ScoreViewModel::class.java]
    }

    /**
     * Assigned only in initScoreUpView, and the scoreUp observer dereferences it, so scoreUp must
     * not emit before initScoreScreen has run.
     */
    private lateinit var mScoreUpView: ScoreUpView
    private var _binding: FragmentScoreBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView clears
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observers use the fragment, not its view, as lifecycle owner, so they outlive a view
        // recreation; their bodies touch binding and mScoreUpView, so they rely on a live view
        // when values arrive.
        setUpObserve()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is bound to scoreViewModel with this fragment as lifecycle owner, so
        // data-binding expressions follow its LiveData without extra observers here.
        _binding = FragmentScoreBinding.inflate(layoutInflater, container, false).run {
            lifecycleOwner = this@ScoreFragment
            viewModel = scoreViewModel
            return@run this
        }
        return binding.root
    }

    /**
     * The help dialog built in initView offers only the close button with RESULT_CANCELED, so
     * resultCode is ignored and the dialog is just dismissed.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // 「閉じる」ボタン押下(ダイアログ閉じるのみ)
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping the destroyed view hierarchy alive,
        // for example while it sits in the back stack.
        _binding = null
    }

    private fun initScoreUpView() {
        // The score-up UI is built inside analysisScoreUpLayout; onLoadScoreUp then starts
        // loading, and its result reaches setData through the scoreUp observer.
        mScoreUpView = ScoreUpView(
            requireContext(),
            binding.analysisScoreUpLayout,
            0,
            childFragmentManager
        )
        scoreViewModel.onLoadScoreUp()
    }

    private fun initView() {
        // スクロールポジションをトップにリセット
        binding.scrollViewScore.smoothScrollTo(0, 0)

        // 「?」ボタン 用 アクションを設定
        binding.icnQuestion.setOnClickListener {
            // Title argument 0, the help text as the message, and one close button whose result
            // code comes back to onResultVerticalButtonDialog.
            val item = VerticalButtonDialogFragment.newInstance(
                0,
                R.string.score_message_help,
                arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_close, RESULT_CANCELED))
            )
            item.show(childFragmentManager, "question_score")
        }

        // 画面遷移ボタン設定
        binding.imvLeft.setOnClickListener { viewModel.previousPage.setValue(true) }
        // Both arrows only set flags in the shared view model; the page change itself is done by
        // whatever observes those LiveData.
        binding.imvRight.setOnClickListener { viewModel.nextPage.setValue(true) }

        // おすすめ誘導ボタン
        binding.analysisLessonLayout.layoutOsusume.setOnClickListener {
            // When the fragment is detached, activity is null and the tap does nothing.
            activity?.let {
                // おすすめ情報タブ
                val intent = Intent(this.activity, ScoreUpLoopTabActivity::class.java)
                // Passes "osusume" under the key SCORE_UP_TAB_NAME to ScoreUpLoopTabActivity.
                intent.putExtra("SCORE_UP_TAB_NAME", "osusume")
                it.startActivity(intent)
            }
        }
    }

    /**
     * With no scores, it shows the no-data text and hides the pie centre block but leaves both
     * charts as they are. Otherwise it shows the number of scores and, in pie mode, restarts the
     * pie animation.
     */
    private fun checkData() {
        if (viewModel.getScoreBankAnalysisList().isEmpty()) {
            // マイスコアアナリシス集計対象スコアがない場合、
            // 「対象データがありません」のみ表示する
            binding.noDataTxt.visibility = View.VISIBLE
            binding.linearAvgCenter.visibility = View.GONE
        } else {
            // 集計対象スコアリストが空でなければ、
            // 内容を画面表示する。
            binding.analysisRoundValidateLayout.analysisRoundValidTxt.text = viewModel.getScoreBankAnalysisList().size.toString()
            binding.noDataTxt.visibility = View.GONE

            // 内容を表示してからアニメーションさせたいので
            // 表示処理の終わりにアニメーション処理を呼び出す
            if (scoreViewModel.scorePie) {
                // It is called last so the content is already displayed when the pie animation
                // starts.
                startPieChartAnimation()
            }
        }
    }

    fun initScoreScreen() {
        val list = ArrayList<BarEntry>()

        // マイスコアアナリシス集計対象スコアリストを取得
        val scoreBankList = viewModel.getScoreBankAnalysisList()

        // 画面の初期化処理を行う
        initView()
        // setTabButton also syncs the enabled state of the two tabs with the current scorePie, so
        // a recreated view matches the mode kept in the view model.
        setTabButton()

        // マイスコアアナリシス集計対象スコアリストを使用してパラメータを算出する
        scoreViewModel.calculateParam(scoreBankList)

        // ギャラリーレイアウトを初期化
        GalleryView(binding.gallerySlideLayout1).setDisplay(0)
        GalleryView(binding.gallerySlideLayout2).setDisplay(0)

        // 円グラフの表示設定。
        binding.pieChart.apply {
            setExtraOffsets(0f, 0f, 0f, 0f)
            setTransparentCircleColor(android.R.color.transparent)
            setTransparentCircleAlpha(0)
            holeRadius = 70f
            setDrawEntryLabels(false)
            isClickable = false
            setHoleColor(Color.WHITE)
        }

        // 棒グラフの表示設定。
        binding.barChart.apply {
            axisLeft.setAxisMinimum()
            setViewPortOffsets()
        }

        // マイスコアアナリシスの集計対象リストから最新10件のみ取得
        // 集計対象リストが10件以下なら、全件取得。
        val recentAnalyses = arrayListOf<ScoreBankAnalysis>()
        // Keeps the tail of the list in its original order. For example, 25 scores start at i = 15
        // and copy indices 15 to 24, while 7 scores are copied whole.
        if (scoreBankList.size <= 10) {
            recentAnalyses.addAll(scoreBankList)
        } else {
            var i = scoreBankList.size - 10
            while (i < scoreBankList.size) {
                recentAnalyses.add(scoreBankList[i])
                i += 1
            }
        }

        // 棒グラフのためにパラメータを設定。
        val barAnalyses = AnalysisUtils.processWithBarEntry(recentAnalyses)
        // Each processed entry becomes one stacked bar at x = index, with five segments in the
        // order bogey-plus, bogey, par, birdie, eagle. The colours from COLOR_BAR are matched to
        // the segments in that same order.
        for ((index, element) in barAnalyses.withIndex()) {
            val value = floatArrayOf(
                element.total_score_bogey_plus,
                element.total_score_bogey,
                element.total_score_par,
                element.total_score_birdie,
                element.total_score_eagle
            )
            list.add(BarEntry(index.toFloat(), value))
        }

        val set2 = BarDataSet(list, "").apply {
            setColors(*ScoreViewModel.COLOR_BAR)
        }

        val dataSets = ArrayList<BarDataSet>()
        dataSets.add(set2)
        val data = BarData(dataSets).apply {
            barWidth = 0.9f
            setValueTextSize(13f)
            setValueTextColor(Color.BLACK)
            // DefaultValueFormatter(0) prints the segment values with zero decimal digits.
            setValueFormatter(DefaultValueFormatter(0))
        }

        binding.barChart.apply {
            this.data = data
            // The bar animation plays on every init, whichever mode is active; this method does
            // not change the visibility of either chart.
            animateXY(1000, 1000)
            invalidate()
        }

        // スコアアップ表示を設定
        initScoreUpView()

        // 通知エリアにお知らせバナーを設定
        scoreViewModel.getBannerInfo()

        // 終了前に、マイスコアアナリシス集計対象スコアリストが空でないか確認
        checkData()
    }

    private fun setTabButton() {
        binding.analysisTabButtonLayout.analysisLeftBtn.setOnClickListener {
            // The pressed tab is disabled, so tapping the active mode again cannot restart the
            // cross-fade; the other tab re-enables it.
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = true
            scoreViewModel.scorePie = true
            switchChart()
        }
        binding.analysisTabButtonLayout.analysisRightBtn.setOnClickListener {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = false
            scoreViewModel.scorePie = false
            switchChart()
        }
        // Sets the initial tab state from scorePie, because the listeners above only run on a tap.
        if (scoreViewModel.scorePie) {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = false
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = true
        } else {
            binding.analysisTabButtonLayout.analysisLeftBtn.isEnabled = true
            binding.analysisTabButtonLayout.analysisRightBtn.isEnabled = false
        }
    }

    /**
     * With an empty list the tab state and scorePie still flip, but no view is shown, hidden or
     * animated.
     */
    private fun switchChart() {
        // マイスコアアナリシス集計対象リストが空なら、何もせず終了。
        if (viewModel.getScoreBankAnalysisList().isEmpty()) return

        // ボタン押下によって表示を切り替える。
        if (scoreViewModel.scorePie) {
            // 円グラフ表示
            binding.layoutAnalysisScoreText.visibility = View.GONE
            // 円グラフの字の表示
            binding.linearScoreBestWorst.visibility = View.VISIBLE
            // アンダースコアなどを表示するレイアウト
            binding.linearColorchart.visibility = View.VISIBLE
            // 円グラフ中央のアイコン表示
            binding.linearAvgCenter.visibility = View.VISIBLE
            // アイコン下の自己ベストなどの字
            binding.tvAvgScore.visibility = View.VISIBLE
            binding.tvTitleChart.visibility = View.VISIBLE
            // ?ボタンの表示
            binding.icnQuestion.visibility = View.VISIBLE

            // 棒グラフをフェードさせてから、次の処理に移行
            ViewAnimator.animate(binding.barChart)
                .fadeOut()
                .duration(500)
                .onStop {
                    // 棒グラフ非表示
                    binding.barChart.visibility = View.GONE
                    // 次の処理
                    ViewAnimator.animate(binding.pieChart)
                        .fadeIn()
                        .duration(1500)
                        .onStart {
                            // 円グラフ表示
                            binding.pieChart.visibility = View.VISIBLE
                            // 円グラフのアニメーションを開始する
                            startPieChartAnimation(binding.pieChart)
                        }.start()
                }.start()

        } else {
            // 棒グラフ表示
            binding.layoutAnalysisScoreText.visibility = View.VISIBLE
            // 円グラフ中央のアイコン非表示
            binding.linearAvgCenter.visibility = View.GONE
            // アイコン下の自己ベストなどの字
            binding.tvAvgScore.visibility = View.GONE
            binding.tvTitleChart.visibility = View.GONE
            // ?ボタンの非表示
            binding.icnQuestion.visibility = View.GONE
            // アンダースコアなどを表示するレイアウト非表示
            binding.linearColorchart.visibility = View.GONE
            // 円グラフの字の非表示
            binding.linearScoreBestWorst.visibility = View.GONE

            // 円グラフをフェードさせてから、次の処理に移行
            ViewAnimator.animate(binding.pieChart)
                .fadeOut()
                .duration(400)
                .onStop {
                    // 円グラフ非表示
                    binding.pieChart.visibility = View.GONE
                    // 次の処理
                    ViewAnimator.animate(binding.barChart)
                        .fadeIn()
                        .duration(400)
                        .onStart {
                            // 棒グラフ表示
                            binding.barChart.visibility = View.VISIBLE
                            binding.barChart.animateXY(1000, 1000)
                        }.start()
                }.start()
        }
    }

    // 円グラフアニメーションを開始する処理
    // データを一旦クリアし、遅延後に円グラフのデータを設定する
    private fun startPieChartAnimation(pieChart: PieChart = binding.pieChart) {
        // Clearing the data and invalidating blanks the chart, so the delayed redraw animates from
        // empty instead of from the previous slices.
        pieChart.data = null
        pieChart.invalidate()
        // Runs in the fragment's lifecycleScope, so it is cancelled when the fragment is
        // destroyed. The first wait uses whatever animationDelay the view model starts with, and
        // every later call waits 350 ms.
        lifecycleScope.launch {
            delay(scoreViewModel.animationDelay.toLong())
            scoreViewModel.animationDelay = 350
            pieChart.data = scoreViewModel.getPieData()
            pieChart.animateXY(1000, 1000)
        }
    }

    /**
     * LiveData監視の設定
     */
    private fun setUpObserve() {
        // Only the first element of a non-null list is passed on; null is ignored.
        scoreViewModel.scoreUp.observe(this) { bannerScore ->
            if (bannerScore != null ) {
                mScoreUpView.setData(bannerScore[0])
            }
        }

        // When the list is null or empty, the banner is hidden and its click listener removed, so
        // an earlier news URL can no longer be opened. Otherwise, both the link and the image come
        // from the first news item.
        scoreViewModel.newsList.observe(this) { newsList ->
            if (newsList != null && newsList.isNotEmpty()) {
                // お知らせがある場合は、通知エリアのお知らせバナーを表示する
                binding.notificationBanner.visibility = View.VISIBLE
                binding.notificationBanner.setOnClickListener {
                    Utilities.openURL(
                        context,
                        newsList[0].url
                    )
                }
                Glide.with(context!!).load(newsList[0].img).into(binding.notificationBanner)
            } else {
                binding.notificationBanner.visibility = View.GONE
                binding.notificationBanner.setOnClickListener(null)
            }
        }
    }
}
