/*
 * Implements GLXRepository as a thin pass-through. Every override forwards its arguments unchanged
 * to one GLPlayManager and returns that manager's result as is, whether a GLResource, a Flow or a
 * plain value. No result is mapped, caught or cached here. Because all calls share the one
 * manager, any course or hole state it keeps is shared across them.
 */
package jp.co.fennevo.reserve.score.infrastructure.repository.coursemap

import android.graphics.Bitmap
import com.galtavel.golftech.GLPlayManager
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXDownloadStatus
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.model.GLHoleData
import jp.co.fennevo.reserve.score.ScoreApplication
import jp.co.fennevo.reserve.score.repository.coursemap.GLXRepository
import kotlinx.coroutines.flow.Flow

class GLXRepositoryImpl : GLXRepository {
    /**
     * Built once per repository instance from the application singleton, so
     * ScoreApplication.getInstance() must already return a usable instance when this class is
     * constructed.
     */
    private val glPlayManager = GLPlayManager(ScoreApplication.getInstance())

    override suspend fun validate(clientTokenCallback: suspend () -> String?): GLResource<Boolean> {
        // The token callback is adapted with !!, so if it returns null, a NullPointerException is
        // thrown wherever the manager invokes the lambda, rather than null being passed on.
        return glPlayManager.validate { clientTokenCallback()!! }
    }

    override fun downloadCourse(courseId: String): Flow<GLXDownloadStatus> {
        return glPlayManager.downloadCourse(courseId)
    }

    override fun cancelDownload() {
        glPlayManager.cancelDownload()
    }

    override fun loadCourseFromCache(courseId: String): Flow<GLResource<Boolean>> {
        return glPlayManager.loadCourseFromCache(courseId)
    }

    override fun getGreenGPSPolygon(): GLResource<List<List<Double>>> {
        return glPlayManager.getGreenGPSPolygon()
    }

    override fun getAltGreenGPSPolygon(): GLResource<List<List<Double>>> {
        return glPlayManager.getAltGreenGPSPolygon()
    }

    override suspend fun checkCache(courseId: String): GLResource<GLXCourseCacheStatus> {
        return glPlayManager.checkCache(courseId)
    }

    override fun getLastInnerErrorStack(): String? {
        return glPlayManager.getLastInnerErrorStack()
    }

    override fun setCurrentHole(currentHole: Int): GLResource<Boolean> {
        return glPlayManager.setCurrentHole(currentHole)
    }

    override fun getHoleImage(imageBackgroundColor: Int): Flow<GLResource<Bitmap>> {
        return glPlayManager.getHoleImage(imageBackgroundColor)

    }

    override fun getHoleLocation(x: Float, y: Float): GLResource<List<Double>> {
        return glPlayManager.getHoleLocation(x, y)
    }

    override fun getGpsData(): GLResource<GLHoleData> {
        return glPlayManager.getGpsData()
    }

    override fun getElevationData(): Flow<GLResource<GLXElevation>> {
        return glPlayManager.getElevationData()
    }

    /**
     * Unlike the suspending checkCache, this answers synchronously with a bare Boolean instead of
     * a GLResource status.
     */
    override fun hasCache(courseId: String): Boolean {
        return glPlayManager.hasCache(courseId)
    }
}
