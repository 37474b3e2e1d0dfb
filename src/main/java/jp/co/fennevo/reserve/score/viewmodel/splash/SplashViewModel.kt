/*
 * Runs the splash-time start-up work: it opens and checks the local database, applies one-time
 * data resets, refreshes login state, downloads the course-map allow list, copies the home
 * background image and picks a maintenance notice to show. refresh starts this work on one IO
 * coroutine, first the database steps and then the network steps. Results reach the screen through
 * the startAppFailure and maintainInfo LiveData and the requireLogout flag. The auto-recovery and
 * score date patch calls are separate suspend entry points that the caller invokes, and most of
 * them delegate to AutoRecoveryModel or ScoreDatePatch.
 */
package jp.co.fennevo.reserve.score.viewmodel.splash

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.syrivik.lib.GDPRChecker
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import java.io.File
import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AppNotice
import jp.co.fennevo.reserve.score.entity.dto.Databasable
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankAnalysis
import jp.co.fennevo.reserve.score.entity.dto.ScoreBankDetail
import jp.co.fennevo.reserve.score.model.AutoRecoveryModel
import jp.co.fennevo.reserve.score.model.compe.ConnectionChangeReceiver
import jp.co.fennevo.reserve.score.model.home.SaveBackgroundImage
import jp.co.fennevo.reserve.score.model.social.login.LoginSession
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.AppNoticeRepository
import jp.co.fennevo.reserve.score.repository.ClubItemModel
import jp.co.fennevo.reserve.score.repository.GDOWebService
import jp.co.fennevo.reserve.score.repository.RetrofitApi
import jp.co.fennevo.reserve.score.repository.SyncWebService
import jp.co.fennevo.reserve.score.repository.database.DataBaseTransactionManager
import jp.co.fennevo.reserve.score.repository.database.DatabaseHelper
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.repository.xmlparser.Allows
import jp.co.fennevo.reserve.score.utils.ConfigURL
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PackageUtils
import jp.co.fennevo.reserve.score.utils.Utilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import unnamed.ScoreDatePatch

/**
 * SplashViewModel
 * 1. スプラッシュ画面表示via初期化
 * 2. 初回ユーザーであれば背景画像をコピー
 * 3. オートリカバリ全般
 */
