/*
 * Shows the premium subscription offer: on creation it connects to Google Play billing, fetches
 * the current purchase, product details and purchase history, and fills the screen with price,
 * trial period and buttons. A purchase made through the view model's billing flow is saved and
 * granted. After that the activity finishes, opens the screen named in its extras, or first
 * downloads a course map through CourseMapDownloadController. The optional next Intent, built in
 * onCreate from the extras, is shared by back handling, goNext and goBackOrNext. The done flag,
 * checked under a lock, lets the forward navigation after a purchase run only once.
 */
package jp.co.fennevo.reserve.score.presentation.view.billing

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.util.Linkify
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient

import java.util.regex.Pattern

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.databinding.ActivityPremiumPlanBinding
import jp.co.fennevo.reserve.score.extension.Extra
import jp.co.fennevo.reserve.score.extension.launch
import jp.co.fennevo.reserve.score.extension.putExtra
import jp.co.fennevo.reserve.score.model.Input3Model
import jp.co.fennevo.reserve.score.model.billing.FirebaseEventModel
import jp.co.fennevo.reserve.score.model.input.score.OnRollBackScore
import jp.co.fennevo.reserve.score.presentation.common.BaseActivity
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownload
import jp.co.fennevo.reserve.score.presentation.common.coursemap.CourseMapDownloadController
import jp.co.fennevo.reserve.score.presentation.common.customview.Downloading
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.LoadingDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogClickListener
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogFragment
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.VerticalButtonDialogItem
import jp.co.fennevo.reserve.score.presentation.common.customview.dialog.YesNoDialogFragment
import jp.co.fennevo.reserve.score.presentation.view.coursemap.main.CourseMapActivity
import jp.co.fennevo.reserve.score.presentation.view.input.playinfo.Input2Select1stPlayerActivity
import jp.co.fennevo.reserve.score.presentation.view.input.score.Input3Activity
import jp.co.fennevo.reserve.score.presentation.view.login.DialogSocialLogin
import jp.co.fennevo.reserve.score.utils.tracking.Tracking
import jp.co.fennevo.reserve.score.viewmodel.GeneralAndroidViewModelFactory
import jp.co.fennevo.reserve.score.viewmodel.billing.PremiumPlanViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapDownloadViewModel
import jp.co.fennevo.reserve.score.viewmodel.coursemap.CourseMapMainViewModel
import jp.co.fennevo.reserve.score.viewmodel.input.playinfo.ScoreRoundTempData

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Implements the download, dialog and course-map callbacks so the shared
 * CourseMapDownloadController and the dialog fragments can report back here. YesNo and vertical
 * button results go either to the controller or to navigation.
 */
