package com.galtavel.golftech

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect

import app.crypto.CourseManager
import app.crypto.ErrorCode

import app.datasource.CourseLoader
import app.datasource.DataSource

import app.golf.model.HoleGreenData

import app.log.CachePaths
import app.log.DebugLog

import app.resource.error

import com.galtavel.golftech.helper.GLCourse3DFilesInfo
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.helper.GLXCourseCacheStatus
import com.galtavel.golftech.helper.GLXDownloadStatus
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.helper.GLXHoleImageMap
import com.galtavel.golftech.helper.GLXRawImageMap
import com.galtavel.golftech.helper.GLXTree
import com.galtavel.golftech.model.GLCourseVerData
import com.galtavel.golftech.model.GLHoleData
import com.galtavel.golftech.model.GLScoreCard
import com.galtavel.golftech.model.GLTeeBox

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

/**
 *
 * GLPlayManager gives access to course downloads, the course cache and the play data
 * of the current hole. The work is done through a DataSourceManager.
 *
 */
class GLPlayManager(context: Context) {
    private var dataSourceManager: DataSource = DataSource(context)
    private val mContext = context

    /**
     * Each field holds only the flow of the most recent call of its operation. Callers must
     * collect the flow that the call returns.
     */
    private var courseLoadFromCacheFlow = MutableSharedFlow<GLResource<Boolean>>()
    private var downloadStatusFlow = MutableSharedFlow<GLXDownloadStatus>()
    private var scoreCardFlow = MutableSharedFlow<GLResource<GLScoreCard>>()
    private var checkCourseFlow = MutableSharedFlow<GLResource<GLCourseVerData>>()

    /**
     * Validate the SDK.
     * @return A GLResource object that contains a boolean value indicating whether the SDK is valid or not.
     */
    suspend fun validate(
        clientTokenCallback: (suspend () -> String)? = null,
    ): GLResource<Boolean> {
        // A fresh log buffer is started so that getLastInnerErrorStack reports only what this
        // operation logged.
        DebugLog.logBuffer = StringBuilder()
        DebugLog.logDeviceInfo(mContext)
        return dataSourceManager.validate(clientTokenCallback)
    }

