/*
 * Lets the user set the graph base line, with the logic held in GraphBaseLineViewModel. The view
 * model is built lazily with callbacks into this activity, so events raised through the binding
 * reach the view model and come back through these functions, which mostly forward to other view
 * model methods. onCreate binds the view model, sizes the description text from its line count,
 * and requests the average score. On closing, it returns result code 1001 with
 * HOME_BAR_SCALE_UPDATE if the view model reports a changed setting.
 */
package jp.co.fennevo.reserve.score.presentation.view.menu

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import jp.co.fennevo.reserve.score.databinding.ActivityGraphBaseLineBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.utils.PointConverter
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.menu.GraphBaseLineViewModel

/**
 * 基準線設定のActivity
 * @property binding データバインディング
 * @property screenTrackingData スクリーントラッキング用のデータ
 * @property viewModel viewModel
 */
class GraphBaseLineActivity : BaseActivity(), SelectTargetScoreDialogFragment.SelectTargetScoreDialogInterface {
    private val binding: ActivityGraphBaseLineBinding by lazy { ActivityGraphBaseLineBinding.inflate(layoutInflater) }
    override val screenTrackingData = Tracking.BaseLineSetting
    /**
     * Built on first access through the factory scoped to this activity; the method references
     * passed in let the view model call back into the activity.
     */
    private val viewModel: GraphBaseLineViewModel by lazy {
        GeneralAndroidViewModelFactory(
            {
                GraphBaseLineViewModel(
                    this::finish,
                    this::changedBaseLineDisplay,
                    this::updateStateAverageRadio,
                    this::updateStateTargetRadio,
                    this::displayTargetScoreEditDialog
                )
            },
            GraphBaseLineViewModel::class
        ).provide(this)
    }

    // MARK: - Override Function

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so LiveData bound in the layout updates the views.
        binding.lifecycleOwner = this
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        binding.vm = viewModel

        // View が描画された後に描画中の高さを取得
        binding.baseLineDescription.let {
            // If the text is already laid out, its line count is valid now; otherwise the height
            // is computed once, in a layout listener after the next pass.
            if (ViewCompat.isLaidOut(it) && !it.isLayoutRequested) {
                var lineCount = binding.baseLineDescription.lineCount
                val layoutParams = it.layoutParams
                // Two lines or fewer give 44dp, and each extra line adds 22dp: 4 lines give 44 +
                // 2×22 = 88dp, converted to pixels. A count of 0 falls into the else branch and
                // gives 0.
                viewModel.descriptionHeight.value = when (lineCount) {
                    1, 2 -> {
                        PointConverter.dp2Px(44f)
                    }
                    else -> {
                        PointConverter.dp2Px((44f + (lineCount - 2) * 22f))
                    }
                }
                // Setting the same params object again requests a new layout of the view.
                it.layoutParams = layoutParams
            } else {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so the layout request below and later layout passes don't
                        // run this again.
                        view.removeOnLayoutChangeListener(this)
                        var lineCount = binding.baseLineDescription.lineCount
                        val layoutParams = view.layoutParams
                        viewModel.descriptionHeight.value = when (lineCount) {
                            1, 2 -> {
                                PointConverter.dp2Px(44f)
                            }
                            else -> {
                                PointConverter.dp2Px((44f + (lineCount - 2) * 22f))
                            }
                        }
                        view.layoutParams = layoutParams
                    }
                })
            }
        }

        // 「パー」を取得
        viewModel.fetchAverageScore()
    }

    override fun finish() {
        // A result is set only when the view model reports a changed setting; otherwise the caller
        // gets the default cancelled result.
        if (viewModel.isUpdateBaseLineSetting()) {
            val intent = Intent()
            intent.putExtra("HOME_BAR_SCALE_UPDATE", true)
            setResult(
                1001,
                intent
            )
        }

        super.finish()
    }

    /**
     * 各種スコアが選択されたとき
     * @param targetScore 選択したスコア
     */
    override fun onClickRecyclerItem(targetScore: Int) {
        // Receives the value picked in the dialog opened by displayTargetScoreEditDialog.
        viewModel.updateTargetScorePreference(targetScore)
    }

    // MARK: - Private Function

    /**
     * 基準線の有効 / 無効が切り替わったときのイベント
     * @param isDisplay trueなら表示
     */
    internal fun changedBaseLineDisplay(isDisplay: Boolean) {
        // Focus moves to the root view only when the base line is turned off, before the view
        // model applies the change.
        if (!isDisplay) {
            binding.root.requestFocus()
        }
        viewModel.changeBaseLineGraphDisplay(isDisplay)
    }

    /**
     * parラジオボタンがクリックされた時
     */
    internal fun updateStateAverageRadio() {
        viewModel.changeDisplayGraphType(GraphBaseLineViewModel.BaseLineType.Average)
    }

    /**
     * 自分設定ラジオボタンがクリックされた時
     */
    internal fun updateStateTargetRadio() {
        viewModel.changeDisplayGraphType(GraphBaseLineViewModel.BaseLineType.Target)
    }

    /**
     * 目標スコア変更ダイアログを表示するボタンがクリックされた時
     */
    internal fun displayTargetScoreEditDialog() {
        // Passes the current target score into the dialog; the chosen value comes back through
        // onClickRecyclerItem.
        val fragment = SelectTargetScoreDialogFragment.newInstance(viewModel.targetScore)
        fragment.show(supportFragmentManager, SelectTargetScoreDialogFragment.TAG)
    }
}
