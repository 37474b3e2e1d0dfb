/*
 * Builds the data for a score-card photo screen and saves the finished picture. After setInfo
 * stores the launch parameters, loadFreeScoreData or loadNormalScoreData reads the score bank,
 * posts course names and in/out labels, and then calls loadScorePhotoInfo to fill viewInfo with
 * per-half totals and per-hole score marks. Photos are decoded at a reduced size and rotated
 * upright using their Exif orientation. The finished image is saved either to a file path followed
 * by a media-scan broadcast, or through a MediaStore insert. Frame, font colour and tee display
 * settings are read from and written to AppSharedPreferences.
 */
package jp.co.fennevo.reserve.score.viewmodel.photo

import android.app.Application
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.Serializable
import java.util.Date

import jp.co.fennevo.reserve.score.R
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankDetail
import jp.co.fennevo.reserve.score.entity.dto.AbstractScoreBankParent
import jp.co.fennevo.reserve.score.model.AbstractScoreBankModel
import jp.co.fennevo.reserve.score.model.ScoreBankFreeModel
import jp.co.fennevo.reserve.score.model.ScoreCardModel
import jp.co.fennevo.reserve.score.model.recovery.ScoreCourseDataRecovery
import jp.co.fennevo.reserve.score.model.sync.SyncScoreModelJava
import jp.co.fennevo.reserve.score.repository.GolfCourseModel
import jp.co.fennevo.reserve.score.repository.localfile.AppSharedPreferences
import jp.co.fennevo.reserve.score.utils.DateTimeUtils
import jp.co.fennevo.reserve.score.utils.PlayScoreUtils
import jp.co.fennevo.reserve.score.utils.Utilities

import kotlin.math.floor
import kotlin.math.log2
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Both collaborators have default instances, so the view model can be built without arguments,
 * while a caller can still pass its own recovery model and preferences object.
 */
