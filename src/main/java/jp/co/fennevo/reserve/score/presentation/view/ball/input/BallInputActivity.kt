/*
 * Lets the user type a ball brand and a maker name by hand, check both through BallInputViewModel,
 * and hand the result to BallModel. The submit button stays disabled until both fields hold text.
 * A click validates the brand first, then the maker, and shows an error dialog for the first
 * failure. When both pass, the ball is recorded and a confirmation dialog appears. Only that
 * dialog's button, carrying ballSelectedComplete, closes the screen with RESULT_OK. Back always
 * closes it with RESULT_CANCELED.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.input

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityBallInputBinding
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.viewmodel.ball.input.BallInputViewModel

class BallInputActivity : BaseActivity(), VerticalButtonDialogClickListener {

    private val viewModel: BallInputViewModel by lazy { ViewModelProvider(this)[BallInputViewModel::class.java] }
    private val binding: ActivityBallInputBinding by lazy { ActivityBallInputBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Button id of the confirmation dialog; the error dialogs use 0, so
         * onResultVerticalButtonDialog can tell them apart.
         */
        private const val ballSelectedComplete = 1000
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to run before setContentView, otherwise Android throws when the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        initialViews()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

    /**
     * Called with the id of the tapped dialog button. An id of 1000 finishes with RESULT_OK, which
     * the launching screen reads in onActivityResult. Any other id, such as the 0 from the error
     * dialogs, only dismisses the dialog and keeps the typed text for correction.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        if (resultCode == ballSelectedComplete) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            dismiss()
        }
    }

    private fun initialViews() {
        initHeader(resources.getString(R.string.ball_input_title), true, false)

        binding.btnSubmit.setOnClickListener {
            // Both fields are read at click time, so the values checked are the same ones that get
            // saved.
            val ballName = binding.editTextBrand.text.toString()
            val makerName = binding.editTextMaker.text.toString()

            // The maker name is checked only after the ball name passes, so at most one error
            // dialog shows per click.
            if (!viewModel.checkBallName(ballName)) {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.ball_input_err_dialog_brand_name_msg,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            0
                        )
                    )
                ).show(supportFragmentManager, "ball_name_error")
            } else if (!viewModel.checkMakerName(makerName)) {
                VerticalButtonDialogFragment.newInstance(
                    R.string.common_error,
                    R.string.ball_input_err_dialog_maker_name_msg,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            0
                        )
                    )
                ).show(supportFragmentManager, "maker_name_error")
            } else {
                // The ball is handed to BallModel before the confirmation dialog shows; the
                // dialog's OK then only closes the screen.
                BallModel.finishSelectBall(Ball().apply {
                    this.ballName = ballName
                    this.makerName = makerName
                })
                VerticalButtonDialogFragment.newInstance(
                    getString(R.string.ball_history_selected_dialog_title, ballName, makerName),
                    getString(R.string.ball_history_selected_dialog_msg),
                    arrayOf(VerticalButtonDialogItem.IdButton(R.string.common_ok, ballSelectedComplete))
                ).show(supportFragmentManager, "BallInputActivity")
            }
        }

        // A maker id above 0 pre-fills the maker field and locks it. A missing extra, or one set
        // to 0, falls back to the default 0 and leaves the field editable.
        intent.extras?.let {
            if (it.getInt("FLAG_SELECTED_MAKER_ID", 0) > 0) {
                val selectedId = it.getInt("FLAG_SELECTED_MAKER_ID", 0)
                binding.editTextMaker.setText(viewModel.getMakerName(selectedId))
                binding.editTextMaker.setTextColor(Color.BLACK)
                binding.editTextMaker.isEnabled = false
            }
        }

        // setText above runs before the watcher is attached, so a pre-filled maker doesn't enable
        // the button. It turns on only after the brand is typed and the watcher sees both lengths
        // above 0.
        binding.btnSubmit.isEnabled = false
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The button is enabled only when both fields are non-empty. For example, brand ""
                // with maker "X" gives false.
                binding.btnSubmit.isEnabled =
                    (binding.editTextBrand.length() > 0 && binding.editTextMaker.length() > 0)
            }
        }
        // One watcher serves both fields, so an edit to either one re-evaluates the same two-field
        // condition.
        binding.editTextMaker.addTextChangedListener(textWatcher)
        binding.editTextBrand.addTextChangedListener(textWatcher)
    }
}
