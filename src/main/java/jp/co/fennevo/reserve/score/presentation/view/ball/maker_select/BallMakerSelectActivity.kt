/*
 * Lists ball makers supplied by BallMakerSelectViewModel. Tapping a maker row opens
 * BallSelectActivity with that maker's id. The footer button opens BallInputActivity for manual
 * entry without any maker id, so its maker field stays editable. When either child screen returns
 * RESULT_OK, this screen also finishes with RESULT_OK, passing the success back to its own caller.
 * Back finishes with RESULT_CANCELED.
 */
package jp.co.fennevo.reserve.score.presentation.view.ball.maker_select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityBallMakerSelectBinding
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.view.ball.input.BallInputActivity
import jp.co.fennevo.reserve.score.presentation.view.ball.select.BallSelectActivity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.viewmodel.ball.maker_select.BallMakerSelectViewModel

class BallMakerSelectActivity : BaseActivity() {
    private val viewModel: BallMakerSelectViewModel by lazy { ViewModelProvider(this)[BallMakerSelectViewModel::class.java] }
    private val binding: ActivityBallMakerSelectBinding by lazy { ActivityBallMakerSelectBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        binding.root.offsetStatusBarAndSystemBarHeight()
        // Runs before initialViews so that makerList already holds the makers when it is handed to
        // the adapter; the adapter is never notified of later changes.
        viewModel.setMakerList()
        initialViews()
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                setResult(RESULT_CANCELED)
                finish()
            }
        })
    }

    /**
     * Only RESULT_OK from one of the two child screens closes this screen. A cancel from either
     * leaves the maker list open so the user can try again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 106: manual ball input, 108: ball select
        if (requestCode == Constant.REQUEST_CODE_FOR_BALL_SETTING && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else if (requestCode == Constant.REQUEST_CODE_FOR_BALL_SELECT_BRAND && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun initialViews() {
        // Setting header
        initHeader(resources.getString(R.string.ball_maker_title),true, false)

        binding.footerButton.setOnClickListener {
            //打開手動輸入頁面(from MakerSelectActivity)
            val intent = Intent(this, BallInputActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivityForResult(intent, Constant.REQUEST_CODE_FOR_BALL_SETTING)
        }

        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = BallMakerAdapter(viewModel.makerList) {
            //打開選球頁面(from MakerSelectActivity)
            val intent = Intent(this, BallSelectActivity::class.java)
            // Uses the same "FLAG_SELECTED_MAKER_ID" key that BallInputActivity reads to pre-fill
            // and lock its maker field.
            intent.putExtra("FLAG_SELECTED_MAKER_ID",it.makerId)
            startActivityForResult(intent, Constant.REQUEST_CODE_FOR_BALL_SELECT_BRAND)
        }

    }

}