class ScorePhotoViewModel(
    private val recoveryWS403Model: ScoreCourseDataRecovery = ScoreCourseDataRecovery(),
    private val prefs: AppSharedPreferences = AppSharedPreferences()
): AndroidViewModel(ScoreApplication.getInstance()) {
    companion object {
        /**
         * Sets the number of halves: index 0 is the front nine and index 1 is the back nine, and
         * it sizes the per-half score and putt arrays.
         */
        private const val ROUND_MAX = 2

        /**
         * Used as the base of the power in calculateSampleSize, so every sample size it yields is
         * a power of two.
         */
        private const val SAMPLE_SIZE_BASE = 2.0
    }

    /**
     * These callbacks are lateinit, so reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var showTypeAEvent: () -> Unit
    lateinit var showTypeBEvent: () -> Unit
    lateinit var showTypeCEvent: () -> Unit
    lateinit var hiddenEvent: () -> Unit
    lateinit var imageRotationEvent: () -> Unit

    /**
     * Stays -1 when the bundle has no "FROM_SCREEN" entry, because setInfo passes the current
     * value as the default.
     */
    var fromScreen: Int = -1
    var tempFilePath: String = ""
    var cameraUri: Uri? = null // カメラアップロードしたファイルの URI

    /**
     * Read once from preferences when the view model is built, and TypeA is used when the stored
     * value is null. updateInitialFrame writes only the preference and does not change this
     * property.
     */
    var frameType: FrameType = prefs.SCORE_PHOTO_FRAME_CONDITION ?: FrameType.TypeA
    val selectedPhotoPath = MutableLiveData<Uri>()
    /**
     * Exposed as read-only LiveData and seeded once from preferences. updateInitialFontColor
     * writes the preference but does not post a new value here.
     */
    val isLabelWhite: LiveData<Boolean> = MutableLiveData(prefs.SCORE_PHOTO_FONTCOLOR_IS_WHITE)

    var scoreInfo: RequiredScoreInfo? = null

    val viewInfo = MutableLiveData<ViewInfo>()
    val courseName = MutableLiveData<String>()
    val frontCourseName = MutableLiveData<String>()
    val frontCourseInOut = MutableLiveData<String?>(null)
    val backCourseName = MutableLiveData<String>()
    val backCourseInOut = MutableLiveData<String?>(null)

    // 写真選択ボタン表示可否 true:表示 / false:非表示
    val shouldShowPhotoSelectedButton = MutableLiveData(false)

    // スコアカードエリアの表示イメージ Base:スコアカードベース, Photo:写真
    val activeImageButton = MutableLiveData(ImageType.Base)
    val isActivePhoto = MutableLiveData(false)

    // ティ名称表示可否 true:表示 / false:非表示
    val shouldShowTeeAreaName = MutableLiveData(false)

    // ティー色表示可否 true:表示 / false:非表示
    val shouldShowTeeMaker = MutableLiveData(false)

    // 選択したティー Drawable
    val selectedTeeMarker = MutableLiveData<Drawable>()

    // ティ名称表示可否 true:表示 / false:非表示
    var isDisplayTeeName: Boolean
        get() = prefs.SCORE_PHOTO_IS_DISPLAY_TEE_NAME
        set(value) { prefs.SCORE_PHOTO_IS_DISPLAY_TEE_NAME = value }

    // ティー色表示可否 true:表示 / false:非表示
    var isDisplayTeeMarker: Boolean
        get() = prefs.SCORE_PHOTO_IS_DISPLAY_TEE_MARKER
        set(value) { prefs.SCORE_PHOTO_IS_DISPLAY_TEE_MARKER = value }

    // 選択したティーID
    var selectedTeeColor: Int
        get() = prefs.SCORE_PHOTO_TEE_COLOR_SELECTE
        set(value) { prefs.SCORE_PHOTO_TEE_COLOR_SELECTE = value }

    /**
     * インスタンスと同時に初期値を設定し、それを返す
     */
    fun <T> MutableLiveData<T>.default(initialValue: T): MutableLiveData<T> {
        // Sets the value synchronously through setValue, so the call must run on the main thread.
        this.value = initialValue
        return this
    }

    /**
     * 遷移元Activityからのパラメータを格納する。
     */
    fun setInfo(bundle: Bundle) {
        // Must run before any load method, because each of them throws IllegalStateException when
        // scoreInfo is still null.
        fromScreen = bundle.getInt("FROM_SCREEN", fromScreen)
        // A missing key gives null through the nullable cast. A value of another type throws
        // ClassCastException.
        scoreInfo = bundle.getSerializable("REQUIRED_SCORE_INFO") as RequiredScoreInfo?
    }

    /**
     * 画像にExif情報を元に回転補正をして取得する。
     */
    fun createBitmapRotateCorrection(destinationImageSize: Int, fileDescriptor: FileDescriptor): Bitmap {
        // Decodes in two passes: first only the bounds, then the pixels with the computed
        // inSampleSize. Example: a 4000x3000 photo with a target of 1000 gives min 3000 / 1000 =
        // 3.0, log2 = 1.58, floor 1, sample 2, so the decoded size is 2000x1500. A photo smaller
        // than the target gives a ratio below 1, a sample of 0, and BitmapFactory treats that as
        // 1.
        val options = BitmapFactory.Options().apply {
            // 画像を読み込まずにサイズのみを取得
            inJustDecodeBounds = true
            // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
            // calculateSampleSize reads.
            BitmapFactory.decodeFileDescriptor(fileDescriptor, Rect(), this)
            // 読み込み時に画像を一定のサイズに縮小
            inSampleSize = calculateSampleSize(destinationImageSize, this)
            // Must be cleared, or the second decode would again return no bitmap.
            inJustDecodeBounds = false
        }
        // This is the reduced-size bitmap that the rotation below works on.
        val decodeFileDescriptor = BitmapFactory.decodeFileDescriptor(fileDescriptor, Rect(), options)

        // 画像回転
        val matrix = Matrix().apply { postRotate(getRotateDegreeFromExif(fileDescriptor)) }
        // Applies the Exif rotation with filtering. For 90 or 270 degrees, the width and height of
        // the result are swapped.
        return Bitmap.createBitmap(
            decodeFileDescriptor,
            0,
            0,
            decodeFileDescriptor.width,
            decodeFileDescriptor.height,
            matrix,
            true)
    }

    /**
     * 画像をファイルに保存し、フォトライブラリに登録する
     */
    fun saveCapture(bitmap: Bitmap, success: () -> Unit, failed: () -> Unit): Boolean {
         try {
             // Writes to the public Pictures directory when external storage is mounted, and to
             // the app's filesDir otherwise.
             val imageFilePath = generateImageFilePath()
             val saveFile = File(imageFilePath)
             val fileOutputStream = FileOutputStream(saveFile)
             // PNG is lossless, so the quality argument of 100 has no effect on the output.
             bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream)
             fileOutputStream.close()

             // Android フォトライブラリに画像を登録
             val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply {
                 data = Uri.fromFile(saveFile)
             }
             // Asks the media scanner to index the new file so it appears in the photo library.
             getApplication<Application>().sendBroadcast(intent)

             // Runs inside the try block, so an exception thrown by success also calls failed and
             // returns false.
             success.invoke()
             return true
         } catch (e: Exception) {
             e.printStackTrace()
             failed.invoke()
             return false
         }
    }

    /**
     * Saves through MediaStore instead of a raw file path. No return value: the outcome is
     * reported only through the two callbacks.
     */
    fun saveCapture(bitmap: Bitmap, contentResolver: ContentResolver, success: () -> Unit, failed: () -> Unit) {
        val fileName = generateFileName()

        val contentValues = ContentValues().apply {
            put(MediaStore.Images.ImageColumns.DISPLAY_NAME, fileName)
            put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/png")
            // Keeps the new entry pending while its bytes are still being written.
            put(MediaStore.Images.ImageColumns.IS_PENDING, true)
        }

        try {
            // VOLUME_EXTERNAL_PRIMARY needs API 29 or later. A null URI from insert is reported
            // through failed.
            contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)?.also { uri ->
                contentResolver.openOutputStream(uri).use {
                    // When openOutputStream returns null, compression is skipped for this URI.
                    it?.let { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }

                // Clears the values first so the update touches only IS_PENDING and not the name
                // or MIME type again.
                contentValues.clear()
                contentValues.put(MediaStore.Images.ImageColumns.IS_PENDING, false)
                contentResolver.update(uri, contentValues, null, null)
            } ?: throw IOException("MediaStore insert returned null")
        } catch (e : Exception) {
            // Returns early so that success is not called after a failed write.
            failed.invoke()
            return
        }

        // Kept in its own try block, so an exception thrown by success still calls failed even
        // though the image is already stored.
        try {
            success.invoke()
        } catch (e : Exception) {
            failed.invoke()
        }
    }

    /**
     * 一定西サイズの ２のｎ乗 とするために、サンプルサイズを計算する
     */
    private fun calculateSampleSize(
        destinationImageSize: Int,
        options: BitmapFactory.Options
    ) = (options.outWidth.coerceAtMost(options.outHeight).toFloat() / destinationImageSize)
        .let { sampleSizeLogNumber ->
            SAMPLE_SIZE_BASE.pow(floor(log2(sampleSizeLogNumber)).toInt()).toInt()
        }

    /**
     * Exif情報を元にして回転角度を取得する。
     */
    private fun getRotateDegreeFromExif(fileDescriptor: FileDescriptor): Float {
        // Any IOException while reading Exif gives 0 degrees, so the bitmap is left unrotated.
        return try {
            // Missing tags and mirrored orientations fall through to 0 degrees. Only the three
            // pure rotations are applied.
            when (ExifInterface(fileDescriptor).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        }catch (e: IOException){
            e.printStackTrace()
            0f
        }
    }

    /**
     * コース名に前半、後半ラベルが含まれていない場合は、ラベル文字列を戻す。
     */
    private fun getCourseInOutLabel(courseName: String, inoutType: String): String? {
        // 前半・後半ラベル 判別設定
        val intoutLabel = getApplication<Application>().getString(R.string.common_in_type)
        // Both labels come from string resources, so the check follows the device language.
        val outLabel = getApplication<Application>().getString(R.string.common_out_type)

        // 前半・後半ラベルが含まれていないコース名には、前半・後半ラベルを戻す
        if (inoutType == "2" && !courseName.contains(intoutLabel, true)) return intoutLabel
        // Type "2" yields the in label and type "1" yields the out label, but only when the name
        // does not already contain that label, ignoring case. Any other type gives null.
        if (inoutType == "1" && !courseName.contains(outLabel, true)) return outLabel
        return null
    }

    /**
     * パット入力有無を取得
     */
    private fun getIsInputPutt(): Boolean {
        // Throws if setInfo has not stored parameters.
        val scoreInfo = scoreInfo ?: throw IllegalStateException("必須パラメータが設定されていない")
        if (scoreInfo.scoreBankType == 0 || scoreInfo.scoreBankType == 1) {
            // Types 0 and 1 read the regular score bank; every other type reads the free score
            // bank.
            return (AbstractScoreBankModel.getScoreBank(scoreInfo.localIdOrScoreNo, scoreInfo.scoreBankType) as AbstractScoreBankParent).pat_flag == 1
        }
        // pat_flag equal to 1 means putts were entered. loadScorePhotoInfo calls this up to four
        // times, and each call reads the bank again.
        return (ScoreBankFreeModel.getScoreBankFree(scoreInfo.localIdOrScoreNo, scoreInfo.scoreBankType) as AbstractScoreBankParent).pat_flag == 1
    }

    /**
     * Always reads score-bank type 4, whatever scoreBankType is stored. It sets courseName
     * synchronously, and loadScorePhotoInfo sets viewInfo synchronously, so this must run on the
     * main thread.
     */
    fun loadFreeScoreData() {
        val scoreInfo = scoreInfo ?: throw IllegalStateException("必須パラメータが設定されていない")

        // ★ フリースコアの場合
        val scoreBankFree = ScoreBankFreeModel.getScoreBankFree(scoreInfo.localIdOrScoreNo, 4)
        courseName.value = scoreBankFree.gc_name

        // Indexing element 0 throws if the detail list is empty. A 9-hole round has one entry, so
        // the back course name becomes an empty string.
        val listBankFreeDetail = ScoreBankFreeModel.getScoreBankFreeDetailList(scoreInfo.localIdOrScoreNo, 4)

        frontCourseName.postValue(listBankFreeDetail[0].course_name)
        backCourseName.postValue( // 9ホールの場合、コースは設定されないので必用！！
            if (listBankFreeDetail.size >= 2) {
                listBankFreeDetail[1].course_name
            } else {
                ""
            }
        )
        // Free scores never carry in/out labels, so both are cleared.
        frontCourseInOut.postValue(null)
        backCourseInOut.postValue(null)

        val teeAreaName = scoreBankFree.tee_name
        loadScorePhotoInfo(teeAreaName)
    }

    /**
     * Only getTeeingAreaName switches to Dispatchers.IO. The other reads run on the caller's
     * dispatcher, and viewInfo is set with value at the end, so the caller needs to be on the main
     * thread.
     */
    suspend fun loadNormalScoreData() {
        val scoreInfo = scoreInfo ?: throw IllegalStateException("必須パラメータが設定されていない")

        // ★ 通常スコアの場合
        val scoreBank = AbstractScoreBankModel.getScoreBank(
            scoreInfo.localIdOrScoreNo,
            0
        ) ?: throw IllegalArgumentException("スコアフォト画面にてscoreBankが取得できていない。 $scoreInfo")

        courseName.postValue(scoreBank.gc_name)

        // ラウンドのスコア詳細を取得
        val scoreBankDetails: MutableList<AbstractScoreBankDetail> = mutableListOf()
        // Reads the details of type 0 for the bank's local_id. The front and back courses are then
        // picked from this list.
        AbstractScoreBankModel.getScoreBankDetailForRound(scoreBank.local_id, 0).also {
            scoreBankDetails.addAll(it)
        }
        // 前半コースを取得
        scoreBankDetails.firstOrNull {
            // A detail must match both the course id and the in/out type. When none matches, the
            // front name and label keep their previous values.
            it.course_id_no == scoreBank.front_course_id_no && it.inout_type == scoreBank.front_inout_type
        }?.also { frontCourseParent ->
            frontCourseName.postValue(frontCourseParent.scorePhotoCourseName)
            frontCourseInOut.postValue(getCourseInOutLabel(frontCourseParent.scorePhotoCourseName, scoreBank.front_inout_type))
        }

        // 後半コースを取得
        if (scoreBank.back_inout_type.isNullOrEmpty()) {
            // Posts an empty string rather than null, so the observer clears the old back course
            // name.
            backCourseName.postValue("") // 9ホールの場合、コースは設定されないので必用！！
            backCourseInOut.postValue(null)
        } else {
            scoreBankDetails.firstOrNull {
                it.course_id_no == scoreBank.back_course_id_no && it.inout_type == scoreBank.back_inout_type
            }?.also { backCourseParent ->
                backCourseName.postValue(backCourseParent.scorePhotoCourseName)
                backCourseInOut.postValue(getCourseInOutLabel(backCourseParent.scorePhotoCourseName, scoreBank.back_inout_type))
            }
        }

        // A tee name that cannot be found becomes an empty string in ViewInfo.
        val teeAreaName = getTeeingAreaName()
        loadScorePhotoInfo(teeAreaName ?: "")
    }

    /**
     * Builds the score-card data from the bank type stored in scoreInfo and publishes it as one
     * ViewInfo.
     */
    private fun loadScorePhotoInfo(teeAreaName: String) {
        val scoreInfo = scoreInfo ?: throw IllegalStateException("必須パラメータが設定されていない")

        val scores = IntArray(ROUND_MAX)
        val putts = IntArray(ROUND_MAX)
        // Holds 9 slots per half, at index holeIndex + 9 * half. Example: back-half hole 3 goes to
        // slot 2 + 9 = 11. Slots with no data stay as empty strings.
        val courseNoArray = Array(18) {""}
        val scoresArray = Array(18) {""}

        // Types 0 and 1 pair with types 2 and 3 as the second bank, and the first bank is asserted
        // non-null. Every other type uses the free bank with no second bank.
        val scoreCardModel = when (scoreInfo.scoreBankType) {
            0,
            1 -> {
                ScoreCardModel(
                    scoreInfo.scoreBankType,
                    AbstractScoreBankModel.getScoreBank(scoreInfo.localIdOrScoreNo, scoreInfo.scoreBankType)!!,
                    AbstractScoreBankModel.getScoreBank(scoreInfo.localIdOrScoreNo, if (scoreInfo.scoreBankType == 0) 2 else 3)
                )
            }
            else -> {
                ScoreCardModel(
                    scoreInfo.scoreBankType,
                    ScoreBankFreeModel.getScoreBankFree(scoreInfo.localIdOrScoreNo,scoreInfo.scoreBankType),
                    null
                )
            }
        }

        // １，２ラウンド目データを生成
        var totalScore = 0
        var totalPutt = 0
        // Each pass fills one half's total score and total putts, adds them to the round totals,
        // and writes that half's per-hole marks.
        for (i in 0 until ROUND_MAX) {
            // 1ラウンド目:前半, 2ラウンド目:後半
            val scoreCardData = if (i == 0) scoreCardModel.scoreCardDataFront else scoreCardModel.scoreCardDataBack

            scores[i] = scoreCardData.totalUserScore
            totalScore += scoreCardData.totalUserScore

            putts[i] = scoreCardData.totalUserPat
            totalPutt += scoreCardData.totalUserPat

            // １コース中のスコアを Arrayに格納する
            if (scoreInfo.scoreBankType == 4) {
                // パーが 0 のホールが現れるまで最大9ホール分
                for (holeIndex in 0 until 9) {
                    // A par of 0 ends the half early, so a 9-hole free round leaves every back
                    // slot empty.
                    val par = PlayScoreUtils.getParWithIndexForFreeType(scoreCardData.scoreBankDetail, holeIndex + 1)
                    if (par == 0) break
                    val score = PlayScoreUtils.getScoreWithIndex(scoreCardData.scoreBankDetail, holeIndex + 1)
                    scoresArray[holeIndex + 9 * i] = getScoreMark(score - par)
                    courseNoArray[holeIndex + 9 * i] = (holeIndex + 1 + 9 * i).toString()
                }
            } else {
                // Hole labels are written only when the detail is an AbstractScoreBankDetail.
                // Otherwise courseNoArray keeps empty strings while the scores are still filled.
                scoreCardData.scoreBankDetail?.parNoList?.forEachIndexed { index, par ->
                    val detail = scoreCardData.scoreBankDetail.getScore(index + 1)
                    (scoreCardData.scoreBankDetail as? AbstractScoreBankDetail)?.getHoleNo(index + 1)
                    // The mark comes from strokes minus par. Example: 5 strokes on a par 4 gives
                    // 1, which is shown as the bogey string.
                    scoresArray[index + 9 * i] = getScoreMark(detail - par)
                    (scoreCardData.scoreBankDetail as? AbstractScoreBankDetail)?.also {
                        courseNoArray[index + 9 * i] = it.getHoleNo(index + 1).toString()
                    }
                }
            }
        }

        // 出力項目の値を生成し View 表示用データクラスへ格納する
        // 値をデバイスの表示形式にフォーマットして 画面の TextView で利用しやすくする
        val formatRoundDate = scoreInfo?.roundDate?.let { DateTimeUtils.formatYYYYMDE2(it) } ?: ""
        val frontScoreLabel = scores[0].toString()
        val frontPuttLabel = if (getIsInputPutt()) " " + putts[0].toString() else ""
        // A back total of 0 is shown as "--", as in a 9-hole round with no back half.
        val backScoreLabel = if (scores[1] == 0x0) "--" else scores[1].toString()
        // The leading space separates the putt count from the score it follows. When no putts were
        // entered, the label is empty.
        val backPuttLabel = if (getIsInputPutt().not()) "" else
            if (scores[1] == 0x0) " " + "--"
            else " " + putts[1].toString()
        val totalScoreLabel = totalScore.toString()
        val totalPuttLabel = if (getIsInputPutt()) " " + totalPutt.toString() else ""

        // Sets the value synchronously, so the caller must be on the main thread.
        viewInfo.value = ViewInfo(formatRoundDate, frontScoreLabel, frontPuttLabel, backScoreLabel, backPuttLabel, totalScoreLabel, totalPuttLabel, courseNoArray, scoresArray, teeAreaName)
    }

    /**
     * -3 to 2 map to named strings. -4 and anything lower are shown as the raw number, and
     * anything above 2 gets a plus sign: 3 gives "+3" and -5 gives "-5".
     */
    private fun getScoreMark(differenceScoreToPar: Int): String {
        return when (differenceScoreToPar) {
            -4 -> differenceScoreToPar.toString()
            -3 -> getApplication<Application>().getString(R.string.scorecard_albatross)
            -2 -> getApplication<Application>().getString(R.string.scorecard_eagle)
            -1 -> getApplication<Application>().getString(R.string.scorecard_birdie)
            0 -> getApplication<Application>().getString(R.string.scorecard_sign_par)
            1 -> getApplication<Application>().getString(R.string.scorecard_bogey)
            2 -> getApplication<Application>().getString(R.string.scorecard_double_bogey)
            else -> "${if (differenceScoreToPar > 0) "+" else ""}${differenceScoreToPar}"
        }
    }

    /**
     * Used only by the file-based saveCapture. The name carries a timestamp from generateFileName
     * plus ".png".
     */
    fun generateImageFilePath(): String {
        val filename = "${generateFileName()}.png"
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val dir: File = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            return "$dir/$filename"
        }
        return "${Utilities.getContext().filesDir}/$filename"
    }

    /**
     * The MediaStore overload uses this without an extension and sets the MIME type separately.
     */
    fun generateFileName() = "scorecard_" + DateTimeUtils.formatYYYYMMDDHHMMSS3(Date())

    /**
     * Only stores the default for the next launch. The frameType property is left unchanged.
     */
    fun updateInitialFrame(frameType: FrameType) {
        prefs.SCORE_PHOTO_FRAME_CONDITION = frameType
    }

    /**
     * Only updates the stored preference. isLabelWhite is not refreshed.
     */
    fun updateInitialFontColor(isWhiteFont: Boolean) {
        prefs.SCORE_PHOTO_FONTCOLOR_IS_WHITE = isWhiteFont
    }

    /**
     * 写真選択ボタン表示可否　設定
     */
    fun shouldShowPhotoSelectBtnFromTabChange() {
        // Shows the button only while no photo has been selected.
        this.shouldShowPhotoSelectedButton.value = this.selectedPhotoPath.value?.let { false } ?: true
    }

    /**
     *  受け取った localId のデータをチェックし、差異があれば盤面用テーブルを更新する
     */
    suspend fun validateAndUpdateScoreData(localId: String): ScoreCourseDataRecovery.RecoveryWS403Status {
        // Runs the recovery on Dispatchers.IO and returns its status unchanged.
        return withContext(Dispatchers.IO) {
            recoveryWS403Model.recovery(localId)
        }
    }

    /**
     * ティイング エリア名称を取得
     */
    private suspend fun getTeeingAreaName(): String? {
        // Returns null when the course type cannot be found either locally or after one sync
        // attempt.
        return withContext(Dispatchers.IO) {
            val scoreInfo = scoreInfo ?: throw IllegalStateException("必須パラメータが設定されていない")

            val scoreBank = AbstractScoreBankModel.getScoreBank(scoreInfo.localIdOrScoreNo, scoreInfo.scoreBankType)

            // ティーボールポジション詳細を取得する
            // ローカルファイルからティイングエリア名を取得し、返す
            var gcHoleDataType = GolfCourseModel.getGCTypeOrNothing(getApplication(), scoreBank.gc_id, scoreBank.idx)
            // -1 means no local course data. The code downloads the course detail once and reads
            // the type again, and a second -1 or a failed sync returns null.
            if (gcHoleDataType == -1) {
                val result = SyncScoreModelJava().getDetailGolfCourse(scoreBank.gc_id, scoreBank.idx)
                if (result == SyncScoreModelJava.GetCourseDetailResult.Success) {
                    gcHoleDataType = GolfCourseModel.getGCTypeOrNothing(getApplication(), scoreBank.gc_id, scoreBank.idx)
                    if (gcHoleDataType == -1) {
                        return@withContext null
                    }
                } else {
                    return@withContext null
                }
            }

            // Tee positions are looked up for the front course only. The result is the position
            // type of the first tee whose tee_no matches, and the asserted list throws if it is
            // null.
            GolfCourseModel.getGCHoleTeePositions(
                getApplication(),
                scoreBank.gc_id,
                scoreBank.front_course_id_no,
                scoreBank.front_inout_type,
                gcHoleDataType
            )!!.firstOrNull { it.tee_no == scoreBank.tee_no }?.tee_pos_type
        }
    }


    /**
     * ImageView Drawable 種類
     */
    enum class ImageType {
        /**
         * Base is the initial value of activeImageButton.
         */
        Base, Photo;
    }

    /**
     * フレーム種類
     */
    enum class FrameType {
        /**
         * Hidden is a selectable frame. TypeA is the default when no preference is stored.
         */
        Hidden, TypeA, TypeB, TypeC
    }

    /**
     * Serializable so it can travel in the Bundle that setInfo reads under "REQUIRED_SCORE_INFO".
     */
    data class RequiredScoreInfo(
        val scoreBankType: Int,
        val localIdOrScoreNo: String,
        val gcId: Int,
        val idx: Int,
        val roundDate: Long
    ): Serializable

    /**
     * コース、スコア、パットデータクラス
     * 本クラスのプロパティを TextView に表示させる。またコースと対応するスコアは座標で対応しているので順番はそのまま配列として表示する。
     */
    data class ViewInfo(
        val formatRoundDate: String, // ラウンド日
        val frontScore: String, // 表コース,ラウンドのスコア
        val frontPutt: String, // 表コース,ラウンドのパット
        val backScore: String, // 裏コース,ラウンドのスコア
        val backPutt: String, // 裏コース,ラウンドのパット
        val totalScore: String, // 集計スコア
        val totalPutt: String, // 集計パット

        val courseNoList: Array<String>, // コース NOリスト
        val scoreList: Array<String>, // 上記コース NOに対応するスコアリスト

        val teeName: String // ティ名称
    )
}
