/*
 * Lists the user's ball history and finishes with RESULT_OK once a ball is chosen, either from the
 * list or through the maker selection screen. onCreate sets up the views and the LiveData observer
 * before asking the view model to load history, so the loaded list reaches the observer. An empty
 * history sends the user straight to maker selection, and the result that screen returns decides
 * whether this one closes.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.history

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityBallHistoryBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.ball.maker_select.BallMakerSelectActivity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.ball.history.BallHistoryViewModel

class BallHistoryActivity : BaseActivity(), VerticalButtonDialogClickListener {
    companion object {
        /**
         * Id given to the confirmation dialog's only OK button.
         */
        private const val ballSelectedComplete = 1000
    }

    /**
     * Name of the screen that opened this one, read from the intent extras; used only to decide
     * whether to send the screen event.
     */
    val prevScreenName: String? by Extra()

    private val viewModel: BallHistoryViewModel by lazy {
        ViewModelProvider(this).get(BallHistoryViewModel::class.java)
    }
    private val binding by lazy { ActivityBallHistoryBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initialViews()
        setUpObserver()
        viewModel.getBallHistory()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // requestCode is not checked, so any child result of RESULT_OK is passed on to the caller
        // and this screen closes.
        when (resultCode) {
            RESULT_OK -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            RESULT_CANCELED -> {
                // A cancel from maker selection closes this screen only when there is no history
                // to show.
                if (viewModel.ballHistoryList.value.isNullOrEmpty()) {
                    finish()
                }
            }
        }
    }

    override fun sendCsScreenName() {
        // The screen event is sent only when this screen was opened from one of these two input
        // screens.
        if (prevScreenName == "Input2Activity" || prevScreenName == "Input2FreeActivity") {
            CSAnalytics.Screen.RoundInfoBall.send()
        }
    }

    private fun goBallMakerSelect() {
        val intent = Intent(this, BallMakerSelectActivity::class.java)
        startActivityForResult(intent, Constant.REQUEST_CODE_FOR_BALL_SELECT_MAKER)
    }

    private fun setUpObserver() {
        viewModel.ballHistoryList.observe(this, { ballHistoryList ->
            if (ballHistoryList.isNullOrEmpty()) {
                goBallMakerSelect()
            }
            binding.gearCategoryList.adapter = BallHistoryAdapter(ballHistoryList) {
                // The tapped ball is handed to BallModel first; the dialog then shows its maker
                // and ball names and ends the screen.
                BallModel.finishSelectBall(it)
                VerticalButtonDialogFragment.newInstance(
                    getString(R.string.ball_history_selected_dialog_title, it.makerName, it.ballName),
                    getString(R.string.ball_history_selected_dialog_msg),
                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, ballSelectedComplete))
                ).show(supportFragmentManager, BallHistoryActivity::class.java.simpleName)
            }
        })
    }

    /**
     * Initial Views
     */
    private fun initialViews() {
        //Set header title
        initHeader(resources.getString(R.string.ball_history_title), true, false)

        binding.footerButton.setOnClickListener { goBallMakerSelect() }

        binding.gearCategoryList.layoutManager = LinearLayoutManager(this)
    }

    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Any dialog result finishes with RESULT_OK; resultCode is not compared with
        // ballSelectedComplete.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
