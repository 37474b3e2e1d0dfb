/*
 * Collects the details of a round on a course typed in by hand and turns them into a score bank
 * before handing off to Input2FreeDetailActivity. The details are the course and nine-hole names,
 * tee, green, date, weather, wind, up to three members with handicaps, the ball, the putt flag and
 * a comment. onCreate fills the view model from intent extras, saved state or preferences,
 * registers observers, builds the views and starts an asynchronous load. The load observer fills
 * the handicap spinners and restores any stored round. The start button validates the form, copies
 * spinner and hole values into the view model and calls createScoreBank, whose observer launches
 * the detail screen. The member edit texts and the view model's memberGroups LiveData update each
 * other, and observers must be registered before onLoad runs.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.playinfo

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.ViewTreeObserver
import android.view.Window
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.MutableLiveData
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityInput2FreeBinding
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFree
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankFreeDetail
import jp.co.fennevo.reserve.score.entity.dto.FellowOrRestoreMember
import jp.co.fennevo.reserve.score.entity.dto.FreeInputMember
import jp.co.fennevo.reserve.score.entity.dto.RoundMembers
import jp.co.fennevo.reserve.score.entity.localfile.Ball
import jp.co.fennevo.reserve.score.extension.DataBindingHandler.visibleOrGone
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.BallModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerHdcpAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.ball.history.BallHistoryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.presentation.view.selectmember.SelectMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.setting.club.SettingClubActivity
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.Input2FreeViewModel
import java.io.Serializable
import java.util.Date

/**
 * Acts as its own listener for keys, vertical-button dialog results, the date picker and yes/no
 * dialogs, so dialog fragments can call back into the activity by its interfaces.
 */
