/*
 * Lets the user set the order in which the owner and up to three companions play first, saves that
 * order and opens Input3Activity. getInfo copies the round settings from the intent extras into
 * the view model, and moveToInput3 passes them on to the next screen. Selection state lives in the
 * view model: mCurrentPositionSet has four slots (owner, member 1, member 2, member 3) where 0
 * means unchosen, along with mCurrentPosition and mIsPositionHasBeenSet. The click handlers change
 * that state, and notifyPriority redraws every button from it. The observer has to be registered
 * before initialViews calls taskOwnerLoad, because that load's result restores a stored order.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput2Select1stPlayerBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreCommonModel
import jp.co.fennevo.reserve.score.model.input.score.OnRollBackScore
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2Select1stPlayerViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.ScoreRoundTempData

/**
 * Screen that holds the first-player selection buttons, the reset button and the Done button that
 * saves the order and moves to score input.
 */
class Input2Select1stPlayerActivity : BaseActivity() {

    /**
     * Key of the score being edited; it is passed to OnRollBackScore, to setOwnerPriority and to
     * Input3Activity.
     */
    val localIdOrScoreNo: String? by Extra()

    val roundTempData: ScoreRoundTempData? by Extra()

    val isValidExtraRound: Boolean by Extra(false)

    /**
     * Built on first access, which is setUpObserve in onCreate, so roundTempData and
     * isValidExtraRound must be readable from the intent by then.
     */
    internal val viewModel: Input2Select1stPlayerViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { Input2Select1stPlayerViewModel(roundTempData, isValidExtraRound) },
            Input2Select1stPlayerViewModel::class
        ).provide(this)
    }

    private val binding by lazy {
        ActivityInput2Select1stPlayerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before initialViews so that the taskOwnerLoad result started at the end of
        // initialViews always has an observer to reach.
        setUpObserve()
        // requestWindowFeature only takes effect before content is added, so it must stay ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)

        offsetStatusBarAndSystemBarHeight(binding.root)

        // Without extras getInfo is skipped and every view model field keeps its default, so no
        // member buttons are shown.
        val extra = intent.extras
        if (extra != null) {
            getInfo(extra)
        }

        initialViews()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // The score is rolled back only when rollback is allowed, the summary screen is
                // not editing and the score bank type is 1. In every other case the screen just
                // closes, and a history entry first asks the open summary activity, if there is
                // one, to roll back.
                if (viewModel.mIsRollBack && !Input4SummaryActivity.isEdit() && 1 == viewModel.mScoreBankType) {
                    OnRollBackScore(
                        this@Input2Select1stPlayerActivity,
                        localIdOrScoreNo
                    ).execute()
                } else {
                    if (viewModel.mIsHistory) {
                        val activity = Input4SummaryActivity.getThisActivity()
                        activity?.onRollBackScore()
                    }
                    finish()
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        notifyPriority()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request code 100 matches the startActivityForResult call in moveToInput3, and an OK
        // result closes this screen with the same result.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
            finish()
        }
    }

    private fun getInfo(bundle: Bundle) {
        // Missing keys fall back to null, 0 or false, except for EXTRAS_ROLLBACK below.
        viewModel.mUserName = bundle.getString("SCORE_BANK_USER_NAME_EXTRA", null)
        viewModel.mMember1 = bundle.getString("EXTRAS_MEMBER1")
        viewModel.mMember2 = bundle.getString("EXTRAS_MEMBER2")
        viewModel.mMember3 = bundle.getString("EXTRAS_MEMBER3")

        viewModel.mInputMode = bundle.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
        viewModel.mScoreBankType = bundle.getInt("SCORE_BANK_TYPE", 0)
        viewModel.mCompeCode = bundle.getString("SCORE_BANK_COMPE_CODE")
        viewModel.mCompeOwner = bundle.getString("SCORE_BANK_COMPE_OWNER")
        viewModel.mGcId = bundle.getInt("SCORE_BANK_GC_ID_EXTRA", 0)
        viewModel.mIdx = bundle.getInt("SCORE_BANK_GC_IDX_EXTRA", 0)
        viewModel.mEventId = bundle.getString("ROUND_PLUS_EVENT_ID")
        viewModel.mGdoUserId = bundle.getString("ROUND_PLUS_GDO_USER_ID")
        viewModel.mUserId = bundle.getString("SCORE_BANK_USER_ID_EXTRA")
        viewModel.mRoundDate = bundle.getLong("SCORE_BANK_ROUND_DATE_EXTRA", 0)
        viewModel.mRoundDateMaster = bundle.getLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", 0)
        viewModel.mIsHistory = bundle.getBoolean("SCORE_BANK_HISTORY", false)
        // Defaults to true, so a back press rolls back the score unless the caller passes false.
        viewModel.mIsRollBack = bundle.getBoolean("EXTRAS_ROLLBACK", true)
        viewModel.mDbType = bundle.getInt("DB_TYPE", 0)
        viewModel.mTeeNo = bundle.getInt("TEE_NO", 0)
        viewModel.mUseCourseMap = bundle.getBoolean("PARAM_USE_COURSE_MAP", false)
        viewModel.mDirectDispCourseMap =
            bundle.getBoolean("PARAM_DIRECT_DISP_COURSE_MAP", false)

        // Reads from the same extras bundle as the other keys, since getInfo runs only when
        // intent.extras is non-null.
        viewModel.scoreBankFreeModel = intent.extras!!.getSerializable("SCORE_BANK_FREE_TEMP") as ScoreBankFreeModel?
        viewModel.isKeepCarryAndPinPosition = bundle.getBoolean("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION")
    }

    private fun initialViews() {
        initHeader(getString(R.string.sc_input_2_select_1st_player_header), true, false)
        binding.headerView.setLeftButtonOnClick { onBackPressed() }

        // "Not applicable" clears any chosen order; resetPriority then also re-enables Done.
        binding.buttonInput2Select1stPlayerNA.setOnClickListener {
            viewModel.mIsPositionHasBeenSet = false
            resetPriority()
        }
        binding.buttonInput2Select1stPlayerNA.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(this, R.drawable.icn_no1),
            null,
            null,
            null
        )

        binding.buttonReset.setOnClickListener {
            resetPriority()
        }

        binding.buttonDone.setOnClickListener {
            // Saves the temporary score data and then branches on the result. Success saves the
            // order and moves on, and each error shows a one-button dialog whose id is the
            // DialogCode ordinal. An exception from the save is rethrown.
            launch({
                when (viewModel.modifyScoreTempData()) {
                    Input2Select1stPlayerViewModel.ScoreRegisterResult.Success -> moveToInput3()
                    Input2Select1stPlayerViewModel.ScoreRegisterResult.NetworkError -> {
                        VerticalButtonDialogFragment.newInstance(
                            R.string.common_network_off_dialog_title,
                            R.string.sc_input_2_fellow_network_error_dialog_body,
                            arrayOf(
                                VerticalButtonDialogItem.IdButton(
                                    R.string.common_ok,
                                    DialogCode.NetworkErrorDialog.ordinal
                                )
                            )
                        ).show(supportFragmentManager, "VerticalButtonDialogFragment")
                    }

                    Input2Select1stPlayerViewModel.ScoreRegisterResult.OtherError -> {
                        VerticalButtonDialogFragment.newInstance(
                            R.string.common_error,
                            R.string.common_occurrence_error,
                            arrayOf(
                                VerticalButtonDialogItem.IdButton(
                                    R.string.common_ok,
                                    DialogCode.OtherErrorDialog.ordinal
                                )
                            )
                        ).show(supportFragmentManager, "VerticalButtonDialogFragment")
                    }
                }
            }, { throw it })
        }

        binding.buttonInput2Select1stUser.setOnClickListener {
            viewModel.mIsPositionHasBeenSet = true
            // A slot gets a number only on its first tap, so tapping again keeps the original
            // order. The number is one more than userSelected() returns, so a return of 1 gives
            // this slot 2. The incremented mCurrentPosition is not read by later taps, because
            // they recompute it.
            if (viewModel.mCurrentPositionSet[Constant.NUMBER.ZERO.ordinal] == 0) {
                viewModel.mCurrentPosition = viewModel.userSelected() + 1
                viewModel.mCurrentPositionSet[Constant.NUMBER.ZERO.ordinal] =
                    viewModel.mCurrentPosition
                viewModel.mCurrentPosition++
            }
            notifyPriority()
        }

        binding.buttonInput2Select1stUser.isAllCaps = false
        binding.buttonInput2Select1stUser.text =
            viewModel.mUserName ?: Utilities.getInstance().getMyName(this)
        // The same logic as the owner button, applied to slot 1. A tap on an empty member name
        // still sets mIsPositionHasBeenSet but assigns nothing.
        binding.buttonInput2Select1stPlayer1.setOnClickListener {
            viewModel.mIsPositionHasBeenSet = true
            val member = viewModel.mMember1
            if (member != null && member.isNotEmpty()) {
                if (viewModel.mCurrentPositionSet[Constant.NUMBER.ONE.ordinal] == 0) {
                    viewModel.mCurrentPosition = viewModel.userSelected() + 1
                    viewModel.mCurrentPositionSet[Constant.NUMBER.ONE.ordinal] =
                        viewModel.mCurrentPosition
                    viewModel.mCurrentPosition++
                }
                notifyPriority()
            }
        }

        // The same handling for member 2, using slot 2.
        binding.buttonInput2Select1stPlayer2.setOnClickListener {
            viewModel.mIsPositionHasBeenSet = true
            val member = viewModel.mMember2
            if (member != null && member.isNotEmpty()) {
                if (viewModel.mCurrentPositionSet[Constant.NUMBER.TWO.ordinal] == 0) {
                    viewModel.mCurrentPosition = viewModel.userSelected() + 1
                    viewModel.mCurrentPositionSet[Constant.NUMBER.TWO.ordinal] =
                        viewModel.mCurrentPosition
                    viewModel.mCurrentPosition++
                }
                notifyPriority()
            }
        }

        // The same handling for member 3, using slot 3.
        binding.buttonInput2Select1stPlayer3.setOnClickListener {
            viewModel.mIsPositionHasBeenSet = true
            val member = viewModel.mMember3
            if (member != null && member.isNotEmpty()) {
                if (viewModel.mCurrentPositionSet[Constant.NUMBER.THREE.ordinal] == 0) {
                    viewModel.mCurrentPosition = viewModel.userSelected() + 1
                    viewModel.mCurrentPositionSet[Constant.NUMBER.THREE.ordinal] =
                        viewModel.mCurrentPosition
                    viewModel.mCurrentPosition++
                }
                notifyPriority()
            }
        }

        // A member button is shown only when its name is non-null and non-empty, which matches the
        // checks in the click handlers and in notifyPriority.
        if (viewModel.mMember1 != null && !viewModel.mMember1.equals(
                "",
                ignoreCase = true
            )
        ) {
            binding.buttonInput2Select1stPlayer1.visibility = View.VISIBLE
            binding.buttonInput2Select1stPlayer1.text = viewModel.mMember1
            binding.buttonInput2Select1stPlayer1.isAllCaps = false
        }
        if (viewModel.mMember2 != null && !viewModel.mMember2.equals(
                "",
                ignoreCase = true
            )
        ) {
            binding.buttonInput2Select1stPlayer2.visibility = View.VISIBLE
            binding.buttonInput2Select1stPlayer2.text = viewModel.mMember2
            binding.buttonInput2Select1stPlayer2.isAllCaps = false
        }
        if (viewModel.mMember3 != null && !viewModel.mMember3.equals(
                "",
                ignoreCase = true
            )
        ) {
            binding.buttonInput2Select1stPlayer3.visibility = View.VISIBLE
            binding.buttonInput2Select1stPlayer3.text = viewModel.mMember3
            binding.buttonInput2Select1stPlayer3.isAllCaps = false
        }

        // Starts loading any stored owner order; setUpObserve applies the result once it arrives.
        viewModel.taskOwnerLoad()
    }

    /**
     * Clears every slot to 0 and restarts numbering at 1. Done is enabled because having no order
     * is an accepted state.
     */
    private fun resetPriority() {
        viewModel.mIsPositionHasBeenSet = false
        viewModel.mCurrentPosition = 1
        viewModel.mCurrentPositionSet =
            intArrayOf(
                0,
                0,
                0,
                0
            )
        notifyPriority()
        enableNext()
    }

    /**
     * Done is disabled and marked selected, and enableNext reverses both flags.
     */
    private fun disableNext() {
        binding.buttonDone.isSelected = true
        binding.buttonDone.isEnabled = false
    }

    private fun enableNext() {
        binding.buttonDone.isSelected = false
        binding.buttonDone.isEnabled = true
    }

    /**
     * Redraws everything from the view model state and is also called from onResume. When an order
     * is being set, Done is enabled only once userSelected() reaches 2; with no order set, Done's
     * state is left as it is. The reset button turns blue only while an order is being set.
     */
    private fun notifyPriority() {
        if (viewModel.mIsPositionHasBeenSet) {
            if (viewModel.userSelected() >= 2) {
                enableNext()
            } else {
                disableNext()
            }
        }
        binding.buttonReset.setBackgroundResource(if (viewModel.mIsPositionHasBeenSet) R.drawable.btn_468_blue else R.drawable.btn_468_off)
        // The "not applicable" button is highlighted with a check icon only while no order is set,
        // and in that case every player name is shown in black.
        if (viewModel.mIsPositionHasBeenSet) {
            binding.buttonInput2Select1stPlayerNA.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                null,
                null
            )
            binding.buttonInput2Select1stPlayerNA.setTextColor(Color.BLACK)
            binding.buttonInput2Select1stPlayerNA.setBackgroundResource(R.drawable.list_bg_selector)
        } else {
            binding.buttonInput2Select1stPlayerNA.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(this, R.drawable.icn_check_blue),
                null,
                null,
                null
            )
            binding.buttonInput2Select1stPlayerNA.setTextColor(Color.WHITE)
            binding.buttonInput2Select1stPlayerNA.setBackgroundColor(
                ContextCompat.getColor(this, R.color.score_card_heavy_blue)
            )
            binding.buttonInput2Select1stUser.setTextColor(Color.BLACK)
            binding.buttonInput2Select1stPlayer1.setTextColor(Color.BLACK)
            binding.buttonInput2Select1stPlayer2.setTextColor(Color.BLACK)
            binding.buttonInput2Select1stPlayer3.setTextColor(Color.BLACK)
        }
        // The owner's badge is always refreshed, and member badges are refreshed only for members
        // whose buttons are shown.
        notifyPriority(binding.buttonInput2Select1stUser, viewModel.mCurrentPositionSet[0])
        if (viewModel.mMember1 != null && !viewModel.mMember1.equals(
                "",
                ignoreCase = true
            )
        ) {
            notifyPriority(binding.buttonInput2Select1stPlayer1, viewModel.mCurrentPositionSet[1])
        }
        if (viewModel.mMember2 != null && !viewModel.mMember2.equals(
                "",
                ignoreCase = true
            )
        ) {
            notifyPriority(binding.buttonInput2Select1stPlayer2, viewModel.mCurrentPositionSet[2])
        }
        if (viewModel.mMember3 != null && !viewModel.mMember3.equals(
                "",
                ignoreCase = true
            )
        ) {
            notifyPriority(binding.buttonInput2Select1stPlayer3, viewModel.mCurrentPositionSet[3])
        }
    }

    // Shows the order badge for a player button; position 0 means not chosen yet.
    private fun notifyPriority(playerView: Button, position: Int) {
        if (position == 0) playerView.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        else {
            // Positions 1 to 3 get their own numbered icon; any other non-zero value, such as 4,
            // falls back to icn_no4.
            var drawable = ContextCompat.getDrawable(this, R.drawable.icn_no4)
            when (position) {
                1 -> drawable = ContextCompat.getDrawable(this, R.drawable.icn_no1)
                2 -> drawable = ContextCompat.getDrawable(this, R.drawable.icn_no2)
                3 -> drawable = ContextCompat.getDrawable(this, R.drawable.icn_no3)
                else -> {}
            }
            playerView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            playerView.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.score_card_heavy_blue
                )
            )
        }
    }

    /**
     * Saves the chosen order, forwards the round settings to Input3Activity and closes this
     * screen.
     */
    internal fun moveToInput3() {
        // An input mode of 0 triggers restrictDialogForInputScoreStateUpdate before the order is
        // stored.
        if (viewModel.mInputMode == 0) {
            viewModel.restrictDialogForInputScoreStateUpdate()
        }
        // Stores the owner order for this score key and bank type through ScoreCommonModel before
        // the next screen starts.
        ScoreCommonModel().also {
            it.setOwnerPriority(
                this,
                viewModel.mScoreBankType,
                localIdOrScoreNo,
                viewModel.ownerPriority()
            )
        }

        val intent = Intent(this, Input3Activity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP lets an Input3Activity already on the back stack be reused, and
        // the activities above it are cleared.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
        intent.putExtra("SCORE_BANK_TYPE", viewModel.mScoreBankType)
        intent.putExtra("SCORE_BANK_COMPE_CODE", viewModel.mCompeCode)
        intent.putExtra("SCORE_BANK_COMPE_OWNER", viewModel.mCompeOwner)
        intent.putExtra("SCORE_BANK_GC_ID_EXTRA", viewModel.mGcId)
        intent.putExtra("SCORE_BANK_GC_IDX_EXTRA", viewModel.mIdx)
        intent.putExtra("SCORE_BANK_USER_ID_EXTRA", viewModel.mUserId)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
        intent.putExtra("ROUND_PLUS_EVENT_ID", viewModel.mEventId)
        intent.putExtra("ROUND_PLUS_GDO_USER_ID", viewModel.mGdoUserId)
        intent.putExtra("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", viewModel.mRoundDateMaster)
        intent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)
        // The next screen always starts at hole id 0.
        intent.putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", 0)
        // The raw four-slot array and the flag are sent along, so Input3Activity receives the same
        // order shown here.
        intent.putExtra("EXTRAS_OWNER_POSITION_SET", viewModel.mCurrentPositionSet)
        intent.putExtra("EXTRAS_OWNER_POSITION_FLAG", viewModel.mIsPositionHasBeenSet)
        intent.putExtra("DB_TYPE", viewModel.mDbType)
        intent.putExtra("TEE_NO", viewModel.mTeeNo)
        intent.putExtra("PARAM_USE_COURSE_MAP", viewModel.mUseCourseMap)
        intent.putExtra("PARAM_DIRECT_DISP_COURSE_MAP", viewModel.mDirectDispCourseMap)
        intent.putExtra("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION", viewModel.isKeepCarryAndPinPosition)
        intent.putExtra(Input3Activity::localIdOrScoreNo, localIdOrScoreNo)

        // This screen reports RESULT_OK to its caller and finishes right after launching
        // Input3Activity.
        startActivityForResult(intent, 100)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A non-null owner load result replaces the slots with the stored order. The order counts as
     * set only if the owner's slot is non-zero, so a stored order that ranks only companions
     * leaves the flag false.
     */
    private fun setUpObserve() {
        viewModel.taskOwnerLoadResult.observe(this) { data ->
            if (data != null) {
                viewModel.mCurrentPositionSet =
                    ScoreCommonModel().generateOwnerPriority(data)
                viewModel.mIsPositionHasBeenSet = viewModel.mCurrentPositionSet[0] != 0

                notifyPriority()
            }
        }
    }

    /**
     * Identifies which error dialog a button belongs to; the ordinal is used as the dialog button
     * id.
     */
    enum class DialogCode {
        NetworkErrorDialog,
        OtherErrorDialog;
    }
}