    /**
     * Sets the current hole number for the golf course.
     *
     * @param currentHole The current hole number.
     * @return A GLResource object that contains a boolean value indicating whether the current hole was successfully set.
     */
    fun setCurrentHole(currentHole: Int): GLResource<Boolean> {
        // All configured-only getters share one shape: not configured gives
        // SDK_CONFIGURATION_MISSING, and a non-CLEAN loader code is passed back as its code. Any
        // exception becomes UNEXPECTED_ERROR, so none of these getters throw.
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.selectHole(currentHole)
                if (result == ErrorCode.CLEAN) {
                    GLResource.success(true)
                } else {
                    GLResource.error(result.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get GPS data for the current hole.
     * @return A GLResource object that contains a GLHoleData object.
     */
    fun getGpsData(): GLResource<GLHoleData> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getHoleData()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the pixel coordinates on the hole view of a GPS location.
     * @return A GLResource object that contains a Point object.
     */
    fun getHolePixel(latitude: Double, longitude: Double): GLResource<Point> {
        // There is no isConfigured check here. A null point from CourseLoader is reported as
        // UNEXPECTED_ERROR.
        return CourseLoader.toScreenPoint(latitude, longitude)?.let {
            GLResource.success(it)
        } ?: kotlin.run {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS coordinates of a pixel on the hole view.
     * @param x The x coordinate of the pixel.
     * @param y The y coordinate of the pixel.
     * @return A GLResource object that contains a list of GPS coordinates.
     */
    fun getHoleLocation(x: Float, y: Float): GLResource<List<Double>> {
        // Maps a point on the rotated hole image back to GPS: shift by the adjustment offsets,
        // undo the fairway rotation around the original image centre, then scale by degrees per
        // pixel from the top-left corner. With no projection loaded the result is
        // UNEXPECTED_ERROR, and any missing field falls back to 0.
        return CourseLoader.holeProjection?.let { projection ->
            val newX = x + (projection.adjtPointW ?: 0)
            val newY = y + (projection.adjtPointH ?: 0)

            // Convert X and Y to integer
            val pointX = newX.toInt()
            val pointY = newY.toInt()

            // rotate point
            val angle = 360 - (projection.fairwayAngle ?: 0.0)
            val fairwayOrgWidth = projection.fairwayOrgWidth ?: 0
            val fairwayOrgHeight = projection.fairwayOrgHeight ?: 0

            // Rotate the point around the centre of the original fairway image
            val centerX = fairwayOrgWidth / 2
            val centerY = fairwayOrgHeight / 2
            val dx = pointX - centerX
            val dy = pointY - centerY
            // atan2 takes (dx, dy) here, not (dy, dx), so theta is measured from the +y axis; this
            // is why sin gives the x offset and cos gives the y offset below.
            val theta = Math.atan2(dx.toDouble(), dy.toDouble())
            val distance = Math.sqrt((dx * dx).toDouble() + dy * dy)
            // degrees to radians
            val rotated = theta + -(angle % 360) * 0.017453292519943295
            val point = intArrayOf(
                Math.round(Math.sin(rotated) * distance + centerX).toInt(),
                Math.round(Math.cos(rotated) * distance + centerY).toInt()
            )

            // point[1] is the row, so it scales latitude; point[0] is the column and scales
            // longitude. In the example above, latitude is diffLat·50 + topLeftLat and longitude
            // is diffLon·110 + topLeftLon.
            val latitude = (projection.diffLat ?: 0.0) * point[1] + (projection.topLeftLat ?: 0.0)
            val longitude = (projection.diffLon ?: 0.0) * point[0] + (projection.topLeftLon ?: 0.0)

            listOf(latitude, longitude)
        }?.let {
            GLResource.success(it)
        } ?: kotlin.run {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygon of the current hole.
     * @return A Flow of GLResource objects that contain a list of GPS coordinates.
     */
    fun getHoleGPSPolygon(): Flow<GLResource<List<List<Double>>>> {
        // This is a cold flow, so CourseLoader is only called when the flow is collected. flowOn
        // runs that work on Dispatchers.IO while the caller collects on its own dispatcher.
        return flow {
            val resource: GLResource<List<List<Double>>> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getShapeCoordinates(dataSourceManager.context)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            // emit sits outside the try, so an exception thrown by the collector is not turned
            // into an UNEXPECTED_ERROR value; only failures while loading are. Each collection
            // emits exactly one value.
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get a list of Point objects representing polygons of the current hole.
     * @return A Flow of GLResource objects that contain a list of Point objects.
     */
    fun getHolePolygon(): Flow<GLResource<List<Point>>> {
        return flow {
            val resource: GLResource<List<Point>> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getShapePoints(dataSourceManager.context)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get a Bitmap image of the current hole.
     * @param imageBackgroundColor The background color of the image.
     * @return A Flow of GLResource objects that contain a Bitmap image.
     */
    fun getHoleImage(imageBackgroundColor: Int? = null): Flow<GLResource<Bitmap>> {
        return flow {
            val resource: GLResource<Bitmap> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getHoleImageWithOverlay(imageBackgroundColor, dataSourceManager.context)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get the image map of the current hole.
     * @return A GLResource object that contains a GLXHoleImageMap object.
     */
    fun getHoleImageMap(): GLResource<GLXHoleImageMap> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTlBrLocation()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get a Bitmap image of the green of the current hole.
     * @param type The type of image to get.
     * @return A Flow of GLResource objects that contain a Bitmap image.
     */
    fun getGreenImage(type: String): Flow<GLResource<Bitmap>> {
        return flow {
            val resource: GLResource<Bitmap> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getHoleOverlayImage(dataSourceManager.context, type)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get the raw image map of the current hole.
     * @return A GLResource object that contains a GLXRawImageMap object.
     */
    fun getHoleRawImageMap(): GLResource<GLXRawImageMap> {
        return try {
            if (dataSourceManager.isConfigured()) {
                // The raw image map is built with the data source's context, not mContext.
                val result = CourseLoader.getRawImageMap(dataSourceManager.context)
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the raw Bitmap image of the current hole.
     * @return A Flow of GLResource objects that contain a Bitmap image.
     */
    fun getRawImage(): Flow<GLResource<Bitmap>> {
        return flow {
            val resource: GLResource<Bitmap> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getHoleImage(dataSourceManager.context)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get the 3D files info of a cached course.
     * @param courseId The ID of the course.
     * @return A GLResource object that contains a GLCourse3DFilesInfo object.
     */
    fun getShapeFilePath(courseId: String): GLResource<GLCourse3DFilesInfo> {
        return try {
            if (dataSourceManager.isConfigured()) {
                // Cache paths are derived from dataSourceManager.context and courseId. They are
                // not taken from the course loaded for play.
                val result = CourseLoader.getCourse3DFilesInfo(
                    CachePaths(dataSourceManager.context, courseId)
                )
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get a flow of elevation data for the current hole.
     * @return A Flow of GLResource objects that contain a GLXElevation object.
     */
    fun getElevationData(): Flow<GLResource<GLXElevation>> {
        return flow {
            val resource: GLResource<GLXElevation> = try {
                if (dataSourceManager.isConfigured()) {
                    val result = CourseLoader.getElevationData(dataSourceManager.context)
                    if (result.first == ErrorCode.CLEAN) {
                        GLResource.success(result.second)
                    } else {
                        GLResource.error(result.first.code)
                    }
                } else {
                    GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
                }
            } catch (e: Exception) {
                GLResource.error(ErrorCode.UNEXPECTED_ERROR)
            }
            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Get the GPS location of a pixel on the green image of the current hole.
     * @param x The x coordinate of the pixel.
     * @param y The y coordinate of the pixel.
     * @param bitmapWidth The width of the green image.
     * @param bitmapHeight The height of the green image.
     * @return A GLResource object that contains the latitude and longitude of the pixel.
     */
    fun getGreenLocation(
        x: Float,
        y: Float,
        bitmapWidth: Int,
        bitmapHeight: Int
    ): GLResource<List<Double>> {
        // greenList is read at holeIndex - 1, so hole 1 uses entry 0. Without a green view or
        // green data, tlbr is null and the call returns GREEN_VIEW_NOT_FOUND.
        val tlbr =
            if (CourseLoader.hasGreenView) CourseLoader.greenData?.greenList?.get(CourseLoader.holeIndex - 1) else null
        // diffLat and diffLon are degrees per pixel of the caller's bitmap, so the same green maps
        // correctly at any rendered size. Example: topLeftLat 10.0, bottomRightLat 9.999 and
        // bitmapHeight 1000 give diffLat -0.000001, and y = 500 then yields latitude 9.9995. The
        // division is on Double, so a zero width or height gives an infinite step rather than an
        // exception.
        val greenView = tlbr?.let {
            HoleGreenData(
                it.topLeftLat,
                it.topLeftLon,
                it.bottomRightLat,
                it.bottomRightLon,
                (it.bottomRightLat - it.topLeftLat) / bitmapHeight,
                (it.bottomRightLon - it.topLeftLon) / bitmapWidth
            )
        }

        // These values are computed with 0 defaults even when greenView is null. The null check
        // below drops them in that case, so only a real green view produces coordinates.
        val latitude = (greenView?.diffLat ?: 0.0) * y + (greenView?.topLeftLat ?: 0.0)
        val longitude = (greenView?.diffLon ?: 0.0) * x + (greenView?.topLeftLon ?: 0.0)

        return greenView?.let {
            listOf(
                latitude,
                longitude
            )
        }?.let {
            GLResource.success(it)
        } ?: kotlin.run {
            GLResource.error(ErrorCode.GREEN_VIEW_NOT_FOUND)
        }
    }

    /**
     * Get the GPS polygon of the green of the current hole.
     * @return A GLResource object that contains a list of GPS coordinates.
     */
    fun getGreenGPSPolygon(): GLResource<List<List<Double>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getGreenFrontCoordinates()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygon of the alternate green of the current hole.
     * @return A GLResource object that contains a list of GPS coordinates.
     */
    fun getAltGreenGPSPolygon(): GLResource<List<List<Double>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getGreenBackCoordinates()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the pixel on the green image of the current hole for a GPS location.
     * @param latitude The latitude of the location.
     * @param longitude The longitude of the location.
     * @param bitmapWidth The width of the green image.
     * @param bitmapHeight The height of the green image.
     * @return A GLResource object that contains a Point object.
     */
    fun getGreenPixel(
        latitude: Double,
        longitude: Double,
        bitmapWidth: Int,
        bitmapHeight: Int
    ): GLResource<Point> {
        // Same bounds lookup as getGreenLocation, with the same holeIndex - 1 indexing and the
        // same per-pixel step, so the two calls are inverses for one bitmap size.
        val tlbr =
            if (CourseLoader.hasGreenView) CourseLoader.greenData?.greenList?.get(CourseLoader.holeIndex - 1) else null
        val greenView = tlbr?.let {
            HoleGreenData(
                it.topLeftLat,
                it.topLeftLon,
                it.bottomRightLat,
                it.bottomRightLon,
                (it.bottomRightLat - it.topLeftLat) / bitmapHeight,
                (it.bottomRightLon - it.topLeftLon) / bitmapWidth
            )
        }
        // This is the inverse of getGreenLocation: with the numbers above, latitude 9.9995 gives y
        // = 500. toInt truncates toward zero, so a fraction of a pixel is dropped. If greenView is
        // null the division is 0/0, which gives NaN, and NaN.toInt() is 0. That value is then
        // discarded.
        val x = ((longitude - (greenView?.topLeftLon ?: 0.0)) / (greenView?.diffLon
            ?: 0.0)).toInt()
        val y = ((latitude - (greenView?.topLeftLat ?: 0.0)) / (greenView?.diffLat
            ?: 0.0)).toInt()
        return greenView?.let {
            Point(x, y)
        }?.let {
            GLResource.success(it)
        } ?: kotlin.run {
            GLResource.error(ErrorCode.GREEN_VIEW_NOT_FOUND)
        }
    }

    /**
     * Get a list of Point objects representing the green of the current hole.
     * @return A GLResource object that contains a list of Point objects.
     */
    fun getGreenPolygon(): GLResource<List<Point>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getGreenFrontPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get a list of Point objects representing the alternate green of the current hole.
     * @return A GLResource object that contains a list of Point objects.
     */
    fun getAltGreenPolygon(): GLResource<List<Point>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getGreenBackPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the path of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getPathLine(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getPPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the fairway of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getFairwayPolygon(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getFPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the bridges of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getBridgePolygon(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getBrPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the bunkers of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getBunkerPolygon(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getBPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the tee boxes of the current hole.
     * @return A GLResource object that contains a list of GLTeeBox objects.
     */
    fun getTeeBox(): GLResource<List<GLTeeBox>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTeeBoxes()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the tee boxes of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getTeeBoxPolygon(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS polygons of the water of the current hole.
     * @return A GLResource object that contains a list of GPS polygons.
     */
    fun getWaterPolygon(): GLResource<List<List<List<Double>>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getWPoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the trees of the current hole.
     * @return A GLResource object that contains a list of GLXTree objects.
     */
    fun getTreePoints(): GLResource<List<GLXTree>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTreePoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get a list of Point objects representing the tee points of the current hole.
     * @return A GLResource object that contains a list of Point objects.
     */
    fun getTeePoints(): GLResource<List<Point>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTeePoints()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get a list of rectangles representing the tee points of the current hole.
     * @return A GLResource object that contains a list of Rect objects.
     */
    fun getTeeRects(): GLResource<List<Rect>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTeeRects()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    /**
     * Get the GPS locations of the tees of the current hole.
     * @return A GLResource object that contains a list of GPS coordinates.
     */
    fun getTeeLocations(): GLResource<List<List<Double>>> {
        return try {
            if (dataSourceManager.isConfigured()) {
                val result = CourseLoader.getTeeLocations()
                if (result.first == ErrorCode.CLEAN) {
                    GLResource.success(result.second)
                } else {
                    GLResource.error(result.first.code)
                }
            } else {
                GLResource.error(ErrorCode.SDK_CONFIGURATION_MISSING.code)
            }
        } catch (e: Exception) {
            GLResource.error(ErrorCode.UNEXPECTED_ERROR)
        }
    }

    // api calls

    /**
     * Cancel the download of a course.
     */
    fun cancelDownload() {
        // When no download job exists this does nothing.
        CourseManager.downloadJob?.cancel()
    }

    /**
     * Get a flow of DownloadStatus objects representing the download status of a course.
     * @param courseId The ID of the course.
     * @return A Flow of DownloadStatus objects.
     */
    fun downloadCourse(courseId: String): Flow<GLXDownloadStatus> {
        // A new flow is made for each call, so a collector of an earlier download does not receive
        // this course's statuses.
        downloadStatusFlow = MutableSharedFlow(replay = 1)
        // The buffer is reset before the download starts, so the stack text covers only this
        // course's download.
        DebugLog.logBuffer = StringBuilder()
        DebugLog.logDeviceInfo(mContext)
        DebugLog.logBuffer?.apply {
            append("GLX_LIB/Course[$courseId] Download").appendLine()
        }
        // The coroutine emits into this local copy. If downloadCourse is called again and replaces
        // the field, this job still reports to its own caller's flow.
        val statusFlow = downloadStatusFlow
        // The download runs in dataSourceManager.scope, not in the caller's scope, so cancelling
        // collection of the returned flow does not stop it.
        dataSourceManager.scope.launch {
            dataSourceManager.downloadCourse(
                courseId,
                statusFlow
            )
        }
        // The flow replays the latest status, so a caller that starts collecting late still
        // receives it.
        return downloadStatusFlow
    }

    /**
     * Gets a flow of GLResource objects that represent the scorecard for the specified course.
     *
     * @param courseId The ID of the course to get the scorecard for.
     * @return A flow of GLResource objects that represent the scorecard for the specified course.
     */
    fun getScoreCard(courseId: String): Flow<GLResource<GLScoreCard>> {
        scoreCardFlow = MutableSharedFlow()
        DebugLog.logBuffer = StringBuilder()
        DebugLog.logDeviceInfo(mContext)
        DebugLog.logBuffer?.apply {
            append("GLX_LIB/Course[$courseId] Scorecard Download").appendLine()
        }

        // Same capture as downloadCourse: the launched job writes to the flow of this call even if
        // getScoreCard is called again.
        val resFlow = scoreCardFlow
        dataSourceManager.scope.launch {
            dataSourceManager.downloadScoreCard(courseId, resFlow)
        }
        return scoreCardFlow
    }

    /**
     * Check the version data of a course.
     * @param courseId The ID of the course.
     * @param dType The device type.
     * @param isLangSupported Whether the language is supported.
     * @return A Flow of GLResource objects that contain the version data of the course.
     */
    fun checkCourse(
        courseId: String,
        dType: Int,
        isLangSupported: Boolean = true
    ): Flow<GLResource<GLCourseVerData>> {
        // The flow is created locally and handed to both the field and the job, so a later call
        // cannot redirect this check's result.
        val resFlow = MutableSharedFlow<GLResource<GLCourseVerData>>()
        checkCourseFlow = resFlow
        dataSourceManager.scope.launch {
            dataSourceManager.checkCourseVersion(
                courseId,
                dType,
                isLangSupported,
                resFlow
            )
        }
        return checkCourseFlow
    }

    /**
     * Get the course version list.
     * @param version The version of the course list.
     * @return A GLResource object that contains the course version list.
     */
    suspend fun getCourseVersionList(version: String): GLResource<String> {
        DebugLog.logBuffer = StringBuilder()
        DebugLog.logDeviceInfo(mContext)
        DebugLog.logBuffer?.apply {
            append("GLX_LIB/GetCoursesList_${version}").appendLine()
        }
        return dataSourceManager.getCourseList(version)
    }

    /**
     * Check if a course is cached.
     * @param courseId The ID of the course.
     * @return A boolean value indicating whether the course is cached.
     */
    fun hasCache(courseId: String): Boolean {
        val paths = CachePaths(dataSourceManager.context, courseId)
        // Only CLEAN counts as cached, and every other code returns false.
        return CourseLoader.checkFileStatus(paths, false) == ErrorCode.CLEAN
    }

    /**
     * Load a course from the cache.
     * @param courseId The ID of the course.
     * @return A Flow of GLResource objects that contain a boolean value indicating whether the course is loaded from the cache.
     */
    fun loadCourseFromCache(courseId: String): Flow<GLResource<Boolean>> {
        // The job emits into resFlow, which is the flow returned to this caller, whatever later
        // calls do to the field.
        val resFlow = MutableSharedFlow<GLResource<Boolean>>(replay = 1)
        courseLoadFromCacheFlow = resFlow
        dataSourceManager.scope.launch {
            dataSourceManager.loadCourseFromCache(
                courseId,
                resFlow
            )
        }
        return courseLoadFromCacheFlow
    }

    /**
     * Get the log text of the last process.
     * @return The log text of the last process.
     */
    fun getLastInnerErrorStack(): String {
        // Returns an empty string when no operation has started a log buffer yet.
        return DebugLog.logBuffer?.toString()?.trim() ?: ""
    }

    /**
     * Get the last inner error code.
     * @return The last inner error code.
     */
    fun getLastInnerErrorCode(): Int {
        return DebugLog.maxLogLength
    }

    /**
     * Remove a course from the cache.
     * @param courseId The ID of the course.
     */
    fun removeCache(courseId: String) {
        // The caller gets no result, so a failed delete cannot be told apart from a successful
        // one.
        try {
            CourseManager.deleteCourseFiles(
                CachePaths(
                    dataSourceManager.context,
                    courseId
                )
            )
        } catch (e: Exception) {
            // Failures are ignored; the message is only built for debug logging.
            val message = "removeCourseCache::Exception=> ${e.localizedMessage}"
        }
    }

    /**
     * Checks the cache for the given course ID and returns a GLResource object indicating the status of the cache.
     *
     * @param courseId The ID of the course to check the cache for.
     * @return A GLResource object indicating the status of the cache.
     */
    suspend fun checkCache(courseId: String): GLResource<GLXCourseCacheStatus> {
        return dataSourceManager.loadResource(courseId)
    }


}
