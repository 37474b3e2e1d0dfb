/*
 * Shows one competition's details and lets the user switch between a view mode and an edit mode to
 * change its name, date, weather, wind and Peoria rule, then save those changes through the view
 * model. The competition arrives as a Parcelable extra in onCreate, and that object is the shared
 * state that most methods read and mutate. onSwitchMode snapshots the old values before editing;
 * resetToLastValue restores them on cancel or failure. Buttons lead to score input, the leader
 * board, member selection, hidden-hole setup, invitations and deletion. Results from those screens
 * return through onActivityResult and dialog callbacks.
 */
package jp.co.fennevo.reserve.score.presentation.view.compe.create

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.AsyncTask
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.core.app.ShareCompat
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityCompeDetailBinding
import jp.co.fennevo.reserve.score.entity.api.CompeDetailInfo
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBank
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankTemp
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.compe.CheckInputScoreForPeoriaTask
import jp.co.fennevo.reserve.score.model.compe.CompeRemoveTask
import jp.co.fennevo.reserve.score.model.compe.CreateHiddenHolesAsyncTask
import jp.co.fennevo.reserve.score.model.datamodel.CreateCompeDataModel.CreateCompeResult
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.URLScheme
import jp.co.fennevo.reserve.score.presentation.common.customview.CustomSpinnerAdapter
import jp.co.fennevo.reserve.score.presentation.common.customview.compe.PeoriaRuleView
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.SelectDateDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.view.compe.handicap.SelectCompeHandicapMemberActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.hidden.CompeHiddenHolesActivity
import jp.co.fennevo.reserve.score.presentation.view.compe.list.CompeListActivity
import jp.co.fennevo.reserve.score.presentation.view.home.MainActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Activity
import jp.co.fennevo.reserve.score.repository.compe.CompeGuestSession
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.DeviceTimeZoneDateTimeUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.ValidationUtils
import jp.co.fennevo.reserve.score.utils.compe.CompeUtils
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel
import jp.co.fennevo.reserve.score.viewmodel.compe.CompeDetailViewModel.GetScoreApiResult
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Date

/**
 * Implements the click, date-picker, error-dismiss and vertical-button-dialog callbacks itself, so
 * the dialogs and views it creates report back to this instance.
 */
