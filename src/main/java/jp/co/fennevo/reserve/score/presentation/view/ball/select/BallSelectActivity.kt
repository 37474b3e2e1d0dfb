/*
 * Lists the balls of one maker, whose id arrives as an intent extra, and returns RESULT_OK to its
 * caller once a ball is chosen. There are two routes out: tapping a list row calls
 * BallModel.finishSelectBall and shows a one-button dialog whose button finishes the screen, while
 * the footer button opens BallInputActivity for a result and finishes this screen when that
 * returns OK. The view model holds the maker id and the ball list, and both are filled in onCreate
 * before the views are bound.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.select

import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityBallSelectBinding
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.ball.input.BallInputActivity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.viewmodel.ball.select.BallSelectViewModel

class BallSelectActivity : BaseActivity() , VerticalButtonDialogClickListener {

    companion object {
        const val FLAG_SELECTED_MAKER_ID = "FLAG_SELECTED_MAKER_ID"
        /**
         * Button id handed to the confirmation dialog; it is the only button that dialog gets.
         */
        private const val ballSelectedComplete = 1000
    }

    val viewModel: BallSelectViewModel by lazy { ViewModelProvider(this).get(
        BallSelectViewModel::class.java) }
    val binding: ActivityBallSelectBinding by lazy { ActivityBallSelectBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A null intent or a missing extra both give maker id 0; the id is stored on the view
        // model so the footer button can forward it later.
        viewModel.selectedMakerId = intent?.extras?.getInt(FLAG_SELECTED_MAKER_ID, 0) ?: 0
        viewModel.setBallListByMakerId(viewModel.selectedMakerId)
        // The list has to be built before this point, because the binding and the adapter read the
        // view model's current state.
        binding.viewModel = viewModel
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        initialViews()
    }

    /**
     * Only the ball-setting request with RESULT_OK closes this screen, so backing out of
     * BallInputActivity leaves the user on the list.
     */
    override fun onActivityResult( requestCode: Int, resultCode: Int, data: Intent? ) {
        if (requestCode == Constant.REQUEST_CODE_FOR_BALL_SETTING) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.ball_brand_title), true, false)
        binding.footerButton.setOnClickListener {
            val intent = Intent(this, BallInputActivity::class.java)
            // Forwards the same maker id under the same extra key, so BallInputActivity reads it
            // the way this screen did.
            intent.putExtra(FLAG_SELECTED_MAKER_ID, viewModel.selectedMakerId)
            startActivityForResult(intent, Constant.REQUEST_CODE_FOR_BALL_SETTING)
        }
        binding.btnGotoFreeInputText.setText(R.string.ball_btn_register_free_word)
        binding.list.layoutManager = LinearLayoutManager(this)
        // The adapter is given the list as it is at this moment; each row tap hands its Ball to
        // this lambda.
        binding.list.adapter = BallSelectAdapter(viewModel.ballList, {
            BallModel.finishSelectBall(it)
            val screenTitle = getString(R.string.ball_history_selected_dialog_title, it.makerName, it.ballName)
            val message = getString(R.string.ball_history_selected_dialog_msg)
            VerticalButtonDialogFragment.newInstance(screenTitle, message, arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, ballSelectedComplete)))
                .show(supportFragmentManager, "BallSelectActivity")
        })
        viewModel.updateMakerName()
    }

    /**
     * resultCode is not checked, because the dialog offers only the OK button, so any answer ends
     * with RESULT_OK.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        setResult(RESULT_OK)
        finish()
    }
}
