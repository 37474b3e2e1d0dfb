package jp.co.fennevo.reserve.score.repository.coursemap

import android.graphics.Bitmap
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXDownloadStatus
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.model.GLHoleData
import kotlinx.coroutines.flow.Flow

/**
 * Methods with no hole argument act on the hole last given to setCurrentHole. loadCourseFromCache
 * needs a finished downloadCourse first. Most results come wrapped in GLResource.
 */
interface GLXRepository {
    /**
     * Not a suspend function, so it can be called outside a coroutine, for example from a UI
     * handler, to stop a running downloadCourse flow.
     */
    fun cancelDownload()
    /**
     * Unlike hasCache, this suspends and returns a GLResource-wrapped GLXCourseCacheStatus rather
     * than a plain Boolean.
     */
    suspend fun checkCache(courseId: String): GLResource<GLXCourseCacheStatus>
    /**
     * Download the course of courseId.
     */
    fun downloadCourse(courseId: String): Flow<GLXDownloadStatus>
    /**
     * Get the altGreenPolygon of current hole
     *
     * @return the list of altGreenPolygon
     */
    fun getAltGreenGPSPolygon(): GLResource<List<List<Double>>>
    /**
     * Get the elevation data of current hole
     *
     * @return the flow of the elevation data
     */
    fun getElevationData(): Flow<GLResource<GLXElevation>>
    /**
     * Get the gpsdata of current hole
     *
     * @return the gps data
     */
    fun getGpsData(): GLResource<GLHoleData>
    /**
     * Get the greenPolygin of current hole
     *
     * @return the list of greenpolygon
     */
    fun getGreenGPSPolygon(): GLResource<List<List<Double>>>
    /**
     * Get the image
     *
     * @param imageBackgroundColor Background color of image
     * @return the flow of the hole image
     */
    fun getHoleImage(imageBackgroundColor: Int): Flow<GLResource<Bitmap>>
    /**
     * Get the gps location from location x and y position
     *
     * @param x t the x-location on image
     * @param y t the y-location on image
     * @return the list gps location
     */
    fun getHoleLocation(x: Float, y: Float): GLResource<List<Double>>
    /**
     * Get Last Inner Error Stack
     *
     * @return the last Inner Error Status
     */
    fun getLastInnerErrorStack(): String?
    fun hasCache(courseId: String): Boolean
    /**
     * Load course. It must be downloaded by downloadCourse() method before calling.
     */
    fun loadCourseFromCache(courseId: String): Flow<GLResource<Boolean>>
    /**
     * Set the current hole
     *
     * @param currentHole the current hole number
     * @return the boolean value
     */
    fun setCurrentHole(currentHole: Int): GLResource<Boolean>

    /**
     * Validates the token
     */
    suspend fun validate(clientTokenCallback: suspend () -> String?): GLResource<Boolean>
}