class SplashViewModel(
    private val autoRecoveryModel: AutoRecoveryModel = AutoRecoveryModel()
) : AndroidViewModel(ScoreApplication.getInstance()) {
    /**
     * Holds the notice picked by showDialogFromAppNotice; null means no notice is to be shown,
     * either because none qualifies or because the server sent no notice data.
     */
    val maintainInfo = MutableLiveData<AppNotice?>()
    /**
     * Set to true, via postValue from the IO coroutine, when the database cannot be opened or
     * prepared in refresh.
     */
    val startAppFailure = MutableLiveData(false)
    /**
     * A plain field that becomes true only when refreshing the login token throws
     * GDOWebService.ApiCallException, so it must be read after refresh's work has run.
     */
    var requireLogout = false
    private val prefs = AppSharedPreferences()
    var openMainActivity = false
    private val scoreDatePatch = ScoreDatePatch()

    /**
     * Stores today's time so isShouldRunScoreDatePatch can skip further runs on the same day.
     */
    fun updateScoreDatePatchLastRunDate() {
        AppSharedPreferences().patch3930LastRunDate = DateTimeUtils.today().timeInMillis
    }

    /**
     * All three conditions must hold: the patch is not marked finished, it has not already run
     * today, and there is at least one target score. For example, a run recorded this morning
     * makes this false until the next calendar day.
     */
    fun isShouldRunScoreDatePatch(targetScoreListData: ScoreDatePatch.TargetScoreListData): Boolean {
        return !AppSharedPreferences().patch3930Finished2
            && !DateTimeUtils.isSameDay(AppSharedPreferences().patch3930LastRunDate, DateTimeUtils.today().timeInMillis)
            && targetScoreListData.count() > 0
    }

    /**
     * Delegates the decision to ScoreDatePatch, passing both the bank score list and the free
     * score list from the target data.
     */
    fun isShouldCallGetScoreListAPI(targetScoreListData: ScoreDatePatch.TargetScoreListData): Boolean {
        return scoreDatePatch.isShouldCallGetScoreList(
            targetScoreListData.scoreBankList,
            targetScoreListData.scoreBankFreeList
        )
    }

    fun scoreDatePatchTargetScoreListData(): ScoreDatePatch.TargetScoreListData {
        return scoreDatePatch.targetScoreListData()
    }

    /**
     * GDPRの同意を表示するか
     */
    fun isShowConfirmGdprDialog(): Boolean {
        return GDPRChecker.isInTimeZone() && !prefs.PREF_KEY_AGREE_GDPR
    }
    suspend fun runScoreDatePatch(): ScoreDatePatch.Result = scoreDatePatch.recovery()

    /** 「エラー泣く動作可能」 */
    suspend fun roundTxtCommitToScoreTemp(): Result<Unit> = ignoreException {
        autoRecoveryModel.roundTxtCommitToScoreTemp(getApplication())
    }
    /**
     * These wrappers return a Result instead of throwing, so a failed step is logged and the
     * caller can go on to the next one.
     */
    suspend fun correctScoreBankIdx(): Result<Unit> = ignoreException {
        autoRecoveryModel.correctScoreBankIdx()
    }
    suspend fun recover(): Result<Unit> = ignoreException {
        autoRecoveryModel.recover()
    }
    /**
     * Unlike the wrappers above, these three are not wrapped in ignoreException, so any exception
     * propagates to the caller.
     */
    suspend fun recoverMemberId() { autoRecoveryModel.recoverMemberId() }
    suspend fun recoverLocalId() { autoRecoveryModel.recoverLocalScoreId() }
    suspend fun recoverFreeTempHonor() { autoRecoveryModel.recoverFreeTempHonor() }

    fun refresh(screenWidth: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Opening the database comes first because the two error checks below inspect the
                // outcome of this open.
                DatabaseHelper.getReadableDatabase(getApplication())

                if (DatabaseHelper.checkErrorStorage() || DatabaseHelper.checkErrorCopyDataBase()) {
                    startAppFailure.postValue(true)
                    return@launch
                }
                // Table creation and the two one-time resets run only after the storage checks
                // pass. A Throwable from any of them marks start-up as failed and skips all the
                // network steps.
                ClubItemModel.createClubItemTable(getApplication())
                clearScoreDetail()
                updateAnalysisCalculatedFlg()
            } catch (e: Throwable) {
                startAppFailure.postValue(true)
                Firebase.crashlytics.recordException(e)
                e.printStackTrace()
                return@launch
            }

            // From here on, the steps run in order on the same IO coroutine. The token refresh and
            // the maintenance fetch call blocking service methods directly, while the allow-list
            // download is enqueued and finishes on its own.
            ConnectionChangeReceiver.registerNetworkCallback(ScoreApplication.getInstance())
            refreshLoginToken()
            getCourseMapAllow()
            copyHomeBackgroundImage(screenWidth)
            fetchMaintainInfo()
        }
    }

    /** 「例外無視」  */
    private suspend fun ignoreException(exec: suspend () -> Unit): Result<Unit> = runCatching { exec() }
        .onFailure {
            Firebase.crashlytics.recordException(it)
            it.printStackTrace()
    }

    /** 背景画像のコピー  */
    private fun copyHomeBackgroundImage(screenWidth: Int) {
        val application = getApplication<Application>()
        // The leading slash in the child path still resolves under filesDir, so the check and the
        // copy use the app's private files area.
        val bgImage = File(application.filesDir, "/images/home/bg_image.png")
        // The copy happens only while the image is absent, so later launches keep the existing
        // file. The raw stream is closed by use even if SaveBackgroundImage throws.
        if (!bgImage.exists()) {
            application.resources.openRawResource(R.raw.home_bg_image).use {
                SaveBackgroundImage.run(it, screenWidth)
            }
        }
    }

    /**
     *  コースマップのホワイトリストをダウンロード。
     **/
    private fun getCourseMapAllow() {
        // A separate Retrofit instance with the TikXml converter is built because the allow list
        // is parsed as XML into Allows.
        val retrofit = Retrofit.Builder()
            .baseUrl(ConfigURL.getInstance().baseUrl)
            .addConverterFactory(TikXmlConverterFactory.create())
            .build()
        val courseMapAllowsPath = ConfigURL.getInstance().courseMapAllowsUrl
        retrofit
            .create(RetrofitApi::class.java)
            .getCourseMapAllows(courseMapAllowsPath)
            .enqueue(object : Callback<Allows?> {
                override fun onResponse(call: Call<Allows?>, response: Response<Allows?>) {
                    // response.body() is null for an unsuccessful HTTP status, so a server error
                    // also clears the stored allow list.
                    AppSharedPreferences().COURSE_MAP_WHITE_LIST = response.body()
                }

                override fun onFailure(call: Call<Allows?>, t: Throwable) {
                    AppSharedPreferences().COURSE_MAP_WHITE_LIST = null
                }
            })
    }

    /*
     * 同期系通信 ----------------------------------------------------------------------
     * 1. 認証・同期のトークンを初期化
     * 2. メンテナンス情報の更新
     */
    /** ログインのトークンをリフレッシュ  */
    private fun refreshLoginToken() {
        try {
            // The token is force-expired and the stored course expiry is reset to 0 before asking
            // the server for a fresh token.
            LoginSession.getInstance().forceExpireToken()
            AppSharedPreferences().COURSE_EXPRIXE_DATE = 0
            SyncWebService.getInstance().getFreshToken(
                getApplication(),
                ConfigURL.getInstance().clientSecret,
                ConfigURL.getInstance().clientId,
                ConfigURL.getInstance().rootApiHttps + "/MM/refreshToken"
            )
        } catch (e: GDOWebService.ApiCallException) {
            requireLogout = true
        }
    }

    /**
     * メンテナンス情報の更新
     */
    private fun fetchMaintainInfo() {
        // The fetch happens before the transaction opens, so the network wait does not hold the
        // database transaction.
        val maintainContent = SyncWebService.getInstance()
            .getMaintainContent(ConfigURL.getInstance().maintainUrl)
        DataBaseTransactionManager.execute(getApplication()) { executor ->
            if ( maintainContent != null) {
                val getAppNoticeHandler =
                    SyncScoreModelJava.getInstance().getGetAppNoticeHandler(maintainContent)
                if (getAppNoticeHandler.appNoticeList != null
                    && !getAppNoticeHandler.appNoticeList.isEmpty()
                ) {
                    // Upserting the received notices and then deleting every notice not in that
                    // list leaves the table matching the server, while rows that persist keep
                    // their stored fields for showDialogFromAppNotice to read.
                    AppNoticeRepository.insertOrUpdateAppNotice(
                        getApplication(),
                        executor,
                        getAppNoticeHandler.appNoticeList
                    )

                    AppNoticeRepository.deleteAppNoticeExceptArgument(
                        getApplication(),
                        executor,
                        getAppNoticeHandler.appNoticeList
                    )
                    showDialogFromAppNotice()
                } else {
                    // サーバー設定でdata要素が存在しないケース
                    AppNoticeRepository.deleteAllAppNotice(getApplication(), executor)
                    maintainInfo.postValue(null)
                }
            } else {
                // レスポンスが帰ってこないケース
                showDialogFromAppNotice()
            }
        }
    }

    private fun showDialogFromAppNotice() {
        val selectionList = DatabaseManager.getSelectionList(
            getApplication(),
            AppNotice::class.java,
            null,
            null,
            null
        )
        if (selectionList != null) {
            for (row in selectionList) {
                val appNotice = row as AppNotice
                // A notice qualifies only if the current time is within its start and end times,
                // the app version lies between android_min and android_max, and it has been shown
                // fewer than times times.
                val isInTimeWindow: Boolean = DateTimeUtils.compareTime(
                    appNotice.start_time,
                    appNotice.end_time
                )
                val appVersion = Utilities.getInstance().getAppVersion(getApplication())
                val isInVersionRange: Boolean = PackageUtils.compareVersionName(
                    appNotice.android_min,
                    appVersion,
                    appNotice.android_max
                )
                // For example, with times 3 and show_count 2 the notice is shown and show_count
                // becomes 3; on the next launch 3 > 3 is false and it is skipped.
                val isUnderShowLimit = appNotice.times > appNotice.show_count
                if (isInTimeWindow && isInVersionRange && isUnderShowLimit) {
                    // The first qualifying row in the order returned by the query wins. Its count
                    // is persisted in its own transaction before posting, and the loop stops so
                    // only one notice is shown.
                    appNotice.show_count = appNotice.show_count + 1
                    DataBaseTransactionManager.execute(getApplication()) { executor ->
                        AppNoticeRepository.updateAppNotice(executor, appNotice)
                    }
                    maintainInfo.postValue(appNotice)
                    return
                }
            }
        }
        maintainInfo.postValue(null)
    }

    /** ユーザーがもつ全スコアの1〜9ホールのパー/ヤード/ホールNO/HDCPを削除 */
    private fun clearScoreDetail() {
        // The reset runs once per install, because the flag is set at the end whether or not any
        // rows were found.
        if (AppSharedPreferences().SCORE_DETAIL_PAR_YARD_RESET_FLG) return
        val selectionList = DatabaseManager.getSelectionList(
            getApplication(),
            ScoreBankDetail::class.java,
            null,
            null,
            null
        )
        if (selectionList != null) {
            for (o in selectionList) {
                if (o is ScoreBankDetail) {
                    // Holes 1 to 9 get par, hole number and yard set to 0 and HDCP set to an empty
                    // string, and each row is written back individually.
                    for (i in 1..9) {
                        o.setPar(i, 0)
                        o.setHoleNo(i, 0)
                        o.setHdcpNo(i, "")
                        o.setYard(i, 0)
                    }
                    DatabaseManager.update(getApplication(), o)
                }
            }
        }
        AppSharedPreferences().SCORE_DETAIL_PAR_YARD_RESET_FLG = true
    }

    private val isUpdated: Boolean
        get() {
            val versionCode: String = Utilities.getVersionCode()
            // This is true whenever the stored analysis version differs from the current version
            // code, including on first launch when none has been stored yet.
            return AppSharedPreferences().PREF_SCORE_ANALYSIS_VERSION != versionCode
        }

    /** バージョン更新時、全スコア分析の計算済みフラグを0に戻す */
    private fun updateAnalysisCalculatedFlg() {
        if (isUpdated) {
            val selectionList = DatabaseManager.getSelectionList(
                getApplication(),
                ScoreBankAnalysis::class.java,
                null,
                null,
                null
            )
            if (selectionList != null) {
                if (selectionList.isNotEmpty()) {
                    for (data in selectionList) {
                        if (data is ScoreBankAnalysis) {
                            // Setting calculated_flg to 0 marks every stored analysis row as
                            // needing recalculation after an app version change.
                            data.calculated_flg = 0
                            DatabaseManager.update(getApplication(), data)
                        }
                    }
                }
                // The new version is recorded only when the query returned a list, even an empty
                // one. A null list leaves the version unchanged, so the reset is attempted again
                // on the next launch.
                val versionCode: String = Utilities.getVersionCode()
                AppSharedPreferences().PREF_SCORE_ANALYSIS_VERSION = versionCode
            }
        }
    }

}