class CompeDetailActivity : BaseActivity(),
    View.OnClickListener,
    DatePickerDialog.OnDateSetListener,
    ErrorDialogFragment.DismissListener,
    VerticalButtonDialogClickListener {
  /**
   * The competition shown on screen, taken from the launching intent; edits are written into this
   * object.
   */
  internal lateinit var mCompeDetailInfo: CompeDetailInfo
  /**
   * Assigned only in onSwitchMode as the same reference as mCompeDetailInfo, so writes through it
   * change mCompeDetailInfo directly; onDateSet and the date button read it and rely on
   * onSwitchMode having run first.
   */
  private lateinit var mCompeDetailTemp: CompeDetailInfo
  internal var mCompeDuplicateMemberName: String? = null
  /**
   * Value 0 marks edit mode; outside edit mode it is recomputed from the competition code and
   * owner by CompeUtils, and value 2 switches the delete texts to the leave texts.
   */
  internal var mCompeMode = 0
  internal var mDulicateScoreStr: String? = null
  private var mBackToCompeList = false
  private var mIsFromCreate = false
  private var mIsFromJoin = false
  /**
   * Falls back to 1 when the intent's member total is not positive, and is replaced by positive
   * totals returned from member selection.
   */
  private var mTotalMember = 0
  /**
   * The four mLast fields snapshot the competition before entering edit mode so resetToLastValue
   * can undo unsaved edits.
   */
  private var mLastDateTime: Long = 0
  private var mLastCompeName: String? = null
  private var mLastWind = 0
  private var mLastWeather = 0
  private var mRemoveConfirmText: String? = null
  private var mUpdateConfirmDialog: Dialog? = null
  /**
   * Running task handles; a new task starts only when none exists or the previous one has
   * FINISHED, so repeated taps while one runs do nothing.
   */
  private var mCompeRemoveTask: CompeRemoveTask? = null
  private var mGetGCHoleListAsyncTask: CreateHiddenHolesAsyncTask? = null

  /**
   * Built lazily through the factory on first access, which happens in onCreate when the binding
   * receives it.
   */
  internal val viewModel: CompeDetailViewModel by lazy {
    GeneralAndroidViewModelFactory(
        { CompeDetailViewModel() }, CompeDetailViewModel::class
    ).provide(this)
  }

  /**
   * Inflated lazily from the layout inflater; onCreate touches it first, before setContentView
   * attaches its root.
   */
  private val binding: ActivityCompeDetailBinding by lazy {
    ActivityCompeDetailBinding.inflate(layoutInflater)
  }

  private val mListWind: Array<String> by lazy { resources.getStringArray(R.array.compe_wind_list) }
  /**
   * Reads mListWind, so its positions line up with the wind index stored on the competition.
   */
  private val mSpinnerWindAdapter: CustomSpinnerAdapter by lazy { CustomSpinnerAdapter(this, mListWind.toList()) }

  /*peoria rule*/
  private var mPeoriaLock = false
  /**
   * Result of the Peoria validation in onPeoriaValidateTask; while false, turning the Peoria
   * switch on shows an error and unchecks it.
   */
  private var mIsPeoriaValidate = true
  /**
   * Captures mCompeMode and mCompeDetailInfo at first access, which must come after onCreate
   * assigns mCompeDetailInfo or the lateinit read throws.
   */
  private val mPeoriaRuleView: PeoriaRuleView by lazy { PeoriaRuleView(this, mCompeMode, mCompeDetailInfo) }

  /* loading */
  internal val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }

  /**
   * Builds the confirm and start-input error dialogs shown by this screen.
   */
  private val dialogHelper: CompeDetailActivityDialogHelper = CompeDetailActivityDialogHelper()

  /**
   * Depends on mCompeMode, so sendCsScreenName is called again after every mode change to report
   * the editing or normal screen name.
   */
  override val csScreenName: String get() =
    (if (mCompeMode == 0) CSAnalytics.Screen.CompeDetailScreenEditing else CSAnalytics.Screen.CompeDetailScreen).japanese

  override val screenTrackingData: Tracking get() = Tracking.CompeDetailScreen

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.lifecycleOwner = this
    binding.vm = viewModel
    setContentView(binding.root)

    // Pads the root for the status and system bars.
    binding.root.offsetStatusBarAndSystemBarHeight()

    // get Data from calling Activity
    val intentExtras = intent.extras
    if (intentExtras != null) {
      // When true, back navigation opens the competition list instead of just finishing.
      mBackToCompeList = intentExtras.getBoolean(BACK_TO_COMPE_LIST, false)
      (intentExtras.getParcelable<Parcelable>(COMPE_DETAIL_INFO_EXTRA) as? CompeDetailInfo)?.let {
        mCompeDetailInfo = it
      } ?: run {
        // A missing or wrongly typed competition extra closes the screen, but the rest of onCreate
        // still runs.
        finish()
      }
      mIsFromCreate = intentExtras.getBoolean(START_FROM_COMPE_CREATE, false)
      mIsFromJoin = intentExtras.getBoolean(START_FROM_COMPE_JOIN, false)
      mCompeDuplicateMemberName = intentExtras.getString("SCORE_BANK_DUPLICATE_MEMBER")
      mDulicateScoreStr = intentExtras.getString("SCORE_BANK_DUPLICATE_MEMBER_SCORES")
      // Get compe mode
      mCompeMode = CompeUtils.getInstance()
          .getCompeMode(mCompeDetailInfo.compe_code, mCompeDetailInfo.compe_owner)

      // get total member
      mTotalMember = if (mCompeDetailInfo.memberTotal > 0) mCompeDetailInfo.memberTotal else 1
    }
    // initView reads mCompeMode, mTotalMember and mCompeDetailInfo, so it must run after the
    // extras are parsed.
    initView()

    if (intent.extras != null) {
      // Asynchronously checks whether scores already entered should lock the Peoria rule; the
      // callback stores the flag so later setModeView calls reapply it.
      CheckInputScoreForPeoriaTask(mCompeDetailInfo) { enable ->
        mPeoriaLock = enable
        mPeoriaRuleView.setPeoriaLock(enable)
      }.execute()
    }

    // System back follows the same path as the header's left button.
    onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        setOnBackResult()
      }
    })
  }

  override fun onResume() {
    super.onResume()
    // Writes these two preference values every time the screen comes to the foreground.
    val pref = AppSharedPreferences()
    pref.LB_PREF_SCORE_CHANGE = 0
    pref.LB_PREF_RANK_TYPE = 1
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)

    // Non-OK or data-less results only matter for closing: leader board results 1001 or cancel
    // propagate 1001 to the caller, and a close-all code finishes with OK; everything else is
    // ignored.
    if (resultCode != RESULT_OK || data == null) {
      if (requestCode == START_FROM_LEADER_BOARD && (resultCode == 1001 || resultCode == RESULT_CANCELED)) {
        setResult(1001)
        finish()
      } else if (resultCode == Constant.RESULT_CODE_CLOSED_ALL) {
        setResult(RESULT_OK)
        finish()
      }
      return
    }
    when (requestCode) {
      /* member total in return from member selection (105: handicap member selection) */
      Constant.REQUEST_CODE_FOR_SELECT_HANDICAP_COMPE_MEMBER, START_FROM_LEADER_BOARD, COMPE_MEMBER_ACTIVITY_RESULT -> {
        val total = data.extras?.getInt("COMPE_MEMBER_TOTAL") ?: 0
        // A missing or zero total leaves the stored count untouched and skips the label update.
        if (total > 0) {
          mTotalMember = total
        } else return
        mCompeDetailInfo.memberTotal = mTotalMember
        // Example: a total of 4 gives the label 4 followed by the people suffix string.
        viewModel.updateFellowCount("${mTotalMember}${getString(R.string.compe_list_people)}")
      }
      /* hidden holes in return from hidden hole setting activity */
      HIDDEN_HOLE_ACTIVITY_RESULT -> {
        // Replaces the hidden holes with the list chosen on the hidden-hole screen, or null when
        // the extra is missing.
        mCompeDetailInfo.mCourseHiddenHoles = data.extras?.getParcelableArrayList("COMPE_COURSES_HIDDEN_HOLES")
      }
    }

  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.lb_peoria_rule_btn -> {
        if (!mIsPeoriaValidate) {
          // Peoria validation failed earlier, so the switch is forced back off after the error.
          CompeUtils.getInstance().displayPeoriaError(this)
          (v as SwitchCompat).isChecked = false
        } else {
          mPeoriaRuleView.setPeoriaChangeStatus()
        }
      }
      R.id.lb_setting_hole_btn -> {
        val intent = Intent(this, CompeHiddenHolesActivity::class.java)
            .apply {
              // Passes the whole competition so the hidden-hole screen can edit and return its
              // holes.
              putExtra(COMPE_DETAIL_INFO_EXTRA, mCompeDetailInfo as Parcelable)
            }
        startActivityForResult(intent, HIDDEN_HOLE_ACTIVITY_RESULT)
      }
    }
  }

  override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
    // The picker's month is passed through unchanged to DateTimeUtils.epochMs.
    val date: Date = Date(DateTimeUtils.epochMs(year, month, dayOfMonth))
    mCompeDetailTemp.play_date = date.time
    // A result of -1 falls back to today's date in the device time zone.
    if (mCompeDetailTemp.play_date == -1L) {
      mCompeDetailTemp.play_date = DeviceTimeZoneDateTimeUtils.epochMsToday()
    }
    // Only the date button text and the shared competition object change here; the view-mode date
    // label refreshes on the next setCompeValue.
    binding.compeDetailBtnDate.text = DateTimeUtils.formatYYYYMDE(mCompeDetailTemp.play_date)
  }

  // Dialog dismissed
  override fun onDismissDialog() {
    // Closes the screen when an error dialog is dismissed, unless it is already finishing.
    if (!isFinishing) {
      finish()
    }
  }

  /**
   * Three outcomes: return to the competition list, cancel editing, or leave the screen.
   */
  private fun setOnBackResult() {
    // set mode back to view mode
    if (mBackToCompeList) {
      val intent = Intent(this, CompeListActivity::class.java)
      startActivity(intent)
      finish()
    } else if (mCompeMode == 0) {
      Utilities.getInstance().hideSoftKeyBoard(this)
      mCompeMode = CompeUtils.getInstance().getCompeMode(mCompeDetailInfo.compe_code, mCompeDetailInfo.compe_owner)
      binding.headerView.apply {
        viewHeaderBinding.btnRight.isEnabled = true
        setRightBackGround(R.drawable.button_compe_detail_header_edit)
        setLeftBackGround(R.drawable.button_back_selector)
      }
      setModeView(false)
      resetToLastValue()
      setCompeValue()
      // CS Send Manual - edit to normal mode
      sendCsScreenName()
    } else {
      // Reports OK to the caller if anything was saved or the screen was opened right after
      // creating or joining.
      if (viewModel.isEdited() || mIsFromCreate || mIsFromJoin) {
        setResult(RESULT_OK)
      }
      finish()
    }
  }

  /**
   * Copies the snapshot taken in onSwitchMode back into the shared competition; because
   * mCompeDetailTemp is the same object, this also drops unsaved edits made through it.
   */
  private fun resetToLastValue() {
    mCompeDetailInfo.play_date = mLastDateTime
    mCompeDetailInfo.compe_name = mLastCompeName
    mCompeDetailInfo.wind = mLastWind
    mCompeDetailInfo.weather = mLastWeather
  }

  private fun initView() {
    // set title for header
    initHeader()

    // Uses the guest id when there is no access token or no user id, and the logged-in user id
    // otherwise.
    val userId: String = if (LoginSession.getInstance().accessToken == null) CompeGuestSession.getInstance().guestId else LoginSession.getInstance().userId ?: CompeGuestSession.getInstance().guestId

    // The welcome popup shows after creation, or after joining a competition whose owner differs
    // from the current user, with a case-insensitive comparison.
    if (mIsFromCreate || (mIsFromJoin && !mCompeDetailInfo.compe_owner.equals(userId, true))) {
      // Posting to the header delays the popup until the header is attached, because
      // showAtLocation needs a window token.
      binding.headerView.post {
        val popupWindow = PopupWindow(applicationContext)
        // The layout depends on which entry point applies; both layouts need a
        // setting_close_button view, which dismisses the popup.
        val layout = layoutInflater.inflate(if (mIsFromCreate) R.layout.dialog_compe_oncreate else R.layout.dialog_compe_onjoin, null)
        val btnClose = layout.findViewById<View>(R.id.setting_close_button)
        btnClose.setOnClickListener { popupWindow.dismiss() }
        popupWindow.contentView = layout
        // Set outside touchable
        popupWindow.isOutsideTouchable = false
        // Set focusable true
        popupWindow.isFocusable = true
        // Set height and width
        popupWindow.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Set background drawable
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Show at the top of the header
        popupWindow.showAtLocation(binding.headerView, Gravity.TOP, 0, 0)
      }
    }

    // Mode 2 offers leaving the competition rather than deleting it, for both the row label and
    // the confirm text used by onDeleteCompe.
    if (mCompeMode == 2) {
      binding.compeDetailLlDeleteCompeTextview.text = this.getString(R.string.compe_detail_leave_this_compe)
      mRemoveConfirmText = getString(R.string.compe_detail_confirm_leave)
    } else {
      binding.compeDetailLlDeleteCompeTextview.text = this.getString(R.string.compe_detail_delete_this_compe)
      mRemoveConfirmText = this.getString(R.string.compe_detail_confirm_delete)
    }

    //init spinner wind
    binding.buttonCompeDetailWindChange.adapter = mSpinnerWindAdapter

    // Init peoria rule status
    mPeoriaRuleView.setPeoriaLock(mPeoriaLock)

    //set data to content
    binding.compeDetailTvCompeId.text = mCompeDetailInfo.compe_code

    // Golf Course Name
    binding.compeDetailTvGolfName.text = mCompeDetailInfo.gc_name

    // Compe Info
    setCompeValue()

    // Keeps the header save button enabled only while the trimmed, standardized name is not null.
    binding.compeDetailEditTxtCompeName.addTextChangedListener(
        object : TextWatcher {
          override fun afterTextChanged(s: Editable?) { }
          override fun beforeTextChanged(cs: CharSequence?, start: Int, count: Int, after: Int) { }
          override fun onTextChanged(cs: CharSequence?, start: Int, before: Int, count: Int) {
            // Trimming with it <= ' ' removes spaces and control characters at both ends.
            val compeNameHaveTrimmed = ValidationUtils.standardizedMemberName(cs.toString().trim { it <= ' ' })
            binding.headerView.viewHeaderBinding.btnRight.isEnabled = compeNameHaveTrimmed != null
          }
        })

    // set label member_label x people
    viewModel.updateFellowCount("$mTotalMember${getString(R.string.compe_list_people)}")

    // check peoria rule state
    onPeoriaValidateTask()

    // Hides the code and name views from CSAnalytics capture.
    CSAnalytics.mask(binding.compeDetailTvCompeId, binding.compeDetailTvCompeName, binding.compeDetailEditTxtCompeName)

    // set listener for content
    setListener()

    // change to view mode
    setModeView(false)
  }

  private fun initHeader() {
    // The third argument is false for mode 2; the returned header gets its back and edit handlers
    // only when it is not null.
    initHeader(resources.getString(R.string.compe_detail_title), true, mCompeMode != 2)?.let {
      it.setLeftButtonOnClick { setOnBackResult() }
      it.setLeftBackGround(R.drawable.button_back_selector)
      it.setRightButtonOnClick { onSwitchMode() }
      it.setRightBackGround(R.drawable.button_compe_detail_header_edit)
    }
    // Member count decides which slot holds which action button.
    setButtonTop(mTotalMember)
  }

  private fun setListener() {
    // pick day
    binding.compeDetailBtnDate.setOnClickListener {
      // Opens the picker on the date currently held in the competition.
      val date: Date = Date(mCompeDetailTemp.play_date)
      SelectDateDialogFragment.newInstance(date).show(supportFragmentManager, SelectDateDialogFragment.tag)
    }
    // Delete compe
    binding.compeDetailLlDeleteCompe.setOnClickListener {
      // The network is checked before showing the confirm dialog, and again when the user
      // confirms.
      if (Utilities.isNetworkAvailable(this)) {
        onDeleteCompe()
      } else {
        showErrorNetwork()
      }
    }
    // Fellow members
    binding.compeDetailBtPickFriend.setOnClickListener { transitionFellowMember() }
    // Reapplies the lock, which the async Peoria check may have changed.
    mPeoriaRuleView.setPeoriaLock(mPeoriaLock)
  }

  private fun setCompeValue() {
    //compe name
    val compeName = mCompeDetailInfo.compe_name
    // The view model holds the name and date shown in both modes.
    viewModel.initialCompetitionNameAndDate(compeName, mCompeDetailInfo.play_date)

    // Weather
    CompeUtils.getInstance()
        .setCompeWeather(binding.compeDetailImageWeather, mCompeDetailInfo.weather)
    // The weather value drives both the icon and the weather radio group selection.
    Utilities.getInstance()
        .setCurrentWeather(mCompeDetailInfo.weather, this)

    // Wind
    binding.buttonCompeDetailWindChange.setSelection(mCompeDetailInfo.wind)
    mSpinnerWindAdapter.notifySelectionPosition(mCompeDetailInfo.wind)
    // A wind of -1 leaves the label unset; example: wind 2 shows mListWind[2].
    if (mCompeDetailInfo.wind > -1) {
      binding.compeDetailTvWind.text = mListWind[mCompeDetailInfo.wind]
    }
  }

  private fun setButtonTop(memberCount: Int) {
    // With one member or fewer the order is add friend, input score, leader board; otherwise input
    // score, leader board, add friend.
    val (buttonInputScore, buttonLeaderBoard, buttonAddFriend) = if (memberCount <= 1) {
      Triple(binding.compeDetailLlButtonTop2, binding.compeDetailLlButtonTop3, binding.compeDetailLlButtonTop1)
    } else {
      Triple(binding.compeDetailLlButtonTop1, binding.compeDetailLlButtonTop2, binding.compeDetailLlButtonTop3)
    }

    // Input Score
    buttonInputScore.setBackgroundResource(R.drawable.button_compe_detail_input_score)
    buttonInputScore.setOnClickListener { startInputScore() }

    // leader board or score table
    buttonLeaderBoard.setBackgroundResource(R.drawable.button_compe_detail_score_table)
    buttonLeaderBoard.setOnClickListener {
      if (Utilities.isNetworkAvailable(this)) {
        // Leader board launch runs in a coroutine and only when the network is available.
        launch({ startLeaderBoardTable() })
      } else {
        ErrorDialogFragment.newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            )
            .showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_LEADER_BOARD")
      }
    }

    buttonAddFriend.setBackgroundResource(R.drawable.button_compe_detail_add_friend)
    buttonAddFriend.setOnClickListener {
      if (Utilities.isNetworkAvailable(this)) {
        onInviteFriend()
      } else {
        ErrorDialogFragment
            .newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
      }
    }

  }

  private fun onSwitchMode() {
    // Aliases the temp to the live object, so every field set below goes straight into
    // mCompeDetailInfo.
    mCompeDetailTemp = mCompeDetailInfo
    // edit mode
    if (mCompeMode == 0) {
      if (!Utilities.isNetworkAvailable(this)) {
        ErrorDialogFragment
            .newInstance(
                getString(R.string.common_notice),
                getString(R.string.cm_no_internet_connection)
            ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_EDIT")
        return
      }
      // Standardize the trimmed compe name
      val text = ValidationUtils.standardizedMemberName(binding.compeDetailEditTxtCompeName.text.toString().trim { it <= ' ' })

      // The standardized name must pass text validation before anything is saved.
      if (!ValidationUtils.validateText(text)) {
        ErrorDialogFragment
            .newInstance(
                getString(R.string.common_notice),
                getString(R.string.sc_input_2_error_syntax_invalid_xml)
            ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_VALIDATE_TEXT")
        return
      }

      // A null standardized name returns to view mode without saving, which leaves the mode at 0.
      if (text == null) {
        setModeView(false)
        return
      }
      // Restore compe mode
      mCompeMode = CompeUtils.getInstance()
          .getCompeMode(mCompeDetailInfo.compe_code, mCompeDetailInfo.compe_owner)

      binding.headerView.apply {
        setRightBackGround(R.drawable.button_compe_detail_header_edit)
        setLeftBackGround(R.drawable.button_back_selector)
      }

      mCompeDetailTemp.compe_name = text

      // set peoria rule
      CompeUtils.getInstance().setPeoriaRule(mCompeDetailTemp, mPeoriaRuleView)

      mCompeDetailTemp.weather =
          Utilities.getInstance().getCurrentWeather(binding.radioGroupWeather)
      // Stores the spinner position, matching the index that setCompeValue reads back.
      mCompeDetailTemp.wind = binding.buttonCompeDetailWindChange.selectedItemPosition
      onUpdateCompe()
    } else {
      // Save old compe detail
      mLastDateTime = mCompeDetailInfo.play_date
      mLastCompeName = mCompeDetailInfo.compe_name
      mLastWind = mCompeDetailInfo.wind
      mLastWeather = mCompeDetailInfo.weather

      // Edit mode
      mCompeMode = 0

      binding.headerView.apply {
        setRightBackGround(R.drawable.button_compe_detail_header_save)
        setLeftBackGround(R.drawable.button_cancel_short_selector)
      }

      // Update view
      setCompeValue()

      //visible view edit
      setModeView(true)
    }
    // send CS name change
    sendCsScreenName()
  }

  // Compe Update
  private fun onUpdateCompe() {
    // Peoria 1 with no hidden holes starts hidden-hole generation and returns without sending the
    // update here.
    if (Utilities.isNetworkAvailable(this)) {
      val peoria = mPeoriaRuleView.peoria
      if (peoria == 1 &&
          CompeUtils.getInstance()
              .isHiddenHoleBlank(mCompeDetailInfo)
      ) {
        // get random hidden
        onGetRandomHiddenHoles()
        return
      }
      onUpdateCompeTask(mCompeDetailInfo)
    } else {
      ErrorDialogFragment
          .newInstance(
              getString(R.string.common_notice),
              getString(R.string.cm_no_internet_connection)
          ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
    }
  }

  private fun onGetRandomHiddenHoles() {
    // Passes the activity twice, once as context and once in the last argument, alongside course
    // id, idx and the competition.
    if (mGetGCHoleListAsyncTask == null || mGetGCHoleListAsyncTask?.status == AsyncTask.Status.FINISHED) {
      mGetGCHoleListAsyncTask = CreateHiddenHolesAsyncTask(
          this,
          mCompeDetailInfo.gc_id,
          mCompeDetailInfo.idx,
          mCompeDetailInfo,
          null,
          this
      )
      mGetGCHoleListAsyncTask?.execute()
    }
  }

  /**
   * Runs the save as a coroutine; every outcome goes through saveCompeDetailInfo, and an exception
   * instead restores the snapshot and returns to view mode.
   */
  fun onUpdateCompeTask(compeDetailInfo: CompeDetailInfo) {

    val createCompeBlock: suspend () -> Unit = {
      mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

      val result = viewModel.createCompe(this, compeDetailInfo)

      mLoading.dismiss()

      when (result) {
        is CreateCompeResult.Success -> {
          // Success keeps the edited values.
          saveCompeDetailInfo(result)
        }
        is CreateCompeResult.WasDelete -> {
          ErrorDialogFragment
              .newInstance(
                  getString(R.string.common_error),
                  getString(result.errorMessageStringId)
              ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_CREATE")
          // A deleted competition still sets RESULT_OK so the caller can refresh, then reverts the
          // local edits like other failures.
          setResult(RESULT_OK)
          saveCompeDetailInfo(result)
        }
        is CreateCompeResult.InvalidToken,
        is CreateCompeResult.Error      -> {
          // InvalidToken and Error both carry an error message id through AbstractError.
          ErrorDialogFragment
              .newInstance(
                  getString(R.string.common_error),
                  getString((result as CreateCompeResult.AbstractError).errorMessageStringId)
              ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_CREATE")
          saveCompeDetailInfo(result)
        }
      }
    }

    launch(
        createCompeBlock,
        {
          mLoading.dismiss()
          resetToLastValue()
          setCompeValue()
          setModeView(false)
        }
    )
  }

  private fun saveCompeDetailInfo(result: CreateCompeResult) {
    // Any result other than Success restores the snapshot; every result then refills the fields
    // and returns to view mode.
    if (result !is CreateCompeResult.Success) {
      resetToLastValue()
    } else {
      // After clicked update button, update information in the UI
      mCompeDetailInfo = mCompeDetailTemp
      // mark upcoming compe check with the later of old and new play date
      val playDate = if (mLastDateTime > mCompeDetailTemp.play_date) mLastDateTime else mCompeDetailInfo.play_date
      CompeUtils.setCheckUpcomingCompeOn(playDate)
    }
    setCompeValue()
    setModeView(false)
  }

  /**
   * Swaps each read-only view for its editable twin, so the two sets are never visible together.
   */
  private fun setModeView(isEditMode: Boolean) {
    //Set Peoria status
    mPeoriaRuleView.setPeoriaLock(mPeoriaLock)
    viewModel.changeEditMode(isEditMode)
    // case Edit Mode
    Utilities.setRadioGroupEnable(binding.radioGroupWeather, isEditMode)
    mPeoriaRuleView.changeEditMode(isEditMode)
    if (isEditMode) {
      binding.compeDetailTvCompeName.visibility = View.GONE
      binding.compeDetailTvDate.visibility = View.GONE
      binding.compeDetailLlCompeName.visibility = View.VISIBLE
      binding.compeDetailBtnDate.visibility = View.VISIBLE
      binding.compeDetailLlWeather.visibility = View.GONE
      binding.radioGroupWeather.visibility = View.VISIBLE
      binding.buttonCompeDetailWindChange.visibility = View.VISIBLE
      binding.compeDetailTvWind.visibility = View.GONE
      Utilities.setRadioGroupEnable(binding.radioGroupWeather, true)
    } else {
      binding.compeDetailTvCompeName.visibility = View.VISIBLE
      binding.compeDetailTvDate.visibility = View.VISIBLE
      binding.compeDetailLlCompeName.visibility = View.GONE
      binding.compeDetailBtnDate.visibility = View.GONE
      binding.compeDetailLlWeather.visibility = View.VISIBLE
      binding.radioGroupWeather.visibility = View.GONE
      binding.buttonCompeDetailWindChange.visibility = View.GONE
      binding.compeDetailTvWind.visibility = View.VISIBLE
      Utilities.setRadioGroupEnable(binding.radioGroupWeather, false)
    }
    // The hidden-hole button is enabled only in edit mode with Peoria 1.
    mPeoriaRuleView.setHiddenHoleButtonEbable(
        isEditMode && (mPeoriaRuleView.peoria == 1)
    )
  }

  /**
   * Builds the invite deep link from the view-mode labels; the code goes in as trimmed text, while
   * name, date and course name are URL-encoded in UTF-8.
   */
  private fun onInviteFriend() {
    try {
      // Format url data
      val linkShare = StringBuilder()
          .append(URLScheme.COMPE_INVITE_SCHEME + "?compecode=")
          .append(binding.compeDetailTvCompeId.text.toString().trim { it <= ' ' })
          // Compe name
          .append("&compename=")
          .append(URLEncoder.encode(binding.compeDetailTvCompeName.text.toString().trim { it <= ' ' }, "UTF-8"))
          // Date
          .append("&date=")
          .append(URLEncoder.encode(binding.compeDetailTvDate.text.toString().trim { it <= ' ' }, "UTF-8"))
          // Golf course name
          .append("&gcname=")
          .append(URLEncoder.encode(binding.compeDetailTvGolfName.text.toString().trim { it <= ' ' }, "UTF-8"))
          .toString()

      onCreateShareUrl(linkShare)
    } catch (e: UnsupportedEncodingException) {
    }
  }

  /**
   * The link is generated synchronously while the loading dialog is shown, then handed to the
   * share sheet.
   */
  private fun onCreateShareUrl(linkShare: String) {
    mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

    val shortInviteToCompeUrl = viewModel.generateInviteToCompeLink(linkShare)

    mLoading.dismiss()

    shareCompe(shortInviteToCompeUrl)
  }

  private fun onDeleteCompe() {
    // Reuses an open confirm dialog; cancel, confirm and dismiss all clear the field so the next
    // tap builds a fresh one.
    if (mUpdateConfirmDialog == null) {
      mUpdateConfirmDialog =
          dialogHelper
              .showConfirmDialog(
                  this,
                  getString(R.string.common_confirmation),
                  mRemoveConfirmText,
                  { mUpdateConfirmDialog?.dismiss().also { mUpdateConfirmDialog = null } },
                  {
                    // Network is rechecked at confirm time, since it may have dropped while the
                    // dialog was open.
                    if (Utilities.isNetworkAvailable(this@CompeDetailActivity)) {
                      onRemoveCompeTask()
                    } else {
                      this@CompeDetailActivity.showErrorNetwork()
                    }

                    mUpdateConfirmDialog?.dismiss().also { mUpdateConfirmDialog = null }
                  }
              )

      mUpdateConfirmDialog?.setOnDismissListener { mUpdateConfirmDialog = null }
    }
    mUpdateConfirmDialog?.show()
  }

  private fun onRemoveCompeTask() {
    if (mCompeRemoveTask == null || mCompeRemoveTask?.status == AsyncTask.Status.FINISHED) {
      // Removal is keyed by code, owner and play date.
      mCompeRemoveTask = CompeRemoveTask(
          this,
          mCompeDetailInfo.compe_code,
          mCompeDetailInfo.compe_owner,
          mCompeDetailInfo.play_date
      )
      mCompeRemoveTask?.execute()
    }
  }

  private fun transitionInput2Activity() {
    val intent = Intent(this, Input2Activity::class.java).apply {
      // Starts score entry without an existing score, passing course, date and competition code
      // under the keys Input2Activity reads.
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
      putExtra("SCORE_BANK_TYPE", Constant.TYPE_SCORE_BANK_TEMP)
      putExtra("EXTRAS_GOLF_COURSE_NAME", mCompeDetailInfo.gc_name)
      putExtra("SCORE_BANK_GC_ID_EXTRA", mCompeDetailInfo.gc_id)
      putExtra("SCORE_BANK_GC_IDX_EXTRA", mCompeDetailInfo.idx)
      putExtra("SCORE_BANK_ROUND_DATE_EXTRA", mCompeDetailInfo.play_date)
      putExtra("SCORE_BANK_COMPE_CODE", mCompeDetailInfo.compe_code)
      this.putExtra(Input2Activity::currentCompeDetail, mCompeDetailInfo)
    }
    startActivity(intent)
  }

  /**
   * Chooses where score input starts: first any pending temp score, then local scores for this
   * competition, then a local or server score on the same course and date, then fresh entry.
   */
  private fun startInputScore() {
    launch(process = {
      mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)

      val scoreBankTemp = viewModel.getScoreTemp()
      val scoreFreeTemp = viewModel.getScoreFreeTemp()

      when {
        // A temp score continues only if it is a ScoreBankTemp for this same competition; any
        // other pending temp score blocks input with an error.
        scoreBankTemp != null || scoreFreeTemp != null -> {
          if (scoreBankTemp is ScoreBankTemp && mCompeDetailInfo.compe_code == scoreBankTemp.compe_code) {
            transitionInput3Activity(scoreBankTemp, true)
          } else {
            dialogHelper.showStartInputExistsTempScoreErrorDialog(supportFragmentManager)
          }
        }
        else                                           -> {
          val sameCompeCodeScores = viewModel.getScoreListByCompeCode(mCompeDetailInfo.compe_code)
          // Prefers a local score with this competition code that also matches the course and play
          // date.
          val sameCompeSameCourseScore = sameCompeCodeScores.find { it.gc_id == mCompeDetailInfo.gc_id && it.round_date == mCompeDetailInfo.play_date }
          // Runs before the branch below, whichever case applies.
          viewModel.recoveryTeeYard(mCompeDetailInfo.gc_id, mCompeDetailInfo.play_date)

          when {
            sameCompeSameCourseScore != null -> {
              transitionInput3Activity(viewModel.createScoreBankTemp(sameCompeSameCourseScore), false)
            }
            sameCompeCodeScores.isNotEmpty() -> {
              // Otherwise resumes the competition's score with the latest round date.
              val latestScore = sameCompeCodeScores.maxBy { it.round_date }
              transitionInput3Activity(viewModel.createScoreBankTemp(latestScore), false)
            }
            else                             -> {
              val score = viewModel.getScore(mCompeDetailInfo.gc_id, mCompeDetailInfo.play_date)
              when {
                // A local score for this course and date that belongs to no local score for this
                // competition counts as a conflict.
                score != null -> {
                  dialogHelper.showStartInputExistsSameDateScoreErrorDialog(supportFragmentManager)
                }
                // Guests skip the server lookup and start fresh entry.
                !viewModel.isLogin() -> {
                  transitionInput2Activity()
                }
                !Utilities.isNetworkAvailable() -> {
                  dialogHelper.showStartInputNetworkErrorDialog(supportFragmentManager)
                }
                else -> {
                  val (getScoreApiResult, scoreBank) = viewModel.getScoreApi(mCompeDetailInfo.gc_id, mCompeDetailInfo.idx, mCompeDetailInfo.play_date)
                  when (getScoreApiResult) {
                    GetScoreApiResult.ScoreFound -> {
                      // A server score counts only if it carries this competition's code;
                      // otherwise it conflicts.
                      if (scoreBank != null && scoreBank.compe_code == mCompeDetailInfo.compe_code) {
                        transitionInput3Activity(viewModel.createScoreBankTemp(scoreBank), false)
                      } else {
                        dialogHelper.showStartInputExistsSameDateScoreErrorDialog(supportFragmentManager)
                      }
                    }
                    GetScoreApiResult.ScoreNotFound -> {
                      transitionInput2Activity()
                    }
                    GetScoreApiResult.InvalidToken -> {
                      dialogHelper.showStartInputInvalidTokenErrorDialog(supportFragmentManager)
                    }
                    GetScoreApiResult.NetworkError -> {
                      dialogHelper.showStartInputNetworkErrorDialog(supportFragmentManager)
                    }
                    GetScoreApiResult.ServerError -> {
                      dialogHelper.showStartInputServerErrorDialog(supportFragmentManager)
                    }
                  }
                }
              }
            }
          }

        }
      }

      mLoading.dismiss()
    }
    , exception = {
      mLoading.dismiss()
      dialogHelper.showStartInputServerErrorDialog(supportFragmentManager)
    }
    )
  }

  private fun showErrorNetwork() {
    // Returns early when the application context is null.
    if (this@CompeDetailActivity.applicationContext == null) return
    ErrorDialogFragment
        .newInstance(
            this.getString(R.string.common_notice),
            this.getString(R.string.cm_no_internet_connection)
        ).showNow(supportFragmentManager, ErrorDialogFragment.tag + "ERROR_NETWORK")
  }

  private fun onPeoriaValidateTask() {
    // Stores the validation result for the Peoria switch and fills course names: index 0 IN, index
    // 1 OUT, and a third entry for an extra nine-hole course.
    viewModel.periaValidation(mCompeDetailInfo) { (result, out) ->
      mIsPeoriaValidate = result
      if (out.size >= 1) {
        binding.compeDetailTvCourseIn.text = out[0] // Course IN
        binding.compeDetailTvCourseOut.text = out[1]// Course OUT
        // The extra course row and its divider become visible only when a third name is returned.
        if (out.size > 2) {
          // Course Extra for Nine holes
          binding.compeDetailTvCourseExtra.text = out[2]
          binding.compeDetailTvCourseExtra.visibility = View.VISIBLE
          binding.compeDetailDivideCourseExtra.visibility = View.VISIBLE
        }
      }
    }
  }

  private fun shareCompe(inviteUrl: String) {
    // Name, code and date come from the view-mode labels; the date has its day of week removed.
    val compeName = binding.compeDetailTvCompeName.text.toString().trim { it <= ' ' }

    // Compe_Code
    val compeCode = binding.compeDetailTvCompeId.text.toString().trim { it <= ' ' }

    // Date
    val date = DateTimeUtils.trimDayOfWeek(
        binding.compeDetailTvDate.text.toString()
            .trim { it <= ' ' }
    )

    // Golf course name
    var golfCourseName = binding.compeDetailTvGolfName.text.toString().trim { it <= ' ' }

    //Title
    val title = StringBuilder().append("「").append(compeName).append("コンペ」").append("へのご招待").toString()

    val shareIntentBuilder = ShareCompat.IntentBuilder.from(this)
        .setSubject(title)
        .setText(
            CompeUtils.getInstance()
                .getTextShare(
                    compeName, date, golfCourseName, compeCode, inviteUrl, APP_LINK_SHORT_URL
                )
        )
        .setType("text/plain")
    shareIntentBuilder.createChooserIntent()
    shareIntentBuilder.startChooser()

    // Dismisses the loading dialog again after the share sheet opens.
    mLoading.dismiss()
  }

  private fun transitionFellowMember() {
    if (Utilities.isNetworkAvailable(this)) {
      // Peoria 0 opens handicap member selection; any other value opens the member list, each with
      // its own request code that onActivityResult handles alike.
      val (intent, requestCode) = if (mPeoriaRuleView.peoria == 0) {
        Pair(Intent(
            this@CompeDetailActivity,
            SelectCompeHandicapMemberActivity::class.java
        ), Constant.REQUEST_CODE_FOR_SELECT_HANDICAP_COMPE_MEMBER)
      } else {
        Pair(Intent(
            this@CompeDetailActivity,
            CompeMembersActivity::class.java
        ), COMPE_MEMBER_ACTIVITY_RESULT)
      }
      intent.apply {
        putExtra("COMPE_VIEW_MODE", mCompeMode)
        putExtra("SCORE_BANK_COMPE_CODE", mCompeDetailInfo.compe_code)
        putExtra("SCORE_BANK_COMPE_OWNER", mCompeDetailInfo.compe_owner)
        // CLEAR_TOP reuses an existing instance of the target screen in the task.
        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      }
      startActivityForResult(intent, requestCode)

    } else {
      this.showErrorNetwork()
    }
  }

  override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
    // The dialog is always dismissed; only the invalid-token code triggers further action.
    dismiss()
    when (resultCode) {
      START_INPUT_INVALID_TOKEN_ERROR_DIALOG -> {
        // An invalid token returns to the home screen with CLEAR_TOP and closes this screen.
        val intent = Intent(this, MainActivity::class.java).apply {
          flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        startActivity(intent)
        finish()
      }
    }
  }

  companion object {
    /**
     * Extra keys read in onCreate.
     */
    const val START_FROM_COMPE_CREATE = "START_FROM_COMPE_CREATE"
    const val START_FROM_COMPE_JOIN = "START_FROM_COMPE_JOIN"
    const val COMPE_DETAIL_INFO_EXTRA = "COMPE_DETAIL_INFO_EXTRA"
    const val BACK_TO_COMPE_LIST = "BACK_TO_COMPE_LIST"
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    const val COMPE_MEMBER_ACTIVITY_RESULT = 202
    const val HIDDEN_HOLE_ACTIVITY_RESULT = 203
    const val INVITE_REQUEST_CODE = 204

    // Activity Result
    const val START_FROM_INPUT4 = 102
    /**
     * A leader board result of 1001 or cancel closes this screen with result 1001.
     */
    const val START_FROM_LEADER_BOARD = 201

    /**
     * Result codes compared in onResultVerticalButtonDialog, where only
     * START_INPUT_INVALID_TOKEN_ERROR_DIALOG has handling.
     */
    const val START_INPUT_EXISTS_TEMP_SCORE_ERROR_DIALOG = 1
    const val START_INPUT_EXISTS_SAME_DATE_SCORE_ERROR_DIALOG = 2
    const val START_INPUT_NETWORK_ERROR_DIALOG = 0
    const val START_INPUT_SERVER_ERROR_DIALOG = 3
    const val START_INPUT_INVALID_TOKEN_ERROR_DIALOG = 4

    /**
     * Passed to getTextShare with the invite link when building the share text.
     */
    const val APP_LINK_SHORT_URL = "https://link.example/app"
  }
}