class PremiumPlanActivity : BaseActivity(), Downloading.AbortDownloadListener,
    VerticalButtonDialogClickListener, YesNoDialogFragment.YesNoDialogClickListener,
    CourseMapDownload {

    companion object {
        const val REQUEST_FROM_INPUT3_CODE = 3333
        /**
         * Keys of the intent extras read in onCreate. DISABLE_NEXT_ACTIVITY is stored inverted in
         * goFoward, so true stops goBackOrNext from moving forward.
         */
        const val DISABLE_NEXT_ACTIVITY = "DISABLE_NEXT_ACTIVITY"
        /**
         * When true, a purchase event alone does not navigate; only one made after pressing buy on
         * this screen does (see isAlreadyPurchaseEvent).
         */
        const val DISPLAY_ON_PURCHASED = "DISPLAY_ON_PURCHASED"
        /**
         * Fully qualified class name passed to Class.forName to build the next Intent.
         */
        const val NEXT_ACTIVITY_NAME = "NEXT_ACTIVITY_NAME"
        /**
         * When true, the course map download after purchase is skipped and the next screen opens
         * directly.
         */
        const val SKIP_MAP_DL = "SKIP_MAP_DL"
        /**
         * Size in density-independent pixels for the text after the first line break on the buy
         * buttons; AbsoluteSizeSpan is built with dip set to true.
         */
        private const val SIZE_TEXT_SMALL = 16
        /**
         * Result codes carried by the single OK button of the two error dialogs;
         * onResultVerticalButtonDialog tells them apart.
         */
        const val PRODUCT_NOT_FOUND_DIALOG = 1
        const val BILLING_ERROR_DIALOG = 2
    }

    /**
     * Screen tracking is sent from initialViews instead, guarded by shouldSendScreenTracking,
     * where the trial or regular event is chosen once purchase history is known.
     */
    override val isSendScreenOnResume: Boolean = false
    /**
     * Course id read from the extras; it is passed to the download controller and forwarded to the
     * next screen. It stays 0 when no extras exist.
     */
    private var gcId = 0
    private var roundDate = 0L
    /**
     * Target of forward navigation. It is null when no NEXT_ACTIVITY_NAME extra was given, and
     * then each forward path falls back to onBackPressed.
     */
    private var next: Intent? = null
    private var inputMode = 0
    private var isDisplayMode = false
    private var isSkipDl = false
    /**
     * Set only by onClickBuy; lets a purchase in display mode still navigate.
     */
    private var pressBuyButton = false
    private var dialogSocialLogin: DialogSocialLogin? = null
    val localIdOrScoreNo by Extra<String?>(null)
    val backToPreviousScreen by Extra(false)
    /**
     * False only when DISABLE_NEXT_ACTIVITY was true; goBackOrNext then goes back instead of
     * opening next.
     */
    private var goFoward: Boolean = true
    /**
     * Built lazily through the factory with the application, on first use in onCreate's
     * connectGooglePlay call.
     */
    override val premiumPlanViewModel: PremiumPlanViewModel by lazy {
        GeneralAndroidViewModelFactory(
            { PremiumPlanViewModel(application) },
            PremiumPlanViewModel::class
        ).provide(this)
    }
    override val courseMapDownloadViewModel: CourseMapDownloadViewModel by lazy {
        ViewModelProvider(this).get(CourseMapDownloadViewModel::class.java)
    }

    override val loadingDialog: LoadingDialogFragment by lazy { LoadingDialogFragment.newInstance() }
    private val binding by lazy { ActivityPremiumPlanBinding.inflate(layoutInflater) }
    /**
     * Created with this activity. It is set up in onCreate before any download or dialog use, and
     * its commonDialogHelper shows the shared error dialogs.
     */
    private val courseMapDownloadController = CourseMapDownloadController<PremiumPlanActivity>(this)
    override val downloadingDialog: Downloading = Downloading()
    /**
     * Guards isAlreadyPurchaseEvent so the post-purchase navigation starts once even if several
     * purchase events arrive.
     */
    private var done = false
    /**
     * Replay 1 keeps the latest connection result, so the collector started after
     * connectGooglePlay still receives it. With DROP_OLDEST an emit never suspends, and a newer
     * result replaces an unread one.
     */
    private val googlePlayConnectFlow =
        MutableSharedFlow<Boolean>(1, 1, BufferOverflow.DROP_OLDEST)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Intent extras win; the saved state bundle is used only when the intent carries none.
        val extraBundle = intent.extras ?: savedInstanceState

        if (extraBundle != null) {
            // The class name is resolved by reflection, so next can target any activity named by
            // the caller.
            next = extraBundle.getString(NEXT_ACTIVITY_NAME)?.let {
                Intent(this, Class.forName(it))
            }
            goFoward = !extraBundle.getBoolean(DISABLE_NEXT_ACTIVITY, false)
            isDisplayMode = extraBundle.getBoolean(DISPLAY_ON_PURCHASED, false)
            isSkipDl = extraBundle.getBoolean(SKIP_MAP_DL, false)
            gcId = extraBundle.getInt("SCORE_BANK_GC_ID_EXTRA")
            roundDate = extraBundle.getLong("SCORE_BANK_ROUND_DATE_EXTRA")
            inputMode = extraBundle.getInt("SCORE_BANK_INPUT_MODE_EXTRA")
            // Must follow the reads above: putExtraIntent copies gcId and inputMode from the
            // fields, not from the bundle.
            putExtraIntent(extraBundle)
        }
        setContentView(binding.root)
        offsetStatusBarAndSystemBarHeight(binding.root)
        initHeader(getString(R.string.billing_header), true, false)

        courseMapDownloadController.setUpCourseMapDownload()
        // The loader stays up until the connection collector below has fetched all billing data or
        // failed.
        loadingDialog.showNow(supportFragmentManager, LoadingDialogFragment.tag)
        // The connection result is emitted into googlePlayConnectFlow and consumed by the first
        // collector below.
        premiumPlanViewModel.connectGooglePlay(googlePlayConnectFlow)

        launch({
            googlePlayConnectFlow.collect { isConnected ->
                if (!isConnected) {
                    loadingDialog.dismiss()
                    courseMapDownloadController.commonDialogHelper.showGoogleLoginErrorDialog()
                } else {
                    // The three queries run one after another. All three must return OK, otherwise
                    // the not-found dialog appears.
                    val (responseCodePurchase, listPurchase) = premiumPlanViewModel.fetchPurchaseInfoSimple()
                    val (responseCodeProdDetails, listProdDetails) = premiumPlanViewModel.fetchProductInfoSimple()
                    val (responseCodePurchaseHis, listPurchaseHis) = premiumPlanViewModel.fetchPurchaseHistoryInfoSimple()

                    loadingDialog.dismiss()
                    when {
                        responseCodePurchase == BillingClient.BillingResponseCode.OK &&
                            responseCodeProdDetails == BillingClient.BillingResponseCode.OK &&
                            responseCodePurchaseHis == BillingClient.BillingResponseCode.OK -> {
                            // An existing purchase marks the user as already premium, and empty
                            // history selects the trial wording and image. For example, no
                            // purchase and no history gives the trial layout; no purchase with one
                            // past entry gives the regular buy layout.
                            val purchase = listPurchase.firstOrNull()
                            val purchaseHistory = listPurchaseHis ?: emptyList()
                            val productDistails = listProdDetails?.firstOrNull()
                            // Without product details there is no price or period to show.
                            if (productDistails == null) {
                                showPurchaseInfoNotFoundDialog()
                            } else {
                                initialViews(
                                    premiumPlanViewModel.productPrice(productDistails),
                                    premiumPlanViewModel.productPeriod(productDistails),
                                    purchaseHistory.isEmpty(),
                                    purchase != null
                                )
                                // The content is revealed only after initialViews has filled it.
                                binding.rootView.visibility = View.VISIBLE
                            }
                        }
                        else -> showPurchaseInfoNotFoundDialog()
                    }
                }
            }
        }, {
            loadingDialog.dismiss()
            showPurchaseInfoNotFoundDialog()
        })

        launch({
            // Handles results of the purchase flow started by onClickBuy.
            premiumPlanViewModel.billingFlow.collect { info ->
                if (!info.isConnectedGooglePlay) {
                    courseMapDownloadController.commonDialogHelper.showGoogleLoginErrorDialog()
                    return@collect
                }

                // A purchase in the second element is saved and its entitlement granted. Otherwise
                // the premium plan state is cleared, and the first element, a billing response
                // code, picks the error dialog in showError.
                info.purchaseInfo?.second?.let { purchase ->
                    premiumPlanViewModel.purchaseInsert(purchase)
                    premiumPlanViewModel.disburseNonConsumableEntitlement(purchase)
                } ?: kotlin.run {
                    premiumPlanViewModel.clearPremiumPlan()
                    info.purchaseInfo?.let { showError(it.first) }
                    return@collect
                }

                // Reached only after a purchase was stored: the purchase event is recorded and
                // post-purchase navigation runs.
                premiumPlanViewModel.referPurchaseLink(FirebaseEventModel.Event.PurchasePlan)
                isAlreadyPurchaseEvent()
            }
        }, {
            courseMapDownloadController.commonDialogHelper.showGoogleLoginErrorDialog()
        })

        // Registered with this activity as owner, so the callback follows its lifecycle; goNext
        // and goBackOrNext also reach it through onBackPressed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                next?.let {
                    // The pending score is rolled back only when returning to score input (mode 0)
                    // or to the first-player selection screen
                    if (it.component?.className != Input3Activity::class.java.name ||
                        inputMode != 0
                    ) {
                        // Trace: next on Input3Activity with inputMode 0 skips both ifs and rolls
                        // back. Next on Input3Activity with inputMode 1 passes the first test and,
                        // not being Input2Select1stPlayerActivity, finishes without rollback. Any
                        // other target except Input2Select1stPlayerActivity also finishes at once.
                        if (it.component?.className != Input2Select1stPlayerActivity::class.java.name) {
                            finish()
                            return
                        }
                    }
                    OnRollBackScore(this@PremiumPlanActivity, localIdOrScoreNo).execute()
                }
                // Reached when next is null or after the rollback; the screen simply closes.
                finish()
            }
        })
    }

    /**
     * Both YesNo buttons close the dialog first, then let the controller act on the result code
     * for gcId. The boolean tells the controller which button was chosen.
     */
    override fun onClickNegativeButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        courseMapDownloadController.onClickYesNoDialog(gcId, resultCode, false)
    }

    override fun onClickPositiveButton(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        courseMapDownloadController.onClickYesNoDialog(gcId, resultCode, true)
    }

    /**
     * Decides where to go after a purchase has been stored.
     */
    internal fun isAlreadyPurchaseEvent() {
        // backToPreviousScreen returns the user right away, skipping both the display-mode check
        // and the download.
        if (backToPreviousScreen) {
            finish()
        } else {
            // In display mode, a purchase not started from this screen's buy button leaves the
            // user here.
            if (!isDisplayMode || pressBuyButton) {
                synchronized(this) {
                    // The lock and the done flag let only the first caller continue; later
                    // purchase events do nothing.
                    if (!done) {
                        done = true
                        // With no next, goNext falls back to onBackPressed. Otherwise the course
                        // map for gcId is downloaded first unless isSkipDl is set;
                        // onCourseMapDownloadSuccess then calls goNext and
                        // onCourseMapDownloadFailure calls goBackOrNext.
                        if (next == null) {
                            goNext()
                        } else if (isSkipDl) {
                            goNext()
                        } else {
                            launch(
                                {
                                    courseMapDownloadController.startCourseMapDownloadProcess(gcId)
                                },
                                {
                                    // The error lambda only hides the loader; done stays true, so
                                    // a later purchase event starts nothing.
                                    loadingDialog.dismiss()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Called by the Downloading dialog when the user aborts; the controller cancels the download
     * in progress.
     */
    override fun abortDownload() = courseMapDownloadController.cancelDownload()

    /**
     * The not-found dialog leads on through goBackOrNext. The purchase error dialog only closes,
     * leaving the screen open for another try. Any other code comes from the controller's own
     * dialogs and goes back to it.
     */
    override fun onResultVerticalButtonDialog(resultCode: Int, dismiss: () -> Unit) {
        dismiss()
        if (resultCode == PRODUCT_NOT_FOUND_DIALOG) {
            goBackOrNext()
        } else if (resultCode != BILLING_ERROR_DIALOG) {
            courseMapDownloadController.onClickVerticalButtonDialog(resultCode)
        }
    }

    /**
     * Fills the screen from the fetched price and period. A premium user sees the purchased
     * notice, while all buy buttons and the first link block are hidden. Otherwise both button
     * blocks get trial or buy wording, and the notices mention the price.
     */
    internal fun initialViews(
        price: String,
        period: String,
        isFirstTimePremiumPlan: Boolean,
        isAvailablePremiumPlanUser: Boolean
    ) {
        if (isAvailablePremiumPlanUser) {
            with(binding) {
                noticeText1.visibility = View.GONE
                // String.format inserts the price into the resource text.
                noticeText2.text = String.format(
                    getString(R.string.billing_notice_text_purchased),
                    price
                )
                includeLinks1.root.visibility = View.GONE
                topImage.setImageResource(R.drawable.premium02_main_aos)
                arrayOf(includeButtons1, includeButtons2).forEach { it.root.visibility = View.GONE }
            }
        } else {
            with(binding) {
                if (isFirstTimePremiumPlan) {
                    // The screen event is sent once, and its variant depends on whether a trial is
                    // offered.
                    if (shouldSendScreenTracking) {
                        shouldSendScreenTracking = false
                        Tracking.PremiumInfoTrial.send()
                    }
                    topImage.setImageResource(R.drawable.premium01_main_aos)
                } else {
                    if (shouldSendScreenTracking) {
                        shouldSendScreenTracking = false
                        Tracking.PremiumInfo.send()
                    }
                    topImage.setImageResource(R.drawable.premium02_main_aos)
                }
                // Both button blocks get the same text and listeners. The trial flag is captured
                // so the click handlers send the matching tracking event.
                arrayOf(includeButtons1, includeButtons2).forEach { btnLayoutBinding ->
                    val buttonText = if (isFirstTimePremiumPlan) {
                        String.format(
                            getString(R.string.billing_button_trial),
                            period,
                            price
                        )
                    } else {
                        String.format(
                            getString(R.string.billing_button_buy),
                            price
                        )
                    }

                    // Text after the first line break is drawn smaller
                    val span = SpannableString(buttonText)
                    // Worked example: for the text "Trial\nPrice" the newline is at index 5, so
                    // the span covers indices 5 to 11, the break and the second line, drawn at 16
                    // dip.
                    val lineBreakPosition =
                        buttonText.indexOfFirst { it == '\n' }
                    span.setSpan(
                        AbsoluteSizeSpan(
                            SIZE_TEXT_SMALL,
                            true
                        ),
                        lineBreakPosition,
                        buttonText.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    btnLayoutBinding.buttonBuyText.text = span

                    btnLayoutBinding.buttonBuy.setOnClickListener { onClickBuy(isFirstTimePremiumPlan) }
                    btnLayoutBinding.buttonDontBuy.setOnClickListener { onClickDontBuy(isFirstTimePremiumPlan) }
                }
                arrayOf(noticeText1, noticeText2).forEach {
                    if (isFirstTimePremiumPlan) {
                        it.text = String.format(
                            getString(R.string.billing_notice_text_trial),
                            price
                        )
                    } else {
                        it.text = String.format(
                            getString(R.string.billing_notice_text),
                            price
                        )
                    }
                }
            }
        }
        // Both link blocks are linked even when the first is hidden. Each Linkify call searches
        // its view for the resource text compiled as a regex, and the transform filter turns every
        // match into a link to one fixed address.
        arrayOf(binding.includeLinks1, binding.includeLinks2).forEach { linksLayoutBinding ->
            with(linksLayoutBinding) {
                Linkify.addLinks(
                    linkTerms,
                    Pattern.compile(getString(R.string.common_premium_terms)),
                    null,
                    null,
                    { _, _ -> "https://company.example/kiyaku/id=3240" }
                )
                Linkify.addLinks(
                    linkPolicy,
                    Pattern.compile(getString(R.string.common_privacy_policy)),
                    null,
                    null,
                    { _, _ -> "https://company.example/kiyaku/id=1629" }
                )
                Linkify.addLinks(
                    linkLaws,
                    Pattern.compile(getString(R.string.common_laws)),
                    null, null,
                    { _, _ -> "https://company.example/kiyaku/id=21" }
                )
            }
        }
    }

    /**
     * Opens next and closes this screen; without next it goes through the back callback, which
     * then just finishes.
     */
    private fun goNext() {
        next?.let {
            startActivity(it)
            finish()
        } ?: onBackPressed()
    }

    /**
     * Used when the user declines, the product is missing or the download fails. With next set and
     * goFoward false it goes back, running the back callback and its possible rollback. Otherwise
     * next opens with the course map turned off.
     */
    private fun goBackOrNext() {
        next?.let {
            if (!goFoward) {
                onBackPressed()
                return
            }
            setCourseMapOff()
            startActivity(it)
            finish()
        } ?: onBackPressed()
    }

    /**
     * Overwrites the forwarded course-map flags, so next opens with both set to false even if the
     * caller had set them true.
     */
    private fun setCourseMapOff() {
        next?.apply {
            putExtra("PARAM_USE_COURSE_MAP", false)
            putExtra("PARAM_DIRECT_DISP_COURSE_MAP", false)
        }
    }

    /**
     * When the view model reports an out-of-service notice, the notice is shown and no purchase
     * starts. Otherwise the buy buttons are disabled around the call that starts the purchase
     * flow, whose result arrives later through billingFlow.
     */
    private fun onClickBuy(isFirstTimePremiumPlan: Boolean) {
        premiumPlanViewModel.premiumPlanOutOfServiceInfo?.let {
            courseMapDownloadController.commonDialogHelper.showOutOfService(it)
        } ?: kotlin.run {
            pressBuyButton = true
            arrayOf(binding.includeButtons1, binding.includeButtons2).forEach {
                it.buttonBuy.isEnabled = false
            }
            if (isFirstTimePremiumPlan) Tracking.PremiumInfoTrialPurchase.send() else Tracking.PremiumInfoPurchase.send()
            premiumPlanViewModel.billing(this)
            arrayOf(binding.includeButtons1, binding.includeButtons2).forEach {
                it.buttonBuy.isEnabled = true
            }
        }
    }

    /**
     * Records the decline for the offered variant, then leaves the way goBackOrNext decides.
     */
    private fun onClickDontBuy(isFirstTimePremiumPlan: Boolean) {
        if (isFirstTimePremiumPlan) Tracking.PremiumInfoTrialCancel.send() else Tracking.PremiumInfoCancel.send()
        goBackOrNext()
    }

    /**
     * Copies the caller's context into next so the target screen gets the same data it was given.
     * FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward and closes the
     * screens above it. Missing keys fall back to the getters' defaults: 0 for ints, false for
     * booleans, null for strings and serializables, and -1 for the two round dates.
     */
    private fun putExtraIntent(extraBundle: Bundle) {
        next?.apply {
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            putExtra("DB_TYPE", extraBundle.getInt("DB_TYPE"))
            putExtra("TEE_NO", extraBundle.getInt("TEE_NO"))
            putExtra("SCORE_BANK_INPUT_MODE_EXTRA", inputMode)
            putExtra("SCORE_BANK_TYPE", extraBundle.getInt("SCORE_BANK_TYPE", 0))
            putExtra("SCORE_BANK_COMPE_CODE", extraBundle.getString("SCORE_BANK_COMPE_CODE"))
            putExtra("SCORE_BANK_COMPE_OWNER", extraBundle.getString("SCORE_BANK_COMPE_OWNER"))
            putExtra("SCORE_BANK_GC_ID_EXTRA", gcId)
            putExtra("SCORE_BANK_GC_IDX_EXTRA", extraBundle.getInt("SCORE_BANK_GC_IDX_EXTRA", 0))
            putExtra("ROUND_PLUS_EVENT_ID", extraBundle.getString("ROUND_PLUS_EVENT_ID"))
            putExtra("ROUND_PLUS_GDO_USER_ID", extraBundle.getString("ROUND_PLUS_GDO_USER_ID"))
            putExtra("SCORE_BANK_HOLE_ID_NO_EXTRA", extraBundle.getInt("SCORE_BANK_HOLE_ID_NO_EXTRA"))
            putExtra("SCORE_BANK_ROUND_DATE_EXTRA", extraBundle.getLong("SCORE_BANK_ROUND_DATE_EXTRA", -1))
            putExtra(
                "SCORE_BANK_ROUND_DATE_MASTER_EXTRA",
                extraBundle.getLong("SCORE_BANK_ROUND_DATE_MASTER_EXTRA", -1)
            )
            putExtra("SCORE_BANK_HISTORY", extraBundle.getBoolean("SCORE_BANK_HISTORY"))
            putExtra("PARAM_USE_COURSE_MAP", extraBundle.getBoolean("PARAM_USE_COURSE_MAP"))
            putExtra(
                "PARAM_DIRECT_DISP_COURSE_MAP",
                extraBundle.getBoolean("PARAM_DIRECT_DISP_COURSE_MAP")
            )
            putExtra("SCORE_BANK_USER_NAME_EXTRA", extraBundle.getString("SCORE_BANK_USER_NAME_EXTRA"))
            putExtra("EXTRAS_MEMBER1", extraBundle.getString("EXTRAS_MEMBER1"))
            putExtra("EXTRAS_MEMBER2", extraBundle.getString("EXTRAS_MEMBER2"))
            putExtra("EXTRAS_MEMBER3", extraBundle.getString("EXTRAS_MEMBER3"))
            putExtra("EXTRAS_ROLLBACK", extraBundle.getBoolean("EXTRAS_ROLLBACK"))
            putExtra("PARAM_IS_INPUT_COMPLETED", extraBundle.getBoolean("PARAM_IS_INPUT_COMPLETED"))
            putExtra("PARAM_RESET_RESUME_INFO_PATTERN", extraBundle.getSerializable("PARAM_RESET_RESUME_INFO_PATTERN"))
            putExtra("LEADER_BOARD_BODY", extraBundle.getString("LEADER_BOARD_BODY"))
            putExtra(
                "SCORE_BANK_DUPLICATE_MEMBER",
                extraBundle.getString("SCORE_BANK_DUPLICATE_MEMBER")
            )
            putExtra(
                "SCORE_BANK_DUPLICATE_MEMBER_SCORES",
                extraBundle.getString("SCORE_BANK_DUPLICATE_MEMBER_SCORES")
            )
            putExtra("MODIFY_FLAG", extraBundle.getInt("MODIFY_FLAG"))
            // The as? casts give null instead of throwing when the stored value has another type.
            putExtra(
                "PARAM_SCORE_ENTITY_LIST",
                extraBundle.getSerializable("PARAM_SCORE_ENTITY_LIST") as? java.util.ArrayList<*>
            )
            putExtra(
                "PARAM_INPUT3_MODEL",
                extraBundle.getSerializable("PARAM_INPUT3_MODEL") as? Input3Model
            )
            putExtra("PARAM_MODIFY_DATE", extraBundle.getLong("PARAM_MODIFY_DATE"))
            putExtra(
                "PARAM_FRONT_COURSE_INFO",
                extraBundle.getSerializable("PARAM_FRONT_COURSE_INFO") as? CourseMapMainViewModel.SelectedCourseInfo
            )
            putExtra(
                "PARAM_BACK_COURSE_INFO",
                extraBundle.getSerializable("PARAM_BACK_COURSE_INFO") as? CourseMapMainViewModel.SelectedCourseInfo
            )
            putExtra(
                "PARAM_EXTRA_COURSE_INFO",
                extraBundle.getSerializable("PARAM_EXTRA_COURSE_INFO") as? CourseMapMainViewModel.SelectedCourseInfo
            )
            putExtra(
                "PARAM_TEE_NO",
                extraBundle.getInt("PARAM_TEE_NO")
            )
            putExtra(
                "PARAM_IS_KEEP_CARRY_AND_PIN_POSITION",
                extraBundle.getBoolean("PARAM_IS_KEEP_CARRY_AND_PIN_POSITION")
            )
            // The keys here are property references; the read side uses each property's name as
            // the key.
            putExtra(CourseMapActivity::menuKeyType, extraBundle.getInt(CourseMapActivity::menuKeyType.name))
            putExtra(Input3Activity::localIdOrScoreNo, localIdOrScoreNo)
            putExtra(
                Input2Select1stPlayerActivity::roundTempData,
                extraBundle.getSerializable(Input2Select1stPlayerActivity::roundTempData.name) as? ScoreRoundTempData
            )
            putExtra(
                Input2Select1stPlayerActivity::isValidExtraRound,
                extraBundle.getBoolean(Input2Select1stPlayerActivity::isValidExtraRound.name)
            )
        }
    }

    /**
     * Maps a billing response code to a dialog: connection-type failures get the login error
     * dialog, and item or generic errors get the purchase error dialog. Any other code, including
     * null and a user cancellation, shows nothing.
     */
    internal fun showError(errorCodePurchase: Int?) {
        when (errorCodePurchase) {
            BillingClient.BillingResponseCode.SERVICE_TIMEOUT,
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                courseMapDownloadController.commonDialogHelper.showGoogleLoginErrorDialog()
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR -> {
                val dialog = VerticalButtonDialogFragment.newInstance(
                    R.string.billing_dialog_purchase_error_title,
                    R.string.billing_dialog_purchase_error_content,
                    arrayOf(
                        VerticalButtonDialogItem.IdButton(
                            R.string.common_ok,
                            BILLING_ERROR_DIALOG
                        )
                    )
                )
                dialog.show(supportFragmentManager, "billing_dialog_purchase_error_dialog")
            }
        }
    }

    /**
     * Download callbacks from the controller: success opens next, and failure goes on without the
     * course map through goBackOrNext.
     */
    override fun onCourseMapDownloadSuccess() {
        goNext()
    }

    override fun onCourseMapDownloadFailure() {
        goBackOrNext()
    }

    /**
     * A new dialog is created on each call and kept in the field, replacing any earlier one.
     */
    override fun dialogSocialLogin(): DialogSocialLogin {
        dialogSocialLogin = DialogSocialLogin(this)
        return dialogSocialLogin!!
    }

    /**
     * Its OK button carries PRODUCT_NOT_FOUND_DIALOG, so closing it leads to goBackOrNext.
     */
    internal fun showPurchaseInfoNotFoundDialog() {
        val dialog = VerticalButtonDialogFragment.newInstance(
            R.string.billing_dialog_purchase_info_not_found_title,
            R.string.billing_dialog_purchase_info_not_found_body,
            arrayOf(
                VerticalButtonDialogItem.IdButton(
                    R.string.common_ok,
                    PRODUCT_NOT_FOUND_DIALOG
                )
            )
        )
        dialog.show(supportFragmentManager, "billing_dialog_product_not_found")
    }
}
