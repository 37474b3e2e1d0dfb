/*
 * Lets the user pick how to find a golf course for score entry: by name, from saved score history,
 * from reservations (login needed), nearby (location needed) or free input. Most search routes go
 * through startForResult, and when a child screen ends with result code 1 this screen hands that
 * code and data back to its own caller and finishes. Dialog buttons report back through the
 * listener methods, which tell dialogs apart by the companion's result codes. needTracking
 * survives recreation through saved state and limits the ad tracking event to a single send in
 * onResume.
 */
package jp.co.fennevo.reserve.score.presentation.view.input.courseselect

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivitySelectCourseSearchTypeBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.ErrorDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.permission.FragmentActivityListener
import jp.co.fennevo.reserve.score.presentation.common.permission.Permissions
import jp.co.fennevo.reserve.score.presentation.view.input.done.Input4SummaryActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2FreeActivity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.Constant
import jp.co.fennevo.reserve.score.utils.MapUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.utils.tracking.solraren.CSAnalytics
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.courseselect.SelectCourseSearchTypeViewModel

class SelectCourseSearchTypeActivity : BaseActivity(),
    VerticalButtonDialogClickListener,
    YesNoDialogFragment.YesNoDialogClickListener,
    ErrorDialogFragment.DismissListener {

    /**
     * Screen name this activity supplies to BaseActivity, taken as the Japanese label of the
     * analytics screen entry.
     */
    override val csScreenName: String = CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuTop.japanese

    private val binding by lazy { ActivitySelectCourseSearchTypeBinding.inflate(layoutInflater) }
    /**
     * Created on first use, in setUpObserve; its result LiveData answers the saved-history check
     * started by the history button.
     */
    private val viewModel: SelectCourseSearchTypeViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { SelectCourseSearchTypeViewModel() },
            SelectCourseSearchTypeViewModel::class
        ).provide(this)
    }
    /**
     * Created on first use in setUpObserve; its premium plan LiveData feeds premiumPlanUser.
     */
    private val premiumPlanViewModel: PremiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { PremiumPlanViewModel(application) },
            PremiumPlanViewModel::class
        ).provide(this)
    }
    /**
     * Read from the launching intent through the Extra delegate; passed to each search screen as
     * START_FROM_COMPE, and also changes the header text and hides the free input button.
     */
    val isFromCompe by Extra<Boolean>()

    /**
     * Non-null only while a login dialog created here is open; it blocks a second dialog on
     * repeated taps and receives forwarded yes/no clicks. The login callback clears it.
     */
    private var mDialogLogin: DialogSocialLogin? = null
    /**
     * True only when the observed premium plan is non-null and available; false until the first
     * value arrives.
     */
    private var premiumPlanUser: Boolean = false

    private val mLoading: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    /**
     * Registered as a field, since the Activity Result API requires registration before the
     * activity starts. Only result code 1 is forwarded, and this screen then closes so the caller
     * gets the child's data directly; any other code leaves this screen open.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == 1) {
            setResult(1, it.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.also {
            it.lifecycleOwner = this
            setContentView(it.root)
            offsetStatusBarAndSystemBarHeight(it.root)
        }
        // The intent value is used on first launch; after recreation the saved value replaces it.
        // For example, launched from home it is true, onResume sends tracking and sets it false,
        // and after rotation the saved false keeps it from being sent again.
        viewModel.needTracking = intent.getBooleanExtra(PARAM_FROM_HOME, false)
        if (savedInstanceState != null) {
            viewModel.needTracking = savedInstanceState.getBoolean(PARAM_FROM_HOME)
        }
        setUpObserve()
        fetchContents()
    }

    override fun onResume() {
        super.onResume()
        // Resets these Input4SummaryActivity flags each time this screen comes to the front.
        Input4SummaryActivity.edit = false
        Input4SummaryActivity.scoreTemp = true
        if (viewModel.needTracking) {
            viewModel.needTracking = false
            Tracking.GolfCourseSelectMenuAd.send()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(PARAM_FROM_HOME, viewModel.needTracking)
    }

    /**
     * Vertical button dialogs opened here only carry OK buttons, so any result code just closes
     * the dialog.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
    }

    /**
     * Forwarding to mDialogLogin lets the login dialog handle yes/no dialogs that report to this
     * activity as their listener.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        sendCsScreenName()

        mDialogLogin?.onClickNegativeButton(resultCode, dismiss)
    }

    /**
     * The login dialog gets the click first; after that, the result code picks which settings
     * screen to open. Codes not listed here only close the dialog.
     */
    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()

        mDialogLogin?.onClickPositiveButton(resultCode, dismiss)

        when (resultCode) {
            DIALOG_LOCATION_OFF -> {
                sendCsScreenName()
                val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                startActivity(intent)
            }
            DIALOG_LOCATION_PERMISSION_ERROR -> {
                sendCsScreenName()
                val intent = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Package URI pointing the app details settings page at this app.
                    data = Uri.fromParts("package", packageName, null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                startActivity(intent)
            }
        }
    }

    /**
     * Function set up LiveData observe.
     */
    private fun setUpObserve() {
        // Either outcome first dismisses the loading dialog shown by the history button. True
        // opens the played-course search; anything else, including null, shows the no-saved-score
        // error.
        viewModel.result.observe(
            this
        ) {
            mLoading.dismiss()
            if (it == true) {
                val intent = Intent(this, Input1SearchPlayedGolfCourseActivity::class.java)
                intent.putExtra("START_FROM_COMPE", isFromCompe)
                startForResult.launch(intent)
            } else {
                val dialog = ErrorDialogFragment.newInstance(
                    getString(R.string.common_notice),
                    getString(R.string.sc_input_1_not_registered_score)
                )
                // showNow commits the fragment at once instead of queueing the transaction.
                dialog.showNow(supportFragmentManager, ErrorDialogFragment.tag)
                CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuOldScoreDialogNoScore.send()
            }
        }
        premiumPlanViewModel.premiumPlan().observe(
            this
        ) {
            // A null plan is treated as no premium plan.
            premiumPlanUser = it != null && it.isAvailable()
        }
    }

    /**
     * Function show information.
     */
    private fun fetchContents() {
        if (isFromCompe) {
            binding.headerView.also {
                it.setLeftButtonOnClick { finish() }
                it.setTextHeader(resources.getString(R.string.leader_board_input1_header))
            }
        } else {
            binding.headerView.setTextHeader(resources.getString(R.string.sc_input_1_header))
        }
        // The header setup below applies in both modes and sets the back button to finish this
        // screen.
        binding.headerView.setVisibleButton(true, false)
        binding.headerView.setLeftBackGround(R.drawable.button_back_selector)
        binding.headerView.setLeftButtonOnClick { finish() }
        binding.buttonInput1SearchByName.setOnClickListener {
            val intent = Intent(this, Input1SearchGolfCourseActivity::class.java)
            intent.putExtra("START_FROM_COMPE", isFromCompe)
            startForResult.launch(intent)
        }
        binding.buttonInput1SearchHistory.setOnClickListener {
            // Shown synchronously before the check starts, so the observer can always dismiss it.
            mLoading.showNow(supportFragmentManager, LoadingDialogFragment.tag)
            viewModel.validSavedScore()
        }
        binding.buttonGdoBooking.setOnClickListener {
            // Four cases: logged in with network launches the reserved search; logged in without
            // network shows a notice; logged out with network opens login; logged out without
            // network shows the logout error dialog.
            if (Utilities.isLogin()) {
                if (Utilities.isNetworkAvailable()) {
                    val intentBooking = Intent(this, Input1SearchReservedGolfCourseActivity::class.java)
                    intentBooking.putExtra("START_FROM_COMPE", isFromCompe)
                    startForResult.launch(intentBooking)
                } else {
                    val dialog = VerticalButtonDialogFragment.newInstance(
                        R.string.common_notice,
                        R.string.cm_no_internet_connection,
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                        )
                    )
                    dialog.show(supportFragmentManager, "network_error_dialog")
                }
            } else {
                if (Utilities.isNetworkAvailable()) {
                    // While a login dialog is already open, taps do nothing.
                    if (mDialogLogin == null) {
                        mDialogLogin = DialogSocialLogin(this)
                        // Runs when the login dialog finishes and ignores its argument; login is
                        // checked again, so the reserved search opens only if the user actually
                        // logged in.
                        val loginDialog = mDialogLogin?.createLoginDialog { _ ->
                            if (Utilities.isLogin()) {
                                val intent = Intent(this, Input1SearchReservedGolfCourseActivity::class.java)
                                intent.putExtra("START_FROM_COMPE", isFromCompe)
                                startForResult.launch(intent)
                            }
                            mDialogLogin = null
                        }
                        loginDialog?.show()
                        CSAnalytics.Screen.Login.send()
                    }
                } else {
                    val dialog = VerticalButtonDialogFragment.newInstance(
                        R.string.logout_error_dialog_title,
                        R.string.logout_error_dialog_body,
                        arrayOf(
                            VerticalButtonDialogItem.IdButton(R.string.common_ok, LOGOUT_ERROR_DIALOG_RESULT)
                        )
                    )
                    dialog.show(supportFragmentManager, "logout_error_dialog")
                }
            }
        }
        binding.buttonInput1Free.setOnClickListener {
            // Free input is blocked when checkExistedTemp reports existing data for either
            // argument, 1 or 5.
            if (AbstractScoreBankModel.checkExistedTemp(this, 1) ||
                AbstractScoreBankModel.checkExistedTemp(this, 5)
            ) {
                val dialog = VerticalButtonDialogFragment.newInstance(
                    R.string.common_notice,
                    R.string.common_error_registering_msg,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                    )
                )
                dialog.show(supportFragmentManager, "existed_temp_dialog")
            } else {
                val intentFree = Intent(this, Input2FreeActivity::class.java)
                // Started with the older API and request code 100, so its result skips the code-1
                // forwarding in startForResult.
                startActivityForResult(intentFree, 100)
            }
        }
        binding.buttonInput1NearBy.setOnClickListener {
            // With location services off, a yes/no dialog coded DIALOG_LOCATION_OFF appears, and
            // its positive button opens location settings; the permission check is skipped until
            // the user taps again.
            if (!MapUtils.isGetLocationInfoEnabled(this)) {
                val yesNoDialogFragment = YesNoDialogFragment.newInstance(
                    DIALOG_LOCATION_OFF,
                    R.string.permission_error_title_location_info,
                    R.string.permission_error_msg_location_info,
                    R.string.common_close,
                    R.string.permission_error_label_setting_change
                )
                yesNoDialogFragment.show(supportFragmentManager, Constant.DialogFragmentTag.COMMON_ALERT.value)
                CSAnalytics.Screen.ScoreInputGolfCourseSelectMenuTopDialogNearByGolfCourseLocationInfoOff.send()
                return@setOnClickListener
            }
            checkLocationPermission()
        }
        // Both events are sent on every onCreate, including recreation, unlike the ad event held
        // back by needTracking.
        Tracking.GolfCourseSelectMenu.send()
        Tracking.GolfCourseSelectMenuOld.send()
        // Free input is hidden in compe mode.
        binding.buttonInput1FreeLayout.setVisibility(
            if (isFromCompe) View.GONE else View.VISIBLE
        )
    }

    /**
     * check permission fine location
     */
    private fun checkLocationPermission() {
        // Build.VERSION_CODES.S is API 31, so Android 12 and later get the _31 wording; older
        // versions get _30.
        val informationDialogFragment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_location_31,
                R.string.permission_error_msg_location_31,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                )
            )
        } else {
            VerticalButtonDialogFragment.newInstance(
                R.string.permission_error_title_location_30,
                R.string.permission_error_msg_location_30,
                arrayOf(
                    VerticalButtonDialogItem.IdButton(R.string.common_ok, 0)
                )
            )
        }
        // Both variants use DIALOG_LOCATION_PERMISSION_ERROR, so a positive click opens this app's
        // settings page.
        val yesNoDialogFragment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            YesNoDialogFragment.newInstance(
                DIALOG_LOCATION_PERMISSION_ERROR,
                R.string.permission_error_title_location_31,
                R.string.permission_error_strong_msg_location_31,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        } else {
            YesNoDialogFragment.newInstance(
                DIALOG_LOCATION_PERMISSION_ERROR,
                R.string.permission_error_title_location_30,
                R.string.permission_error_strong_msg_location_30,
                R.string.common_close,
                R.string.permission_error_label_setting_change
            )
        }
        // BaseActivity runs the fine-location permission flow with the two dialogs built above;
        // allow is called when access is granted and opens the nearby course search.
        super.checkPermission(
            Permissions.ACCESS_FINE_LOCATION,
            object : FragmentActivityListener<SelectCourseSearchTypeActivity>(this, informationDialogFragment, yesNoDialogFragment) {
                override fun allow() {
                    val intent =
                        Intent(this@SelectCourseSearchTypeActivity, Input1SearchGolfCourseNearByActivity::class.java)
                    intent.putExtra("START_FROM_COMPE", isFromCompe)
                    startForResult.launch(intent)
                }
            }
        )
    }

    /**
     * When the error dialog closes, the screen name is sent again.
     */
    override fun onDismissDialog() {
        sendCsScreenName()
    }

    /**
     * Result codes let the shared dialog callbacks tell dialogs apart. PARAM_FROM_HOME is public
     * because callers use it as the intent extra key, and it is also the saved-state key.
     */
    companion object {
        private const val DIALOG_LOCATION_OFF = 0
        private const val DIALOG_LOCATION_PERMISSION_ERROR = 1
        private const val LOGOUT_ERROR_DIALOG_RESULT = 2

        const val PARAM_FROM_HOME = "PARAM_FROM_HOME"
    }
}
