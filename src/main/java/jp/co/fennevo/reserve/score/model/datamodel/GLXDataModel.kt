/*
 * Bridges the UI and a GLXRepository, which defaults to GLXRepositoryImpl, by forwarding course
 * download, cache, hole, image, GPS and elevation calls to it. Nearly every method copies the
 * repository's status, errorCode, message and data into a new GLXApiResult. Download statuses are
 * turned into GLXDownloadResult types instead. Flow results are converted item by item with map,
 * so the conversion runs only while a caller collects the flow. The class keeps no state apart
 * from the repository reference, so any state that carries between calls lives in the repository.
 */
package jp.co.fennevo.reserve.score.model.datamodel

import android.graphics.Bitmap
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.model.GLHoleData
import jp.co.fennevo.reserve.score.infrastructure.repository.coursemap.GLXRepositoryImpl
import jp.co.fennevo.reserve.score.repository.coursemap.GLXRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.galtavel.golftech.helper.GLXDownloadStatus

/**
 * GLX データモデル
 * UIとRepositoryの橋渡し
 *
 * @param glxRepository GLXリポジトリ
 */
class GLXDataModel(
    private val glxRepository: GLXRepository = GLXRepositoryImpl()
) {

    /**
     * コースダウンロード
     *
     * @params courseId コースID
     */
    fun downloadCourse(courseId: String): Flow<GLXDownloadResult> {
        // The map runs once for each status the repository flow emits, so progress updates reach
        // the caller one by one.
        return glxRepository.downloadCourse(courseId).map {
            // Because this when is used as a value it must cover every case, so a new
            // GLXDownloadStatus subtype will not compile until it is mapped here. Success carries
            // nothing, so it maps to the single GLXDownloadResultSuccess object.
            when (it) {
                is GLXDownloadStatus.Progress -> GLXDownloadResultProgress(it.progress)
                is GLXDownloadStatus.Success -> GLXDownloadResultSuccess
                is GLXDownloadStatus.Error -> GLXDownloadResultError(it.errorCode, it.message)
            }
        }
    }

    /**
     * GLXエンジン内部で発生した最後のエラースタックを取得する
     */
    val lastInnerErrorStack: String?
        get() = glxRepository.getLastInnerErrorStack()

    /**
     * APIのvalidation処理
     *
     * @return ステータス
     */
    suspend fun validate(clientTokenCallback: suspend () -> String): GLXApiResult<Boolean> {
        // The callback is passed on unchanged, and the repository decides when to call it for a
        // token.
        return glxRepository.validate(clientTokenCallback).let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * コースのダウンロードをキャンセルする
     */
    fun cancelDownload() {
        // Nothing is returned, so this layer gives no sign of whether a download was cancelled.
        glxRepository.cancelDownload()
    }

    /**
     * コースのキャッシュをメモリに展開する
     *
     * @params courseId コースID
     */
    fun loadCourseFromCache(courseId: String): Flow<GLXApiResult<Boolean>> {
        // Each result the repository emits becomes its own GLXApiResult.
        return glxRepository.loadCourseFromCache(courseId).map {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * GPSグリーンポリゴンデータを取得する
     *
     * @return GPSグリーンポリゴンデータ
     */
    fun getGreenGPSPolygon(): GLXApiResult<List<List<Double>>> {
        // Data is copied without checks, so an error result keeps whatever data the repository
        // set.
        return glxRepository.getGreenGPSPolygon().let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * 代替GPSグリーンポリゴンデータを取得する
     *
     * @return 代替GPSグリーンポリゴンデータ
     */
    fun getAltGreenGPSPolygon(): GLXApiResult<List<List<Double>>> {
        // Same field copy as the primary polygon, but from the repository's alternate polygon
        // call.
        return glxRepository.getAltGreenGPSPolygon().let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * コースキャッシュの状態を確認する
     *
     * @return コースキャッシュの状態
     */
    suspend fun checkCache(courseId: String): GLXApiResult<GLXCourseCacheStatus> {
        return glxRepository.checkCache(courseId).let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * 現在のホールを設定する
     *
     * @param currentHole 現在のホール
     */
    fun setCurrentHole(currentHole: Int): GLXApiResult<Boolean> {
        // The hole number is passed on with no range check.
        return glxRepository.setCurrentHole(currentHole).let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * ホール画像の取得
     *
     * @params imageBackgroundColor 背景色
     */
    fun getHoleImage(imageBackgroundColor: Int): Flow<GLXApiResult<Bitmap>> {
        // The background colour Int is passed through as is, and each emitted bitmap result is
        // wrapped.
        return glxRepository.getHoleImage(imageBackgroundColor).map {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * ホールの位置を取得する
     *
     * @param x 画像内でのx座標
     * @param y 画像内でのy座標
     * @return ホールの緯度経度
     */
    fun getHoleLocation(x: Float, y: Float): GLXApiResult<List<Double>> {
        return glxRepository.getHoleLocation(x, y).let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * GPSデータの取得
     */
    fun getGpsData(): GLXApiResult<GLHoleData?> {
        // Data is nullable and is copied as is, so a null from the repository reaches the caller.
        return glxRepository.getGpsData().let {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * 標高データの取得
     */
    fun getElevationData(): Flow<GLXApiResult<GLXElevation?>> {
        return glxRepository.getElevationData().map {
            GLXApiResult(status = it.status, errorCode = it.errorCode, message = it.message, data = it.data)
        }
    }

    /**
     * コースキャッシュの存在確認
     *
     * @param courseId コースID
     * @return コースキャッシュの存在確認
     */
    fun hasCourseCache(courseId: String): Boolean {
        // Unlike checkCache, the repository's Boolean is returned directly, with no status or
        // error code.
        return glxRepository.hasCache(courseId)
    }
}