class Input2FreeActivity : BaseActivity(),
    View.OnKeyListener,
    VerticalButtonDialogClickListener,
    DatePickerDialog.OnDateSetListener,
    YesNoDialogFragment.YesNoDialogClickListener {
    /**
     * Built lazily, so the factory first reads editScoreNo when setUpObserve touches the view
     * model during onCreate; by then the intent is attached to the activity.
     */
    private val viewModel: Input2FreeViewModel by lazy {
        val viewModelFactory = GeneralAndroidViewModelFactory(
            { Input2FreeViewModel(editScoreNo) },
            Input2FreeViewModel::class
        )
        viewModelFactory.provide(owner = this)
    }
    /**
     * One loading dialog is shared by the load, create and rollback flows. Each flow shows it with
     * showNow before calling the view model, and the matching observer dismisses it.
     */
    private val mLoading: LoadingDialogFragment by lazy {
        LoadingDialogFragment.newInstance()
    }
    /**
     * Inflated on first access, which is setContentView in onCreate; every later view lookup goes
     * through this one binding.
     */
    private val binding by lazy { ActivityInput2FreeBinding.inflate(layoutInflater) }

    /**
     * Optional score number from the intent, null when absent; it is only handed to the view model
     * constructor.
     */
    val editScoreNo by Extra<String?>(null)

    /**
     * Keeps the last social login helper created by this screen, so the yes/no button callbacks at
     * the bottom of the class can be forwarded to it.
     */
    private var dialogSocialLogin: DialogSocialLogin? = null

    /**
     * The order matters here. Observers are attached first, the window feature is requested before
     * the content view is set, the view model is filled before initialViews resolves the round
     * date, and onLoad comes last so its result reaches a registered observer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering observers before onLoad means the scoreBankLoadResult emission triggered by
        // onLoad is never missed.
        setUpObserve()
        // The no-title feature must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        // Intent extras take priority even when the activity is recreated. Saved state is read
        // only when the intent has no extras at all. Otherwise the next free score number comes
        // from preferences.
        if (intent.extras != null) {
            intent.extras?.let {
                // The score number defaults to 1 and the round date to -1. A date of -1 means "not
                // chosen" and is replaced with today in initialViews.
                viewModel.mScoreNo = it.getInt("SCORE_BANK_GC_ID_EXTRA", 1)
                // getInt without a default yields 0 when the key is missing, which the load
                // observer later treats as new-input mode.
                viewModel.mInputMode = it.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
                viewModel.mRoundDate = it.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1)
                viewModel.mIsHistory = intent.getBooleanExtra("SCORE_BANK_HISTORY", false)
                // The key is spelled exactly as it is written in onSaveInstanceState and by
                // callers, so it must not be corrected on only one side.
                viewModel.mIsRoundComplete =
                    intent.getBooleanExtra("SCORE_BANK_ROUNND_COMPLETE", true)
                // Defaults to true, so back press rolls back unless a caller passes false
                // explicitly.
                viewModel.mIsRollBack = intent.getBooleanExtra("EXTRAS_ROLLBACK", true)
                viewModel.mIsFromPlayed =
                    intent.getBooleanExtra("SCORE_BANK_FREE_PLAYED", false)
                // fromScoreInput is read only from intent extras, so it stays at its initial value
                // on the saved-state and preferences paths; it selects the header layout in
                // initialViews.
                viewModel.fromScoreInput =
                    it.getBoolean("FROM_COURSE_MAP_OR_SCORE_INPUT", false)
            }
        } else if (savedInstanceState != null) {
            // Restore path; each key mirrors one written in onSaveInstanceState and uses the same
            // defaults as the extras branch.
            viewModel.mScoreNo =
                savedInstanceState.getInt("SCORE_BANK_GC_ID_EXTRA", 1)
            viewModel.mInputMode =
                savedInstanceState.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
            viewModel.mRoundDate =
                savedInstanceState.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1)
            viewModel.mIsHistory =
                savedInstanceState.getBoolean("SCORE_BANK_HISTORY", false)
            viewModel.mIsRoundComplete =
                savedInstanceState.getBoolean("SCORE_BANK_ROUNND_COMPLETE", true)
            viewModel.mIsRollBack =
                savedInstanceState.getBoolean("EXTRAS_ROLLBACK", true)
            viewModel.mIsFromPlayed =
                savedInstanceState.getBoolean("SCORE_BANK_FREE_PLAYED", false)
        } else {
            // Fresh start with neither extras nor saved state: the number reserved for the next
            // free round is used; it is advanced in the createScoreBankResult observer.
            viewModel.mScoreNo = AppSharedPreferences().SCORE_BANK_FREE_SCORE_NO
        }

        // For a replay of an earlier round, the old date is kept in mRoundDatePrevious and
        // mRoundDate goes back to -1. initialViews then sets today (or the lower bound) as the new
        // round date.
        if (viewModel.mIsFromPlayed) {
            // if play "input score" with this course before, we need to save this date
            viewModel.mRoundDatePrevious = viewModel.mRoundDate
            // reset mRoundDate so that it is set to the current date
            viewModel.mRoundDate = -1
        }

        // Must run after the view model flags are set: it reads fromScoreInput for the header and
        // mRoundDate for the date button.
        initialViews()

        // -- load score bank data
        onLoad()
        // Both header buttons call onBackPressed, so they also pass through this callback. With
        // rollback enabled and Input4SummaryActivity not in edit mode, the loading dialog is shown
        // and onRollBackScore runs; the onRollBackScoreResult observer dismisses it, resets hole
        // preferences and finishes. Otherwise the activity just finishes.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val isRollback = viewModel.mIsRollBack &&
                    (!Input4SummaryActivity.isEdit())
                if (isRollback) {
                    mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
                    viewModel.onRollBackScore()
                } else {
                    finish()
                }
            }
        })
    }

    /**
     * Called to retrieve per-instance state from an activity before being killed
     * so that the state can be restored in [.onCreate] or
     * [.onRestoreInstanceState] (the [Bundle] populated by this method
     * will be passed to both).
     *
     *
     * This method is called before an activity may be killed so that when it
     * comes back some time in the future it can restore its state. For example,
     * if activity B is launched in front of activity A, and at some point activity
     * A is killed to reclaim resources, activity A will have a chance to save the
     * current state of its user interface via this method so that when the user
     * returns to activity A, the state of the user interface can be restored
     * via [onCreate] or [onRestoreInstanceState].
     *
     *
     * Do not confuse this method with activity lifecycle callbacks such as
     * [.onPause], which is always called when an activity is being placed
     * in the background or on its way to destruction, or [.onStop] which
     * is called before destruction. One example of when [.onPause] and
     * [.onStop] is called and not this method is when a user navigates back
     * from activity B to activity A: there is no need to call [.onSaveInstanceState]
     * on B because that particular instance will never be restored, so the
     * system avoids calling it. An example when [.onPause] is called and
     * not [.onSaveInstanceState] is when activity B is launched in front of activity A:
     * the system may avoid calling [.onSaveInstanceState] on activity A if it isn't
     * killed during the lifetime of B since the state of the user interface of
     * A will stay intact.
     *
     *
     * The default implementation takes care of most of the UI per-instance
     * state for you by calling [View.onSaveInstanceState] on each
     * view in the hierarchy that has an id, and by saving the id of the currently
     * focused view (all of which is restored by the default implementation of
     * [.onRestoreInstanceState]).  If you override this method to save additional
     * information not captured by each individual view, you will likely want to
     * call through to the default implementation, otherwise be prepared to save
     * all of the state of each view yourself.
     *
     *
     * If called, this method will occur after [.onStop] for applications
     * targeting platforms starting with [android.os.Build.VERSION_CODES.P].
     * For applications targeting earlier platform versions this method will occur
     * before [.onStop] and there are no guarantees about whether it will
     * occur before or after [.onPause].
     *
     * @param outState The bundle to save the state to.
     * @see .onRestoreInstanceState
     * @see .onCreate
     * @see .onPostCreate
     * @see .onResume
     * @see .onSaveInstanceState
     */
    override fun onSaveInstanceState(outState: Bundle) {
        // A fixed marker entry is written before the superclass saves its view state into the same
        // bundle.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE")
        super.onSaveInstanceState(outState)
        // These keys are read back in onCreate, but only when the relaunch intent carries no
        // extras.
        outState.putInt("SCORE_BANK_GC_ID_EXTRA", viewModel.mScoreNo)
        outState.putInt("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
        outState.putLong("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
        outState.putBoolean("SCORE_BANK_HISTORY", viewModel.mIsHistory)
        outState.putBoolean("SCORE_BANK_ROUNND_COMPLETE", viewModel.mIsRoundComplete)
    }

    // VerticalButtonDialogClickListener
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        // Every vertical-button dialog this screen shows (friend limit, error, logout error, ball
        // help) is simply dismissed; the result code is not inspected.
        dismiss()
    }

    /**
     * Called when the date has been set
     *
     * @param view the view associated with this listener
     * @param year the year that was set
     * @param month the month that was set (0-11) for compatibility
     * with [java.util.Calendar]
     * @param dayOfMonth The day of the month that was set
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        // Valid dates lie between calendarStartDate and calendarLastDate inclusive. If the last
        // date comes before the start date, calendarStartDate2 becomes the upper bound instead.
        var currentDate: Date = DateTimeUtils.calendarLastDate()
        val dateAfter6MonthFromToday: Date = DateTimeUtils.calendarStartDate()
        if (currentDate.before(dateAfter6MonthFromToday)) {
            currentDate = DateTimeUtils.calendarStartDate2()
        }
        // month is 0-based as the platform date picker reports it, and epochMs converts the picked
        // day to epoch milliseconds.
        val selectedDate = Date(DateTimeUtils.epochMs(year, month, dayOfMonth))
        // Out-of-range example: a pick one day after the upper bound fails the second test. The
        // error shows the upper bound formatted as year/month/day, and mRoundDate and the button
        // text stay unchanged.
        if (selectedDate < dateAfter6MonthFromToday || currentDate < selectedDate) {
            val titleError = getString(R.string.common_notice)
            val messageError = getString(R.string.sc_input_2_error_round_date).format(
                DateTimeUtils.formatYYYYMD(currentDate)
            )
            showErrorDialog(title = titleError, message = messageError)
        } else {
            // Only an accepted date is stored; it is later passed as SCORE_BANK_ROUND_DATE_EXTRA
            // and saved in instance state.
            viewModel.mRoundDate = selectedDate.time
            binding.input2FreeCourseInfo.buttonInput2PlayedDateChange.text =
                DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)
        }
    }

    /**
     * The wind names are stored in the view model so the adapter and any later reads share one
     * array. The spinner gets an empty list if the resource lookup yielded null.
     */
    private fun initialSpinner() {
        viewModel.mListWind = resources.getStringArray(R.array.input_2_wind_list)
        // -- wind
        binding.input2FreeCourseInfo.buttonInput2WindChange.adapter = CustomSpinnerAdapter(
            this,
            (viewModel.mListWind ?: emptyArray()).toList()
        )
        // The user handicap starts enabled and the three member spinners start disabled. The
        // member name watchers enable a member spinner once its name is non-blank, and
        // setEditableUserHdcp re-evaluates the user spinner on each member edit.
        binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled = true
        binding.activityInput2Member.spinnerMember1HdcpSelector.isEnabled = false
        binding.activityInput2Member.spinnerMember2HdcpSelector.isEnabled = false
        binding.activityInput2Member.spinnerMember3HdcpSelector.isEnabled = false
    }

    /**
     * Chooses the handicap layout by whether the login session holds an access token; called after
     * every activity result.
     */
    private fun checkShowHdcp() {
        if (LoginSession.getInstance().accessToken == null) {
            showNoLoginMode()
        } else {
            showLoginMode()
        }
    }

    /**
     * initial Views
     */
    private fun initialViews() {
        // Registers a global layout listener that reads the visible display frame on each layout
        // pass.
        val viewTreeObserver: ViewTreeObserver? = binding.root.viewTreeObserver
        viewTreeObserver?.addOnGlobalLayoutListener {
            binding.root.getWindowVisibleDisplayFrame(Rect())
        }

        // Front, back and added nine-hole fields form a chain. Back is usable only when front has
        // text, and added only when back has text. Emptying front disables and greys both later
        // fields.
        binding.input2FreeCourseInfo.editText9HoleFront.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // A non-empty front only re-enables back; added waits for the back watcher below
                // so the chain is kept one step at a time.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        binding.input2FreeCourseInfo.editText9HoleBack.isEnabled = false
                        binding.input2FreeCourseInfo.editText9HoleAdded.isEnabled = false
                        binding.input2FreeCourseInfo.input2HoleBackLayout.setBackgroundColor(
                            getColor(R.color.C_E5E5E5)
                        )
                        binding.input2FreeCourseInfo.input2HoleAddLayout.setBackgroundColor(
                            getColor(R.color.C_E5E5E5)
                        )
                    } else {
                        binding.input2FreeCourseInfo.editText9HoleBack.isEnabled = true
                        binding.input2FreeCourseInfo.input2HoleBackLayout.setBackgroundColor(
                            Color.WHITE
                        )
                    }
                }
            }
        )
        binding.input2FreeCourseInfo.editText9HoleBack.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Second link of the chain: back text decides whether the added field is enabled
                // and white or disabled and grey.
                override fun afterTextChanged(s: Editable) {
                    if (s.isEmpty()) {
                        binding.input2FreeCourseInfo.editText9HoleAdded.isEnabled = false
                        binding.input2FreeCourseInfo.input2HoleAddLayout.setBackgroundColor(
                            getColor(R.color.C_E5E5E5)
                        )
                    } else {
                        binding.input2FreeCourseInfo.editText9HoleAdded.isEnabled = true
                        binding.input2FreeCourseInfo.input2HoleAddLayout.setBackgroundColor(
                            Color.WHITE
                        )
                    }
                }
            }
        )
        // default
        binding.input2FreeCourseInfo.editText9HoleBack.isEnabled = false
        // Start state before any load: back and added are disabled and grey. Restoring stored hole
        // names with setText fires the watchers above, which re-enable them.
        binding.input2FreeCourseInfo.input2HoleBackLayout.setBackgroundColor(
            getColor(R.color.C_E5E5E5)
        )
        binding.input2FreeCourseInfo.editText9HoleAdded.isEnabled = false
        binding.input2FreeCourseInfo.input2HoleAddLayout.setBackgroundColor(
            getColor(R.color.C_E5E5E5)
        )
        // Member 0 is prefilled with the stored self name, which moveToInput2FreeDetail writes
        // back through setMyName.
        binding.activityInput2Member.editTextMember0.setText(Utilities.getInstance().mySelf)
        binding.activityInput2Member.friendListInput2Button.text =
            getString(R.string.sc_input_2_free_friend_button)
        // The keyboard is hidden first. If all three member fields already have text, a limit
        // dialog is shown and tracked instead of opening member selection; its result code is only
        // dismissed.
        binding.activityInput2Member.friendListInput2Button.setOnClickListener {
            Utilities.getInstance().hideSoftKeyBoard(this)
            if ((binding.activityInput2Member.editTextMember1.text?.isNotEmpty() == true) &&
                (binding.activityInput2Member.editTextMember2.text?.isNotEmpty() == true) &&
                (binding.activityInput2Member.editTextMember3.text?.isNotEmpty() == true)
            ) {
                VerticalButtonDialogFragment.newInstance(
                    R.string.sc_input_2_set_friend_limit_dialog_title,
                    R.string.sc_input_2_set_friend_limit_dialog_body,
                    VerticalButtonDialogItem.IdButton(
                        R.string.common_ok,
                        DialogResultType.SetFriendLimit.resultCode
                    )
                ).show(supportFragmentManager, DialogResultType.SetFriendLimit.name)
                Tracking.AndroidDialogRoundInfoCompetitoeDone.send()
            } else {
                startFriendListActivity()
            }
        }
        // Validation watchers and focus hints are added after the chain watchers above, so the
        // front and back fields each end up with two TextWatchers.
        initEvent()

        // Header
        if (viewModel.fromScoreInput) {
            // Coming from score input gives a header with a right cancel button; both variants
            // route the left button to onBackPressed too.
            initHeader(
                resources.getString(R.string.sc_input_2_header),
                false,
                true
            )
            // Set button action
            binding.headerView.setRightBackGround(R.drawable.btn_cancel_selector)
            binding.headerView.setRightButtonOnClick {
                // Goes through the back dispatcher callback from onCreate, so cancelling may roll
                // back the score.
                onBackPressed()
            }
        } else {
            initHeader(
                resources.getString(R.string.sc_input_2_header),
                true,
                false
            )
        }
        // Set button action
        binding.headerView.setLeftButtonOnClick { onBackPressed() }

        // Tutorial
        binding.activityInput2Member.imvTutorial.visibility = View.INVISIBLE

        // yard/par
        binding.buttonInput2RoundStartTextview.setText(R.string.sc_input_2_free_to_yard_par_input)
        // The clicked view is passed on so onInput2RoundStart can disable that same button while
        // creation runs.
        binding.buttonInput2RoundStart.setOnClickListener { view -> onInput2RoundStart(view) }

        // The dialog opens at the current mRoundDate, which is resolved from -1 further down this
        // method before any click can arrive; the chosen date comes back through onDateSet.
        binding.input2FreeCourseInfo.buttonInput2PlayedDateChange.setOnClickListener {
            SelectDateDialogFragment.newInstance(Date(viewModel.mRoundDate))
                .show(supportFragmentManager, SelectDateDialogFragment.tag)
        }

        // CLEAR_TOP reuses an existing club settings instance in the back stack, and the
        // previous-screen name tells that screen who opened it.
        binding.input2PersonalSetting.input2SetClubLink.setOnClickListener {
            val intent = Intent(this, SettingClubActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra(SettingClubActivity::prevScreenName, "Input2Activity")
            startActivity(intent)
        }

        // roundDate
        if (viewModel.mRoundDate == -1L) {
            // -- get current datetime
            viewModel.mRoundDate = DeviceTimeZoneDateTimeUtils.epochMsToday()
            // A new round defaults to today, but when today is before calendarStartDate the date
            // is moved up to that bound, matching the lower limit enforced in onDateSet.
            val firstDateStandard = DateTimeUtils.calendarStartDate()
            if (Date(viewModel.mRoundDate).before(firstDateStandard)) {
                viewModel.mRoundDate = firstDateStandard.time
            }
        }
        // Runs on every start, so the button shows either the passed-in date or the default just
        // resolved.
        binding.input2FreeCourseInfo.buttonInput2PlayedDateChange.text =
            DateTimeUtils.formatYYYYMDE(viewModel.mRoundDate)

        // Opens the handicap area, asking for login first when needed; see onFreeHdcpButtonClick.
        binding.linearBtnHandicap.setOnClickListener {
            onFreeHdcpButtonClick(this)
        }

        // hide course map and premium plan
        binding.input2PersonalSetting.layoutCourseMapTitle.visibility = View.GONE
        // The course map block and premium plan button are hidden on this free-input screen.
        binding.input2PersonalSetting.layoutCourseMap.visibility = View.GONE
        binding.input2PersonalSetting.buttonInput2PremiumPlan.visibility = View.GONE

        // -- initial spinner
        initialSpinner()

        // -- initial for limit input
        initialForMaxInput()
    }

    /**
     * Adds focus-dependent hints to the text fields plus validation watchers that clear later
     * fields when an earlier one becomes invalid. checkValidateEditText results used across this
     * class are 0 for valid, 1 for the case reported as a missing field, and 2 for the case
     * reported as out of range.
     */
    private fun initEvent() {
        // Règle Validate
        // -- golf course name
        binding.input2FreeCourseInfo.editTextGolfCourseName.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editTextGolfCourseName,
                    hasFocus,
                    getString(R.string.common_input_gcname)
                )
            }
        // -- green name
        binding.input2FreeCourseInfo.editTextGreen.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editTextGreen,
                    hasFocus,
                    getString(R.string.sc_input_2_hint_green)
                )
            }
        // -- tee name
        binding.input2FreeCourseInfo.editTextTee.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editTextTee,
                    hasFocus,
                    getString(R.string.sc_input_2_input_tee)
                )
            }
        // -- front nine
        binding.input2FreeCourseInfo.editText9HoleFront.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editText9HoleFront,
                    hasFocus,
                    getString(R.string.sc_input_2_input_front_course)
                )
            }
        // Any nonzero result for front (1..10 characters) clears back. Clearing back then fires
        // back's watchers, which disable added and, since empty back is invalid, clear added too.
        // One edit of front can therefore empty the whole chain.
        binding.input2FreeCourseInfo.editText9HoleFront.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    val validNineHoleFront =
                        ValidationUtils().checkValidateEditText(
                            binding.input2FreeCourseInfo.editText9HoleFront,
                            1,
                            10
                        )
                    if (validNineHoleFront != 0) {
                        binding.input2FreeCourseInfo.editText9HoleBack.setText("")
                    }
                }
            }
        )
        binding.input2FreeCourseInfo.editText9HoleAdded.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editText9HoleAdded,
                    hasFocus,
                    getString(R.string.sc_input_2_hint_9_hole_add)
                )
            }
        binding.input2FreeCourseInfo.editText9HoleAdded.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable) {
                    // The added nine counts as present only while its text passes the 1..10 check.
                    // checkRoundValidate and getListHoleName both read this flag.
                    viewModel.mIsAdded9MoreHole =
                        ValidationUtils().checkValidateEditText(
                            binding.input2FreeCourseInfo.editText9HoleAdded,
                            1,
                            10
                        ) == 0
                }
            }
        )
        // -- member 0
        binding.activityInput2Member.editTextMember0.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.activityInput2Member.editTextMember0,
                    hasFocus,
                    getString(R.string.common_self)
                )
            }
        // -- member 1
        binding.activityInput2Member.editTextMember1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // The name is trimmed of characters up to a space at both ends. Non-blank enables the
            // member handicap spinner and shows the clear icon. Blank disables the spinner and
            // resets it to position 0, the "-" entry, so checkHdcp records 0.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val mem1Name: String =
                    binding.activityInput2Member.editTextMember1.text.toString().trim { it <= ' ' }
                if (mem1Name != "") {
                    binding.activityInput2Member.spinnerMember1HdcpSelector.isEnabled = true
                    binding.activityInput2Member.hdcpIconXMem1.visibility = View.VISIBLE
                } else {
                    binding.activityInput2Member.spinnerMember1HdcpSelector.isEnabled = false
                    binding.activityInput2Member.hdcpIconXMem1.visibility = View.GONE
                    binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(
                        0
                    )
                }
                // Member 1 lives at list index 0; updateMemberGroupsByEditText does the index
                // shift and skips the write when the name is unchanged.
                updateMemberGroupsByEditText(updateName = mem1Name, orderNo = 1)
                // The user's own handicap spinner is usable only while at least one member name is
                // set.
                setEditableUserHdcp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // The clear icon resets member 1 completely. Text is emptied, the field is re-enabled and
        // given the white frame even if it was locked as a fellow or restored member, the spinner
        // goes back to "-", and slot 0 of memberGroups becomes null.
        binding.activityInput2Member.hdcpIconXMem1.setOnClickListener { v ->
            v.visibility = View.GONE
            binding.activityInput2Member.editTextMember1.apply {
                setText("")
                isEnabled = true
                setBackgroundResource(R.drawable.bg_white_frame_border_editor)
            }
            binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(
                0
            )
            binding.activityInput2Member.spinnerMember1HdcpSelector.isEnabled =
                false

            (viewModel.memberGroups as? MutableLiveData)
                ?.value = viewModel.memberGroups.value
                ?.mapIndexed { i, groupMember -> if (i == 0) null else groupMember }
            // Called after the slot is cleared so the user spinner is disabled if no member names
            // remain.
            setEditableUserHdcp()
        }

        // -- member 2
        binding.activityInput2Member.editTextMember2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val mem2Name: String =
                    binding.activityInput2Member.editTextMember2.text.toString().trim { it <= ' ' }
                if (mem2Name != "") {
                    binding.activityInput2Member.spinnerMember2HdcpSelector.isEnabled = true
                    binding.activityInput2Member.hdcpIconXMem2.visibility = View.VISIBLE
                } else {
                    binding.activityInput2Member.spinnerMember2HdcpSelector.isEnabled = false
                    binding.activityInput2Member.hdcpIconXMem2.visibility = View.GONE
                    binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(
                        0
                    )
                }
                // Member 2 maps to list index 1.
                updateMemberGroupsByEditText(updateName = mem2Name, orderNo = 2)
                setEditableUserHdcp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.activityInput2Member.hdcpIconXMem2.setOnClickListener { v ->
            v.visibility = View.GONE
            binding.activityInput2Member.editTextMember2.apply {
                setText("")
                isEnabled = true
                setBackgroundResource(R.drawable.bg_white_frame_border_editor)
            }
            binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(
                0
            )
            binding.activityInput2Member.spinnerMember2HdcpSelector.isEnabled =
                false

            (viewModel.memberGroups as? MutableLiveData)
                ?.value = viewModel.memberGroups.value
                ?.mapIndexed { i, groupMember -> if (i == 1) null else groupMember }
            // Slot index 1 was cleared just above, so the remaining member names decide whether
            // the user spinner stays enabled.
            setEditableUserHdcp()
        }

        // -- member 3
        binding.activityInput2Member.editTextMember3.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                val mem3Name: String =
                    binding.activityInput2Member.editTextMember3.text.toString().trim { it <= ' ' }
                if (mem3Name != "") {
                    binding.activityInput2Member.spinnerMember3HdcpSelector.isEnabled = true
                    binding.activityInput2Member.hdcpIconXMem3.visibility = View.VISIBLE
                } else {
                    binding.activityInput2Member.spinnerMember3HdcpSelector.isEnabled = false
                    binding.activityInput2Member.hdcpIconXMem3.visibility = View.GONE
                    binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(
                        0
                    )
                }
                // Member 3 maps to list index 2.
                updateMemberGroupsByEditText(updateName = mem3Name, orderNo = 3)
                setEditableUserHdcp()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.activityInput2Member.hdcpIconXMem3.setOnClickListener { v ->
            v.visibility = View.GONE
            binding.activityInput2Member.editTextMember3.apply {
                setText("")
                isEnabled = true
                setBackgroundResource(R.drawable.bg_white_frame_border_editor)
            }
            binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(
                0
            )
            binding.activityInput2Member.spinnerMember3HdcpSelector.isEnabled =
                false

            (viewModel.memberGroups as? MutableLiveData)
                ?.value = viewModel.memberGroups.value
                ?.mapIndexed { i, groupMember -> if (i == 2) null else groupMember }
            // Slot index 2 was cleared just above.
            setEditableUserHdcp()
        }
        // -- 9 hole back
        binding.input2FreeCourseInfo.editText9HoleBack.onFocusChangeListener =
            OnFocusChangeListener { _, hasFocus ->
                Utilities.getInstance().setTextHint(
                    this,
                    binding.input2FreeCourseInfo.editText9HoleBack,
                    hasFocus,
                    getString(R.string.sc_input_2_hint_9_hole_back)
                )
            }
        // Same cascade one level down: back failing the 1..10 check empties added, whose own
        // watchers then disable it and clear mIsAdded9MoreHole.
        binding.input2FreeCourseInfo.editText9HoleBack.addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val validNineHoleBack =
                        ValidationUtils().checkValidateEditText(
                            binding.input2FreeCourseInfo.editText9HoleBack,
                            1,
                            10
                        )
                    if (validNineHoleBack != 0) {
                        binding.input2FreeCourseInfo.editText9HoleAdded.setText("")
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            }
        )
        // -- comment
        binding.editTextComment.onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            Utilities.getInstance().setTextHint(
                this,
                binding.editTextComment,
                hasFocus,
                getString(R.string.sc_input_2_comment_hint)
            )
        }
    }

    /**
     * Writes only when the slot's current name differs from updateName. That stops the loop in
     * which the memberGroups observer calls setText and this method is invoked again. Example:
     * slots [A, null, null] and "Bo" typed for orderNo 2 give [A, FreeInputMember("Bo", 2), null].
     * Nothing is written when the LiveData value is null or is not mutable. mapIndexed never
     * lengthens the list, so an index beyond its size changes nothing.
     */
    private fun updateMemberGroupsByEditText(updateName: String, orderNo: Int) {
        if (viewModel.memberGroups.value?.getOrNull(orderNo - 1)?.name != updateName) {
            viewModel.memberGroups.value
                ?.let { groupMembers ->
                    (viewModel.memberGroups as? MutableLiveData)
                        ?.value = groupMembers.mapIndexed { i, groupMember ->
                            if (i == (orderNo - 1)) {
                                // An empty name turns the slot into null rather than a member with
                                // an empty name, so the observer skips it.
                                if (updateName.isNotEmpty()) {
                                    FreeInputMember(
                                        updateName,
                                        orderNo
                                    )
                                } else {
                                    null
                                }
                            } else {
                                groupMember
                            }
                        }
                }
        }
    }

    /**
     * initialize for max input validation
     * required
     */
    private fun initialForMaxInput() {
        // -- golf couse name
        var inputFilter: InputFilter = InputFilter.LengthFilter(50)
        // Length caps match the upper bounds used by checkRoundValidate: 50 for the course name,
        // 10 for green, tee and nine-hole names, 25 for member names and 1023 for the comment. The
        // caps stop typing past those lengths.
        binding.input2FreeCourseInfo.editTextGolfCourseName.filters = arrayOf(inputFilter)
        // mOkListener is a property declared further down; its initializer has already run during
        // construction, before onCreate reaches this method.
        binding.input2FreeCourseInfo.editTextGolfCourseName.setOnKeyListener(
            mOkListener
        )
        // -- green name
        binding.input2FreeCourseInfo.editTextGreen.setOnKeyListener(mOkListener)
        // The same 10-character filter instance is shared by the green, tee and three nine-hole
        // fields.
        inputFilter = InputFilter.LengthFilter(10)
        binding.input2FreeCourseInfo.editTextGreen.filters = arrayOf(inputFilter)
        // -- tee name
        binding.input2FreeCourseInfo.editTextTee.setOnKeyListener(mOkListener)
        binding.input2FreeCourseInfo.editTextTee.filters = arrayOf(inputFilter)
        // -- front 9
        binding.input2FreeCourseInfo.editText9HoleFront.setOnKeyListener(mOkListener)
        binding.input2FreeCourseInfo.editText9HoleFront.filters = arrayOf(inputFilter)
        // -- back 9
        binding.input2FreeCourseInfo.editText9HoleBack.setOnKeyListener(mOkListener)
        binding.input2FreeCourseInfo.editText9HoleBack.filters = arrayOf(inputFilter)
        // -- 9 hole add name
        binding.input2FreeCourseInfo.editText9HoleAdded.setOnKeyListener(mOkListener)
        binding.input2FreeCourseInfo.editText9HoleAdded.filters = arrayOf(inputFilter)
        // Member name
        inputFilter = InputFilter.LengthFilter(25)
        // Member 0 gets the same 25 cap as the others, though only members 1 to 3 are
        // length-checked on submit.
        binding.activityInput2Member.editTextMember0.setOnKeyListener(mOkListener)
        binding.activityInput2Member.editTextMember0.filters = arrayOf(inputFilter)
        binding.activityInput2Member.editTextMember1.setOnKeyListener(mOkListener)
        binding.activityInput2Member.editTextMember1.filters = arrayOf(inputFilter)
        binding.activityInput2Member.editTextMember2.setOnKeyListener(mOkListener)
        binding.activityInput2Member.editTextMember2.filters = arrayOf(inputFilter)
        binding.activityInput2Member.editTextMember3.setOnKeyListener(mOkListener)
        binding.activityInput2Member.editTextMember3.filters = arrayOf(inputFilter)

        // -- comment
        inputFilter =
            InputFilter.LengthFilter(1023)
        // The comment has a length filter but no Enter key listener.
        binding.editTextComment.filters = arrayOf(inputFilter)
    }

    /**
     * @param v - control invoke this event
     */
    private fun onInput2RoundStart(v: View) {
        // The button is disabled at once to block double submits. It is re-enabled either when
        // validation fails or in the createScoreBankResult observer after navigation starts.
        v.isEnabled = false

        // validate
        if (checkRoundValidate()) {
            // -- show loading
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            // -- check hdcp data
            checkHdcp()
            // Handicaps and hole names are copied into the view model first because
            // createScoreBank reads only course-level fields from its arguments.
            getListHoleName()
            // Arguments in order: course name, weather from the radio group, wind from the spinner
            // position, green, tee, putt flag constant, comment, and the three standardized member
            // names.
            viewModel.createScoreBank(
                binding.input2FreeCourseInfo.editTextGolfCourseName.text.toString(),
                Utilities.getInstance().getCurrentWeather(
                    binding.input2FreeCourseInfo.radioGroupWeather
                ),
                Utilities.getInstance().getWindByPosition(
                    binding.input2FreeCourseInfo.buttonInput2WindChange.selectedItemPosition
                ),
                binding.input2FreeCourseInfo.editTextGreen.text.toString(),
                binding.input2FreeCourseInfo.editTextTee.text.toString(),
                if (binding.input2PersonalSetting.checkBoxDataPatting.isChecked) {
                    Input2Activity.PUTT_ON
                } else {
                    Input2Activity.PUTT_OFF
                },
                binding.editTextComment.text.toString(),
                ValidationUtils.standardizedMemberName(
                    binding.activityInput2Member.editTextMember1.text.toString()
                ),
                ValidationUtils.standardizedMemberName(
                    binding.activityInput2Member.editTextMember2.text.toString()
                ),
                ValidationUtils.standardizedMemberName(
                    binding.activityInput2Member.editTextMember3.text.toString()
                )
            )
        } else {
            // Validation already showed its own dialog, so only the button is restored here.
            v.isEnabled = true
        }
    }

    /**
     * All error dialogs share the tag "error_dialog" and the ERROR_DIALOG result code, which
     * onResultVerticalButtonDialog simply dismisses.
     */
    private fun showErrorDialog(title: String, message: String) {
        val dialog = VerticalButtonDialogFragment.newInstance(
            title,
            message,
            VerticalButtonDialogItem.IdButton(
                R.string.common_ok,
                ERROR_DIALOG
            )
        )
        dialog.show(supportFragmentManager, "error_dialog")
    }

    /**
     * check validate
     *
     * @return true: all input are valid, else false
     */
    private fun checkRoundValidate(): Boolean {
        // -- check golf course name
        if (ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editTextGolfCourseName,
                1,
                50
            ) == 1
        ) {
            // Checks run in a fixed order and at most one dialog is shown per attempt: course name
            // missing, course name length, front missing, tee missing, green missing, front
            // length, added missing, invalid characters, then the remaining lengths. Branches that
            // show a dialog fall through to the final return false.
            val titleError = getString(R.string.common_error)
            val messageError = getString(R.string.common_input_gcname)
            showErrorDialog(title = titleError, message = messageError)
        } else if (!checkLengthInput(
                editText = binding.input2FreeCourseInfo.editTextGolfCourseName,
                minInputNameChar = 1,
                maxInputGolfCourse = 50,
                strFieldName = resources.getString(R.string.common_golf_course)
            )
        ) {
            // checkLengthInput already showed the range dialog, so this returns false without
            // another one.
            return false
        } else if (ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editText9HoleFront,
                1,
                10
            ) == 1
        ) {
            val titleError = getString(R.string.common_error)
            val messageError = getString(R.string.sc_input_2_input_front_course)
            showErrorDialog(title = titleError, message = messageError)
        } else if (ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editTextTee,
                1,
                10
            ) == 1
        ) {
            val titleError = getString(R.string.common_error)
            val messageError = getString(R.string.sc_input_2_input_tee)
            showErrorDialog(title = titleError, message = messageError)
        } else if (ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editTextGreen,
                1,
                10
            ) == 1
        ) {
            val titleError = getString(R.string.common_error)
            val messageError =
                getString(R.string.sc_input_2_error_missing_field_green_free)
            showErrorDialog(title = titleError, message = messageError)
        } else if (!checkLengthInput(
                editText = binding.input2FreeCourseInfo.editText9HoleFront,
                minInputNameChar = 1,
                maxInputGolfCourse = 10,
                strFieldName = resources.getString(
                    R.string.common_front_half
                ) + resources.getString(R.string.sc_input_2_9_hole)
            )
        ) {
            return false
        } else if (viewModel.mIsAdded9MoreHole &&
            ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editText9HoleAdded,
                1,
                10
            ) == 1
        ) {
            val titleError = getString(R.string.common_error)
            val messageError =
                getString(R.string.sc_input_2_error_missing_field_9_hole_sub_free)
            showErrorDialog(title = titleError, message = messageError)
        } else if (!syntaxCheckXML()) {
            val titleError = getString(R.string.common_error)
            val messageError = getString(R.string.sc_input_2_error_syntax_invalid_xml)
            showErrorDialog(title = titleError, message = messageError)
        } else {
            // Reached only after all required checks pass; the result depends on the
            // optional-field length checks.
            return checkLengthInput()
        }
        // Shared exit for branches that showed an error dialog.
        return false
    }

    private fun syntaxCheckXML(): Boolean {
        // Each of the ten fields passes when empty, or otherwise when validateText accepts it;
        // `!isNotEmpty()` is just isEmpty. The comment field is not part of this check.
        return (!binding.input2FreeCourseInfo.editTextGolfCourseName.text.toString().isNotEmpty() ||
            ValidationUtils.validateText(binding.input2FreeCourseInfo.editTextGolfCourseName.text.toString())) &&
            (!binding.input2FreeCourseInfo.editTextGreen.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.input2FreeCourseInfo.editTextGreen.text.toString())) &&
            (!binding.input2FreeCourseInfo.editTextTee.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.input2FreeCourseInfo.editTextTee.text.toString())) &&
            (!binding.input2FreeCourseInfo.editText9HoleFront.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.input2FreeCourseInfo.editText9HoleFront.text.toString())) &&
            (!binding.input2FreeCourseInfo.editText9HoleBack.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.input2FreeCourseInfo.editText9HoleBack.text.toString())) &&
            (!binding.input2FreeCourseInfo.editText9HoleAdded.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.input2FreeCourseInfo.editText9HoleAdded.text.toString())) &&
            (!binding.activityInput2Member.editTextMember0.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.activityInput2Member.editTextMember0.text.toString())) &&
            (!binding.activityInput2Member.editTextMember1.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.activityInput2Member.editTextMember1.text.toString())) &&
            (!binding.activityInput2Member.editTextMember2.text.toString().isNotEmpty() ||
                ValidationUtils.validateText(binding.activityInput2Member.editTextMember2.text.toString())) &&
            (binding.activityInput2Member.editTextMember3.text.toString().isEmpty() ||
                ValidationUtils.validateText(binding.activityInput2Member.editTextMember3.text.toString()))
    }

    /**
     * Lower bounds are 0, so empty optional fields pass. && stops at the first failure, so only
     * that field's dialog is shown. Example: if member 2 returns code 2, its dialog appears and
     * member 3 and the comment are not checked.
     */
    private fun checkLengthInput(): Boolean {
        return (
            checkLengthInput(
                editText = binding.input2FreeCourseInfo.editText9HoleBack,
                minInputNameChar = 0,
                maxInputGolfCourse = 10,
                strFieldName = resources.getString(R.string.common_back_half) +
                    resources.getString(R.string.sc_input_2_9_hole)
            ) &&
                checkLengthInput(
                    editText = binding.input2FreeCourseInfo.editText9HoleAdded,
                    minInputNameChar = 0,
                    maxInputGolfCourse = 10,
                    strFieldName = resources.getString(R.string.common_add) +
                        resources.getString(R.string.sc_input_2_9_hole)
                ) &&
                checkLengthInput(
                    editText = binding.activityInput2Member.editTextMember1,
                    minInputNameChar = 0,
                    maxInputGolfCourse = 25,
                    strFieldName = resources.getString(R.string.common_member) + "1"
                ) &&
                checkLengthInput(
                    editText = binding.activityInput2Member.editTextMember2,
                    minInputNameChar = 0,
                    maxInputGolfCourse = 25,
                    strFieldName = resources.getString(R.string.common_member) + "2"
                ) &&
                checkLengthInput(
                    editText = binding.activityInput2Member.editTextMember3,
                    minInputNameChar = 0,
                    maxInputGolfCourse = 25,
                    strFieldName = resources.getString(R.string.common_member) + "3"
                ) &&
                checkLengthInput(
                    editText = binding.editTextComment,
                    minInputNameChar = 0,
                    maxInputGolfCourse = 1023,
                    strFieldName = resources.getString(R.string.sc_input_2_comment)
                )
            )
    }

    /**
     * Only result code 2 counts as failure here. Codes 0 and 1 pass, so missing-field cases must
     * be caught by the caller. The message is filled with field name, min and max, for example
     * member + "1", 0 and 25.
     */
    private fun checkLengthInput(
        editText: EditText,
        minInputNameChar: Int,
        maxInputGolfCourse: Int,
        strFieldName: String
    ): Boolean {
        if (ValidationUtils().checkValidateEditText(
                editText,
                minInputNameChar,
                maxInputGolfCourse
            ) ==
            2
        ) {
            val titleError = getString(R.string.common_notice)
            val messageError =
                getString(R.string.sc_input_2_error_input_field_out_of_range_for_field).format(
                    strFieldName,
                    minInputNameChar,
                    maxInputGolfCourse
                )
            showErrorDialog(title = titleError, message = messageError)
            return false
        }
        return true
    }

    /**
     * Request 100 is the detail screen, 102 is member selection and 109 is ball history. Handicap
     * visibility is refreshed after every result, whatever the request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When the detail flow ends OK, the same result code is passed back and this screen closes
        // as well.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(resultCode)
                finish()
            }
        } else if (requestCode == 102) {
            if (data != null) {
                if (resultCode == Activity.RESULT_OK) {
                    data.extras?.let {
                        // Only a RoundMembers value under "SELECT_MEMBERS" replaces memberGroups;
                        // the observer then pushes the names into the edit texts.
                        val members = it["SELECT_MEMBERS"]
                        if (members is RoundMembers) {
                            (viewModel.memberGroups as? MutableLiveData)
                                ?.value = members.members
                        }
                    }
                    // Member selection is reachable only when logged in, so the handicap area is
                    // switched to login mode.
                    showLoginMode()
                }
            }
        } else if (requestCode == 109 && resultCode ==
            Activity.RESULT_OK
        ) {
            // Ball history is expected to have stored a setting ball; checkNotNull throws if it
            // has not.
            val ball = checkNotNull(BallModel.settingBall)
            viewModel.mBall = ball
            setBallView(viewModel.mBall)
        }
        checkShowHdcp()
    }

    /**
     * get list hole name
     */
    private fun getListHoleName() {
        // Front is always copied. Back is copied only when it passes the 1..10 check, and added
        // only when back passed, mIsAdded9MoreHole is set and added passes too. Example: front
        // "A", back empty, added "C" gives only front; the back and add extras are then omitted by
        // moveToInput2FreeDetail.
        viewModel.mPlay9HoleFront = ValidationUtils.standardizedMemberName(
            binding.input2FreeCourseInfo.editText9HoleFront.text.toString()
        )

        // -- initial value
        viewModel.mPlay9HoleBack = null
        // Both are reset first so values from an earlier failed attempt are not sent.
        viewModel.mPlay9HoleAdd = null

        if (ValidationUtils().checkValidateEditText(
                binding.input2FreeCourseInfo.editText9HoleBack,
                1,
                10
            ) ==
            0
        ) {
            viewModel.mPlay9HoleBack = ValidationUtils.standardizedMemberName(
                binding.input2FreeCourseInfo.editText9HoleBack.text.toString()
            )
            if (viewModel.mIsAdded9MoreHole &&
                ValidationUtils()
                    .checkValidateEditText(
                        binding.input2FreeCourseInfo.editText9HoleAdded,
                        1,
                        10
                    ) ==
                0
            ) {
                viewModel.mPlay9HoleAdd = ValidationUtils.standardizedMemberName(
                    binding.input2FreeCourseInfo.editText9HoleAdded.text.toString()
                )
            }
        }
    }

    /**
     * Spinner position p holds handicap p-1 because index 0 is "-". Example: position 5 gives 4.
     * Position 0 gives 0, and position 1 (label "0") is never kept because the selection listener
     * snaps it back to 0. A disabled member spinner counts as 0. When the user spinner is
     * disabled, which means no member names, all four values are 0.
     */
    private fun checkHdcp() {
        if (binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled) {
            viewModel.mUserHDCP =
                if (binding.activityInput2Member.spinnerUserHdcpSelector.selectedItemPosition == 0) {
                    0
                } else {
                    binding.activityInput2Member.spinnerUserHdcpSelector.selectedItemPosition - 1
                }
            viewModel.mMember1Hdcp =
                if (!binding.activityInput2Member.spinnerMember1HdcpSelector.isEnabled ||
                    binding.activityInput2Member.spinnerMember1HdcpSelector.selectedItemPosition == 0
                ) {
                    0
                } else {
                    binding.activityInput2Member.spinnerMember1HdcpSelector.selectedItemPosition - 1
                }
            viewModel.mMember2Hdcp =
                if (!binding.activityInput2Member.spinnerMember2HdcpSelector.isEnabled ||
                    binding.activityInput2Member.spinnerMember2HdcpSelector.selectedItemPosition == 0
                ) {
                    0
                } else {
                    binding.activityInput2Member.spinnerMember2HdcpSelector.selectedItemPosition - 1
                }
            viewModel.mMember3Hdcp =
                if (!binding.activityInput2Member.spinnerMember3HdcpSelector.isEnabled ||
                    binding.activityInput2Member.spinnerMember3HdcpSelector.selectedItemPosition == 0
                ) {
                    0
                } else {
                    binding.activityInput2Member.spinnerMember3HdcpSelector.selectedItemPosition - 1
                }
        } else {
            viewModel.mUserHDCP = 0
            viewModel.mMember1Hdcp = 0
            viewModel.mMember2Hdcp = 0
            viewModel.mMember3Hdcp = 0
        }
    }

    /**
     * load the score bank data and show it
     */
    private fun onLoad() {
        // -- show loading dialog
        mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        // The result arrives through scoreBankLoadResult, whose observer dismisses the loading
        // dialog.
        viewModel.scoreBankLoad()
    }

    private fun setUpObserve() {
        // initDataHdcp runs first on every load result, so the handicap spinners have
        // CustomSpinnerHdcpAdapter instances before setScoreGeneralInformationForFreeTemp casts
        // them.
        viewModel.scoreBankLoadResult.observe(this) { scoreBank ->
            initDataHdcp()
            if (scoreBank != null) {
                // A stored round means edit mode 1, and its details are looked up with type 5. The
                // ball comes from BallModel by id when the id is positive (throwing if missing);
                // otherwise it is rebuilt from the stored name and maker fields.
                viewModel.mInputMode = 1
                // -- get score general information
                setScoreInformationForFreeTemp(
                    scoreBankFreeTemp = scoreBank,
                    type = 5
                )
                viewModel.currentMember1 = scoreBank.member1
                viewModel.currentMember2 = scoreBank.member2
                viewModel.currentMember3 = scoreBank.member3
                viewModel.mBall = if (scoreBank.ball_id > 0) {
                    checkNotNull(BallModel.getBall(scoreBank.ball_id))
                } else {
                    BallModel.createBall(
                        scoreBank.ball_id,
                        scoreBank.ball_name,
                        scoreBank.ball_maker_id,
                        scoreBank.ball_maker_name
                    )
                }
            } else {
                // No stored round means new-input mode 0. A replay copies the earlier round's data
                // with detail type 4, and the ball comes from the current setting ball, which must
                // be non-null.
                viewModel.mInputMode = 0
                if (viewModel.mIsFromPlayed && viewModel.mScoreBankFree != null) {
                    setScoreInformationForFreeTemp(
                        scoreBankFreeTemp = viewModel.mScoreBankFree!!,
                        type = 4
                    )
                }
                viewModel.mBall = checkNotNull(BallModel.settingBall)
            }
            setBallView(viewModel.mBall)
            mLoading.dismiss()
        }

        // After rollback the current-hole preferences are reset before closing, so a later round
        // starts from a clean hole state.
        viewModel.onRollBackScoreResult.observe(this) {
            mLoading.dismiss()
            Utilities.getInstance().resetCurrentHolePref(this)
            finish()
        }

        // Only new rounds (mode 0) advance the stored free score number. Example: mScoreNo 7
        // stores 8 for the next round, while editing leaves it alone.
        viewModel.createScoreBankResult.observe(this) {
            mLoading.dismiss()
            if (viewModel.mInputMode == 0) {
                AppSharedPreferences().SCORE_BANK_FREE_SCORE_NO =
                    viewModel.mScoreNo + 1
            }
            moveToInput2FreeDetail()
            // enable the start button again
            binding.buttonInput2RoundStart.isEnabled = true
        }

        // Each non-null member is routed by orderNo 1..3 to its edit text and clear icon; null
        // slots and other numbers are skipped, so a null slot leaves the field text as it is.
        // setText runs only when the text differs, which ends the watcher/observer round trip.
        viewModel.memberGroups.observe(this) { members ->
            members.forEach {
                val (editText, imageView) = when (it?.orderNo) {
                    1 -> binding.activityInput2Member.editTextMember1 to
                        binding.activityInput2Member.hdcpIconXMem1
                    2 -> binding.activityInput2Member.editTextMember2 to
                        binding.activityInput2Member.hdcpIconXMem2
                    3 -> binding.activityInput2Member.editTextMember3 to
                        binding.activityInput2Member.hdcpIconXMem3
                    else -> null to null
                }
                if (editText != null && imageView != null) {
                    if (editText.text.toString() != it?.name) {
                        editText.setText(it?.name)
                    }
                    // Fellow or restored members are locked grey and show the clear icon, the only
                    // way to change them. Free-input members stay editable, and the icon is shown
                    // only when there is text.
                    if (it is FellowOrRestoreMember) {
                        editText.isEnabled = false
                        editText.setBackgroundResource(R.drawable.bg_e8e8e8_frame_editor)
                        imageView.visibleOrGone(true)
                    } else {
                        editText.isEnabled = true
                        editText.setBackgroundResource(
                            R.drawable.bg_white_frame_border_editor
                        )
                        imageView.visibleOrGone(editText.text.isNullOrEmpty().not())
                    }
                }
            }
        }
    }

    /**
     * go to Input2FreeDetailActivity
     */
    private fun moveToInput2FreeDetail() {
        // The member 0 text becomes the stored self name and is prefilled next time by
        // initialViews.
        Utilities.getInstance().setMyName(
            binding.activityInput2Member.editTextMember0.text.toString())

        // Member names are trimmed and standardized here, after createScoreBank, so the detail
        // screen gets the same form as the score bank.
        viewModel.mMember1 = ValidationUtils.standardizedMemberName(
            binding.activityInput2Member.editTextMember1.text.toString().trim { it <= ' ' }
        )

        viewModel.mMember2 = ValidationUtils.standardizedMemberName(
            binding.activityInput2Member.editTextMember2.text.toString().trim { it <= ' ' }
        )

        viewModel.mMember3 = ValidationUtils.standardizedMemberName(
            binding.activityInput2Member.editTextMember3.text.toString().trim { it <= ' ' }
        )
        val intent = Intent(this, Input2FreeDetailActivity::class.java)
        intent.putExtra("EXTRAS_SCORE_NO", viewModel.mScoreNo)
        intent.putExtra("EXTRAS_SCORE_NO_PREVIOUS", viewModel.mScoreNoPrevious)
        intent.putExtra("SCORE_BANK_FREE_PLAYED", viewModel.mIsFromPlayed)
        intent.putExtra("SCORE_BANK_ROUND_DATE_EXTRA", viewModel.mRoundDate)
        intent.putExtra("SCORE_BANK_HISTORY", viewModel.mIsHistory)
        intent.putExtra("SCORE_BANK_INPUT_MODE_EXTRA", viewModel.mInputMode)
        intent.putExtra("EXTRAS_MEMBER1", viewModel.mMember1)
        intent.putExtra("EXTRAS_MEMBER2", viewModel.mMember2)
        intent.putExtra("EXTRAS_MEMBER3", viewModel.mMember3)
        // Type 5 matches the detail type used when loading a stored round.
        intent.putExtra("SCORE_BANK_TYPE", 5)
        intent.putExtra(
            "SCORE_BANK_FREE_TEMP",
            viewModel.scoreBankFreeModel as Serializable
        )
        intent.putExtra("EXTRAS_ROLLBACK", viewModel.mIsRollBack)

        // -- holes name
        intent.putExtra("EXTRAS_HOLE_FRONT", viewModel.mPlay9HoleFront)
        // Back is sent only when non-empty, and add only when back was sent. The detail screen can
        // therefore infer 9, 18 or 27 holes from which extras exist.
        if (viewModel.mPlay9HoleBack != null &&
            !viewModel.mPlay9HoleBack.equals("", true)
        ) {
            intent.putExtra("EXTRAS_HOLE_BACK", viewModel.mPlay9HoleBack)
            if (viewModel.mPlay9HoleAdd != null &&
                !viewModel.mPlay9HoleAdd.equals("", true)
            ) {
                intent.putExtra("EXTRAS_HOLE_ADD", viewModel.mPlay9HoleAdd)
            }
        }
        // The score number is also sent as a string under the detail screen's own typed key, next
        // to the honour-setting decision from the view model.
        intent.putExtra(Input2FreeDetailActivity::scoreNo, viewModel.mScoreNo.toString())
        intent.putExtra(Input2FreeDetailActivity::shouldTransitionInput2Select1stPlayerActivity, viewModel.shouldGoHonorSetting())
        // Request 100 leads to onActivityResult, which closes this screen when the detail flow
        // returns OK.
        startActivityForResult(intent, 100)
    }

    /**
     * update the view with the stored score bank data
     *
     * @param scoreBankFreeTemp the object to set info from
     * @param type prev round or edit round
     */
    private fun setScoreInformationForFreeTemp(
        scoreBankFreeTemp: AbstractScoreBankFree,
        type: Int
    ) {
        // General fields first, then hole names. The hole setText calls fire the chain watchers
        // that enable back and added.
        setScoreGeneralInformationForFreeTemp(scoreBankFreeTemp)
        setScoreHoleInformationForFreeTemp(type)
    }

    /**
     * update the hole names with the stored score bank details
     *
     * @param type prev round or edit round
     */
    private fun setScoreHoleInformationForFreeTemp(type: Int) {
        // -- front
        val frontHole: AbstractScoreBankFreeDetail? = ScoreBankFreeModel.getScoreBankFreeDetail(
            viewModel.mScoreNo.toString(),
            0,
            type
        )

        // Index 0 is the front nine; a missing detail leaves the field as it is.
        frontHole
            ?.let {
                binding.input2FreeCourseInfo.editText9HoleFront.setText(
                    it.course_name
                )
            }

        // -- back
        val backHole: AbstractScoreBankFreeDetail? = ScoreBankFreeModel.getScoreBankFreeDetail(
            viewModel.mScoreNo.toString(),
            1,
            type
        )

        // Index 1 is the back nine. The added nine (index 2) is looked up only when a back nine
        // exists, keeping the front to back to added chain intact.
        backHole
            ?.let {
                binding.input2FreeCourseInfo.editText9HoleBack.setText(
                    it.course_name
                )
                // add
                val addHole: AbstractScoreBankFreeDetail? =
                    ScoreBankFreeModel.getScoreBankFreeDetail(
                        viewModel.mScoreNo.toString(),
                        2,
                        type
                    )
                addHole
                    ?.let {
                        binding.input2FreeCourseInfo.editText9HoleAdded.setText(
                            it.course_name
                        )
                        // Set directly because a restored added nine counts as present, separately
                        // from the text watcher's validity rule.
                        viewModel.mIsAdded9MoreHole = true
                        binding.input2FreeCourseInfo.editText9HoleAdded.visibility = View.VISIBLE
                    }
            }
    }

    /**
     * update the view with the given score bank data
     *
     * @param scoreBankFreeTemp the object to set info from
     */
    private fun setScoreGeneralInformationForFreeTemp(scoreBankFreeTemp: AbstractScoreBankFree) {
        // The course name, green and tee are copied in every case. For a replay (mIsFromPlayed)
        // only the putt flag is forced on. Otherwise weather, wind, members, comment, e-mails,
        // putt flag and handicaps are restored too.
        binding.input2FreeCourseInfo.editTextGolfCourseName.setText(scoreBankFreeTemp.gc_name)
        if (!viewModel.mIsFromPlayed) {
            Utilities.getInstance().setCurrentWeather(
                scoreBankFreeTemp.weather_type,
                this
            )
            val windByPosition =
                Utilities.getInstance().getWindByPosition(scoreBankFreeTemp.wind_type)
            // The stored wind value is converted with getWindByPosition and both the spinner and
            // its adapter's highlight are updated.
            binding.input2FreeCourseInfo.buttonInput2WindChange.setSelection(windByPosition)
            (binding.input2FreeCourseInfo.buttonInput2WindChange.adapter as CustomSpinnerAdapter)
                .notifySelectionPosition(windByPosition)

            // These setText calls fire the member watchers, which write FreeInputMember entries;
            // the memberGroups assignment below then replaces them with the correct member types.
            binding.activityInput2Member.editTextMember1.setText(scoreBankFreeTemp.member1)
            binding.activityInput2Member.editTextMember2.setText(scoreBankFreeTemp.member2)
            binding.activityInput2Member.editTextMember3.setText(scoreBankFreeTemp.member3)

            binding.editTextComment.setText(scoreBankFreeTemp.comment)
            viewModel.mMember1Email = scoreBankFreeTemp.member1_email
            viewModel.mMember2Email = scoreBankFreeTemp.member2_email
            viewModel.mMember3Email = scoreBankFreeTemp.member3_email
            binding.input2PersonalSetting.checkBoxDataPatting.isChecked =
                (scoreBankFreeTemp.pat_flag == Input2Activity.PUTT_ON)

            // Stored handicaps overwrite the view model values. checkHdcp recomputes them from the
            // spinners on submit, so the spinners must be set below.
            viewModel.mUserHDCP = scoreBankFreeTemp.user_hdcp
            viewModel.mMember1Hdcp = scoreBankFreeTemp.member1_hdcp
            viewModel.mMember2Hdcp = scoreBankFreeTemp.member2_hdcp
            viewModel.mMember3Hdcp = scoreBankFreeTemp.member3_hdcp
            (viewModel.memberGroups as? MutableLiveData)
                ?.value = listOf(
                    scoreBankFreeTemp.member1_id?.let { member1Id ->
                        FellowOrRestoreMember(
                            member1Id,
                            scoreBankFreeTemp.member1_email,
                            scoreBankFreeTemp.member1,
                            1
                        )
                    } ?: scoreBankFreeTemp.member1?.let {
                        FreeInputMember(
                            it,
                            1
                        )
                    },
                        scoreBankFreeTemp.member2_id?.let { member2Id ->
                            FellowOrRestoreMember(
                                member2Id,
                                scoreBankFreeTemp.member2_email,
                                scoreBankFreeTemp.member2,
                                2
                            )
                        } ?: scoreBankFreeTemp.member2?.let {
                            FreeInputMember(
                                it,
                                2
                            )
                        },
                            scoreBankFreeTemp.member3_id?.let { member3Id ->
                                FellowOrRestoreMember(
                                    member3Id,
                                    scoreBankFreeTemp.member3_email,
                                    scoreBankFreeTemp.member3,
                                    3
                                )
                            } ?: scoreBankFreeTemp.member3?.let {
                                FreeInputMember(
                                    it,
                                    3
                                )
                            }
                    )

            // show hdcp to screen
            if (viewModel.mUserHDCP > 0) {
                // Handicap h sits at position h+1 because index 0 is "-". Example: 12 selects
                // position 13. A stored 0 stays at "-", which checkHdcp maps back to 0.
                binding.activityInput2Member.spinnerUserHdcpSelector.setSelection(
                    viewModel.mUserHDCP + 1
                )
                (binding.activityInput2Member.spinnerUserHdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                    .notifySelectionPosition(viewModel.mUserHDCP + 1)
            }
            if (viewModel.mMember1Hdcp > 0) {
                binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(
                    viewModel.mMember1Hdcp + 1
                )
                (binding.activityInput2Member.spinnerMember1HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                    .notifySelectionPosition(viewModel.mMember1Hdcp + 1)
            }
            if (viewModel.mMember2Hdcp > 0) {
                binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(
                    viewModel.mMember2Hdcp + 1
                )
                (binding.activityInput2Member.spinnerMember2HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                    .notifySelectionPosition(viewModel.mMember2Hdcp + 1)
            }
            if (viewModel.mMember3Hdcp > 0) {
                binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(
                    viewModel.mMember3Hdcp + 1
                )
                (binding.activityInput2Member.spinnerMember3HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                    .notifySelectionPosition(viewModel.mMember3Hdcp + 1)
            }
        } else {
            // A replay always starts with the putt flag on, whatever the earlier round had.
            viewModel.mPatFlag = true
            binding.input2PersonalSetting.checkBoxDataPatting.isChecked =
                viewModel.mPatFlag
        }

        binding.input2FreeCourseInfo.editTextGreen.setText(scoreBankFreeTemp.green_name)
        binding.input2FreeCourseInfo.editTextTee.setText(scoreBankFreeTemp.tee_name)
    }

    /**
     * hide keyboard when the user presses enter
     */
    private val mOkListener = View.OnKeyListener { v, keyCode, event ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action ==
            KeyEvent.ACTION_DOWN
        ) {
            // On Enter key-down the keyboard is hidden and focus is cleared from the ten text
            // fields; the comment field is not in this list.
            val inputManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(v.windowToken, 0)
            // loose focus
            binding.input2FreeCourseInfo.editTextGolfCourseName.clearFocus()
            binding.input2FreeCourseInfo.editTextGreen.clearFocus()
            binding.input2FreeCourseInfo.editTextTee.clearFocus()
            binding.input2FreeCourseInfo.editText9HoleFront.clearFocus()
            binding.input2FreeCourseInfo.editText9HoleBack.clearFocus()
            binding.input2FreeCourseInfo.editText9HoleAdded.clearFocus()
            binding.activityInput2Member.editTextMember0.clearFocus()
            binding.activityInput2Member.editTextMember1.clearFocus()
            binding.activityInput2Member.editTextMember2.clearFocus()
            binding.activityInput2Member.editTextMember3.clearFocus()
        }
        // Returning false lets the Enter key continue to the field's default handling.
        false
    }

    /**
     * Consumes the key-down of DPAD center or Enter when this activity is attached as a key
     * listener.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return event.action == KeyEvent.ACTION_DOWN &&
            (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
    }

    /**
     * Onclick button HDCP on free input
     * @param context context
     */
    private fun onFreeHdcpButtonClick(context: Context) {
        // Logged in: show handicaps at once. Online but logged out: show a login dialog and show
        // handicaps only if login succeeds. Offline: show the logout error dialog.
        if (Utilities.isLogin()) {
            showLoginMode()
        } else if (Utilities.isNetworkAvailable()) {
            // The helper is kept in dialogSocialLogin so yes/no callbacks reach it.
            val socialLogin = DialogSocialLogin(this).apply {
                this@Input2FreeActivity.dialogSocialLogin = this
            }
            socialLogin.createLoginDialog {
                if (Utilities.isLogin()) {
                    showLoginMode()
                }
            }?.show()
        } else {
            showLogoutErrorDialog()
        }
    }

    /**
     * Shows the four handicap spinners and their title, hides the handicap button, and posts
     * message 0 so the one-time tooltip can appear.
     */
    private fun showLoginMode() {
        binding.tvTitleHdcp.visibility = View.VISIBLE
        binding.activityInput2Member.spinnerUserHdcpSelector.visibility = View.VISIBLE
        binding.activityInput2Member.spinnerMember1HdcpSelector.visibility = View.VISIBLE
        binding.activityInput2Member.spinnerMember2HdcpSelector.visibility = View.VISIBLE
        binding.activityInput2Member.spinnerMember3HdcpSelector.visibility = View.VISIBLE
        binding.linearBtnHandicap.visibility = View.GONE
        mHandle.sendEmptyMessage(0)
    }

    /**
     * The reverse of showLoginMode, except the tooltip is left as it is.
     */
    private fun showNoLoginMode() {
        binding.activityInput2Member.spinnerUserHdcpSelector.visibility = View.GONE
        binding.activityInput2Member.spinnerMember1HdcpSelector.visibility = View.GONE
        binding.activityInput2Member.spinnerMember2HdcpSelector.visibility = View.GONE
        binding.activityInput2Member.spinnerMember3HdcpSelector.visibility = View.GONE
        binding.tvTitleHdcp.visibility = View.GONE
        binding.linearBtnHandicap.visibility = View.VISIBLE
    }

    /**
     * Constructed with no Looper argument during activity construction, so it handles messages on
     * the thread that created the activity. The tooltip appears only while the preference is 0;
     * the preference is then set to 1, so it shows once.
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP == 0) {
                binding.activityInput2Member.imvTutorial.visibility = View.VISIBLE
                binding.activityInput2Member.imvTutorial.setOnClickListener {
                    binding.activityInput2Member.imvTutorial.visibility = View.INVISIBLE
                }
                AppSharedPreferences().IS_SHOW_TOOLTIP_INPUT2HDCP = 1
            }
        }
    }

    /**
     * initial Data HDCP
     */
    private fun initDataHdcp() {
        // Handicap visibility is decided by the access token just as in checkShowHdcp.
        if (LoginSession.getInstance().accessToken == null) {
            showNoLoginMode()
        } else {
            showLoginMode()
        }

        // -- always have default value which is -
        viewModel.mListHdcp.add("-")

        // Items are "-" and then "0" to "99". Index i+1 holds handicap i, and checkHdcp and
        // setScoreGeneralInformationForFreeTemp rely on this offset.
        for (i in 0..99) {
            viewModel.mListHdcp.add(i.toString())
        }

        // -- spinner hdcp user
        binding.activityInput2Member.spinnerUserHdcpSelector.adapter =
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin,
                viewModel.mListHdcp
            )
        // -- spinner hdcp member1
        binding.activityInput2Member.spinnerMember1HdcpSelector.adapter =
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin,
                viewModel.mListHdcp
            )
        // -- spinner hdcp member2
        binding.activityInput2Member.spinnerMember2HdcpSelector.adapter =
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin,
                viewModel.mListHdcp
            )
        // -- spinner hdcp member3
        binding.activityInput2Member.spinnerMember3HdcpSelector.adapter =
            CustomSpinnerHdcpAdapter(
                this,
                R.layout.item_select_from_hdcp_spin,
                viewModel.mListHdcp
            )

        // -- initial default value
        binding.activityInput2Member.spinnerUserHdcpSelector.setSelection(0)
        // All four spinners start at "-", handicap 0, before any stored values are applied.
        binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(0)
        binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(0)
        binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(0)

        // Choosing position 1 (label "0") snaps back to position 0 ("-"), so zero is always shown
        // as "-". Any other position is re-selected and the adapter is told to highlight it.
        // Example: choosing "18" at position 19 keeps 19, which checkHdcp stores as 18.
        binding.activityInput2Member.spinnerUserHdcpSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 1) {
                        binding.activityInput2Member.spinnerUserHdcpSelector.setSelection(0)
                        (binding.activityInput2Member.spinnerUserHdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(0)
                    } else {
                        binding.activityInput2Member.spinnerUserHdcpSelector.setSelection(
                            position
                        )
                        (binding.activityInput2Member.spinnerUserHdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        binding.activityInput2Member.spinnerMember1HdcpSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 1) {
                        binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(0)
                        (binding.activityInput2Member.spinnerMember1HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(0)
                    } else {
                        binding.activityInput2Member.spinnerMember1HdcpSelector.setSelection(
                            position
                        )
                        (binding.activityInput2Member.spinnerMember1HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        binding.activityInput2Member.spinnerMember2HdcpSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 1) {
                        binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(0)
                        (binding.activityInput2Member.spinnerMember2HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(0)
                    } else {
                        binding.activityInput2Member.spinnerMember2HdcpSelector.setSelection(
                            position
                        )
                        (binding.activityInput2Member.spinnerMember2HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        binding.activityInput2Member.spinnerMember3HdcpSelector.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == 1) {
                        binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(0)
                        (binding.activityInput2Member.spinnerMember3HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(0)
                    } else {
                        binding.activityInput2Member.spinnerMember3HdcpSelector.setSelection(
                            position
                        )
                        (binding.activityInput2Member.spinnerMember3HdcpSelector.adapter as CustomSpinnerHdcpAdapter)
                            .notifySelectionPosition(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    /**
     * Enabled if and only if at least one of the three member names is non-blank after trimming.
     */
    private fun setEditableUserHdcp() {
        binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled = false
        if (binding.activityInput2Member.editTextMember1.text.toString().trim { it <= ' ' } != "") {
            binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled = true
        } else if (binding.activityInput2Member.editTextMember2.text.toString().trim { it <= ' ' } != "") {
            binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled = true
        } else if (binding.activityInput2Member.editTextMember3.text.toString().trim { it <= ' ' } != "") {
            binding.activityInput2Member.spinnerUserHdcpSelector.isEnabled = true
        }
    }

    /**
     * Listeners are set again on every call, replacing the earlier ones. Delete stores an empty
     * Ball as the setting and redraws. The link opens ball history only when no ball is set. Ball
     * details are shown only when a ball is set and a login token exists; otherwise a fixed
     * placeholder label and the help button appear.
     */
    private fun setBallView(ball: Ball) {
        binding.input2PersonalSetting.input2SetBallDelete.setOnClickListener {
            viewModel.mBall = Ball()
            BallModel.updateSettingBall(viewModel.mBall)
            setBallView(viewModel.mBall)
        }

        // After a login from this dialog, history is opened with startActivity, not for a result.
        // Request 109 is then not delivered here; only onClickBallSetting uses it.
        binding.input2PersonalSetting.input2SetBallLink.setOnClickListener {
            if (!viewModel.mBall.isSetting) {
                if (Utilities.isLogin()) {
                    onClickBallSetting()
                } else if (Utilities.isNetworkAvailable()) {
                    val socialLogin = DialogSocialLogin(this).apply {
                        this@Input2FreeActivity.dialogSocialLogin = this
                    }
                    val dialog = socialLogin.createLoginDialog {
                        if (Utilities.isLogin()) {
                            BallModel.setFrom(1)
                            val intent = Intent(this, BallHistoryActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            intent.putExtra(
                                BallHistoryActivity::prevScreenName,
                                "Input2Activity"
                            )
                            startActivity(intent)
                        }
                    }
                    dialog?.show()
                } else {
                    showLogoutErrorDialog()
                }
            }
        }
        binding.input2PersonalSetting.input2BallHelp.setOnClickListener {
            VerticalButtonDialogFragment.newInstance(
                0,
                R.string.ball_help_msg,
                VerticalButtonDialogItem.IdButton(R.string.common_close, 0)
            ).show(supportFragmentManager, "ball_help_dialog")
        }

        if (ball.isSetting && LoginSession.getInstance().accessToken != null) {
            binding.input2PersonalSetting.input2SetBallMaker.text = ball.makerName
            binding.input2PersonalSetting.input2SetBallNameLayer.visibility = View.VISIBLE
            binding.input2PersonalSetting.input2SetBallName.text = ball.ballName
            binding.input2PersonalSetting.input2SetBallArrow.visibility = View.GONE
            binding.input2PersonalSetting.input2SetBallDelete.visibility = View.VISIBLE
            binding.input2PersonalSetting.input2BallHelp.visibility = View.GONE
        } else {
            binding.input2PersonalSetting.input2SetBallMaker.text = "未登録"
            binding.input2PersonalSetting.input2SetBallNameLayer.visibility = View.GONE
            binding.input2PersonalSetting.input2SetBallArrow.visibility = View.VISIBLE
            binding.input2PersonalSetting.input2SetBallDelete.visibility = View.GONE
            binding.input2PersonalSetting.input2BallHelp.visibility = View.VISIBLE
        }
    }

    /**
     * Marks this screen as the origin of the ball choice and waits for request 109, after which
     * onActivityResult reads BallModel.settingBall.
     */
    private fun onClickBallSetting() {
        BallModel.setFrom(1)
        val intent = Intent(this, BallHistoryActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra(
            BallHistoryActivity::prevScreenName,
            "Input2Activity"
        )
        startActivityForResult(intent, 109)
    }

    /**
     * The current member slots are passed as RoundMembers so the selection screen starts with
     * them. Request 102 brings back the new list. Logged-out users get the same login-first flow
     * as the handicap button.
     */
    private fun startFriendListActivity() {
        if (Utilities.isLogin()) {
            val intent = Intent(this, SelectMemberActivity::class.java)
            intent.putExtra(SelectMemberActivity::scoreType, 1)
            viewModel.memberGroups.value?.let {
                intent.putExtra(SelectMemberActivity::initialRoundMembers, RoundMembers(it) as Serializable)
            }
            startActivityForResult(intent, 102)
        } else if (Utilities.isNetworkAvailable()) {
            val socialLogin = DialogSocialLogin(this).apply {
                this@Input2FreeActivity.dialogSocialLogin = this
            }
            socialLogin.createLoginDialog {
                if (Utilities.isLogin()) {
                    val intent = Intent(this, SelectMemberActivity::class.java)
                    intent.putExtra(SelectMemberActivity::scoreType, 1)
                    viewModel.memberGroups.value?.let {
                        intent.putExtra(
                            SelectMemberActivity::initialRoundMembers,
                            RoundMembers(it) as Serializable
                        )
                    }
                    startActivityForResult(intent, 102)
                }
            }?.show()
        } else {
            showLogoutErrorDialog()
        }
    }

    /**
     * Its result code is only dismissed in onResultVerticalButtonDialog.
     */
    private fun showLogoutErrorDialog() {
        VerticalButtonDialogFragment.newInstance(
            R.string.logout_error_dialog_title,
            R.string.logout_error_dialog_body,
            VerticalButtonDialogItem.IdButton(
                R.string.common_ok,
                LOGOUT_ERROR_DIALOG_RESULT
            )
        ).show(supportFragmentManager, "logout_error_dialog")
    }

    /**
     * The yes/no dialog is closed here first, then the same callback is handed to the social login
     * helper if one exists.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        dialogSocialLogin?.onClickPositiveButton(resultCode, dismiss)
    }

    /**
     * SetFriendLimit's name is used as the fragment tag and 2001 as the result code of the
     * member-limit dialog.
     */
    enum class DialogResultType(val resultCode: Int) {
        SetFriendLimit(2001)
    }

    companion object {
        /**
         * Result codes of the generic error dialog and the logout error dialog.
         */
        private const val ERROR_DIALOG = 0
        private const val LOGOUT_ERROR_DIALOG_RESULT = 1
    }
}
