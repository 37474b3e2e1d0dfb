/*
 * Keeps one loaded golf course in object-wide state and answers questions about its selected hole.
 * loadCourse derives an AES key and IV from the stored course record and decrypts the course,
 * extra and green JSON into the object's fields. It then calls selectHole(1), which sets hole,
 * holeIndex and the fairway projection that toScreenPoint uses to turn latitude/longitude into
 * pixels on the hole image. The public getters check that a course is loaded and that holeIndex is
 * in range. They then read the selected hole, or derive the keys again to decrypt images,
 * shapefiles or elevation data, and return a Pair of an ErrorCode and a loosely typed result. Most
 * getters catch exceptions and still return ErrorCode.CLEAN with null or an empty list, so CLEAN
 * alone does not mean data was found.
 */
package app.datasource

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.location.Location
import app.config.AppConfig
import app.coursedb.CourseCacheMigration
import app.crypto.EncryptedFiles
import app.crypto.ErrorCode
import app.crypto.toHoleGpsPoint
import app.crypto.toTree
import app.db.CourseRepository
import app.db.HasGvQuery
import app.geo.Point2
import app.geo.ShapeFeature
import app.geo.ShapeFile
import app.geo.UtmShape
import app.golf.model.FairwayData
import app.golf.model.GeoLocation
import app.golf.model.GreenCenterData
import app.log.CachePaths
import app.log.ConfigCrypto
import app.log.DebugLog
import app.log.NetworkUtils
import com.galtavel.golftech.core.ElevationDataTypeToken
import com.galtavel.golftech.core.GreenTlbrListTypeToken
import com.galtavel.golftech.core.RawTlbrTypeToken
import com.galtavel.golftech.course.CourseData
import com.galtavel.golftech.course.CourseExtraData
import com.galtavel.golftech.course.GreenData
import com.galtavel.golftech.course.Hole
import com.galtavel.golftech.course.PlaceMark
import com.galtavel.golftech.helper.GLCourse3DFilesInfo
import com.galtavel.golftech.helper.GLXElevation
import com.galtavel.golftech.helper.GLXHoleImageMap
import com.galtavel.golftech.helper.GLXRawImageMap
import com.galtavel.golftech.model.ElevationData
import com.galtavel.golftech.model.GLHoleData
import com.galtavel.golftech.model.GLHoleGpsPoint
import com.galtavel.golftech.model.GLTeeBox
import com.galtavel.golftech.model.RawTLBR
import com.google.gson.Gson
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.sync.Mutex

/**
 * Loads and manages golf course data from encrypted AES files.
 */
object CourseLoader {

    /**
     * Set only by loadCourse, and only when the decrypted JSON has the requested id and at least
     * one hole; while it is null every getter returns COURSE_NOT_LOADED.
     */
    private var courseData: CourseData? = null
    /**
     * Optional second data set. When it is null but courseData is set, the W, P, B, F, Br and tree
     * getters return CLEAN with an empty list instead of an error.
     */
    private var courseExtraData: CourseExtraData? = null
    /**
     * 1-based and publicly writable. Only selectHole also updates hole and holeProjection, while
     * the image, shapefile, raw-map and extra-data lookups read this index directly, so assigning
     * it from outside moves those lookups without moving the hole geometry.
     */
    var holeIndex = 1
    /**
     * The same object that sits in courseData.holeList, so the tee caches that computeTeeGeometry
     * writes onto it stay with the course data until the next loadCourse.
     */
    private var hole: Hole? = null
    /**
     * Null when the selected hole has no tlBrLoc; toScreenPoint then returns null and every
     * pixel-based getter yields empty lists.
     */
    var holeProjection: FairwayData? = null
    /**
     * Set on each loadCourse from the database lookup; getHoleOverlayImage refuses with
     * GREEN_VIEW_NOT_FOUND while it is false.
     */
    var hasGreenView: Boolean = false
    /**
     * Reset to null on each loadCourse and filled only for courses with a green view whose green
     * file decrypts to non-empty JSON.
     */
    var greenData: GreenData? = null
    /**
     * Written only by getHoleData when it meets a "g" mark; neither loadCourse nor selectHole
     * clears it, so it can still hold a mark from an earlier hole or course.
     */
    private var greenMark: PlaceMark? = null

    /**
     * Loads a course's encrypted data files into memory, then selects hole 1.
     *
     * @param fileUtil Course file path resolver
     * @param courseId Expected course ID for validation
     * @return the result of selecting hole 1, or [ErrorCode.UNEXPECTED_ERROR] on failure
     */
    fun loadCourse(fileUtil: CachePaths, courseId: String): ErrorCode {
        // Any exception in the steps below ends in UNEXPECTED_ERROR. Fields already reset by then
        // stay reset, and fields not yet reached keep the values from the previous load.
        try {
            DebugLog.appendStackTrace("...", "", "loadCourse")

            // Derive AES key + IV
            val (keyBytes, ivBytes) = deriveKeys(fileUtil)

            // Course data (skip if absent); a previous course's data is dropped first
            courseData = null
            // Decrypts the main course JSON with the key and IV from deriveKeys. An empty result
            // counts as absent: courseData stays null and selectHole(1) at the end returns
            // COURSE_NOT_LOADED.
            val json = EncryptedFiles.readBase64AesFile(fileUtil, keyBytes, ivBytes, "Y2Y5YjUwZDFlMzFlNmU0NGJjYWRlOGE4NTkyY2IwNDM=")
            if (json.isNotEmpty()) {
                val data = Gson().fromJson(json, CourseData::class.java)
                // A file for a different course, or one with no holes, is ignored rather than
                // reported, which again leads to COURSE_NOT_LOADED from selectHole.
                if (data.id == courseId && data.holeList.isNotEmpty()) {
                    courseData = data
                }
            }

            // Extra course data (skip if absent)
            courseExtraData = null
            val jsonExtra = EncryptedFiles.readBase64AesFile(fileUtil, keyBytes, ivBytes, "M2I0M2JlNWVlZTJhMjYyM2FjNGZhOGViMTBkNzJhNDlhODQxYjBkZTMxYzUxZjA4ZDNjZjhjMDg3M2Q0NzA5Ng==")
            if (jsonExtra.isNotEmpty()) {
                val extraData = Gson().fromJson(jsonExtra, CourseExtraData::class.java)
                // Only the id is checked here, not the hole count, so the extra-data getters check
                // holeIndex against this object's own holeList.
                if (extraData.id == courseId) {
                    courseExtraData = extraData
                }
            }

            // Load green data if the course has a green view
            var isCrsHasGv = false
            Mutex()
            // The cache directory name is the key both for the green-view query and for the course
            // record that deriveKeys reads.
            val crGuid = fileUtil.directoryName
            try {
                val ref = Ref.BooleanRef()
                // The query object gets the BooleanRef and the answer is read from ref.element
                // once withDatabase returns; an exception leaves isCrsHasGv false, so no green
                // data is loaded.
                CourseCacheMigration.lock.withDatabase(HasGvQuery(ref, crGuid))
                isCrsHasGv = ref.element
            } catch (e: Exception) {
                val msg = "isCrsHasGv -> Exception ==> ${e.localizedMessage}"
            }
            hasGreenView = isCrsHasGv

            // Cleared on every load so a previous course's green data never survives a load that
            // reaches this line.
            greenData = null
            if (isCrsHasGv) {
                // Reads a separate green file with the same key and IV; its JSON is parsed as a
                // list of green TLBR entries through the type token and wrapped in GreenData.
                val greenJson = EncryptedFiles.readAesRootFile(fileUtil, keyBytes, ivBytes)
                if (greenJson.isNotEmpty()) {
                    greenData = GreenData(Gson().fromJson(greenJson, GreenTlbrListTypeToken().type))
                }
            }

            // The load result is whatever selectHole returns: CLEAN when the course data was
            // accepted, COURSE_NOT_LOADED when it was missing or mismatched.
            return selectHole(1)

        } catch (e: Exception) {
            val msg = "loadCourse -> Exception ==> ${e.localizedMessage}"
            // Logs the exception class and message before the generic error code is returned.
            DebugLog.appendStackTrace("_ExceptionCatchSystemStack: ${e::class.java.simpleName} | ${e.localizedMessage}", "", "loadCourse")
            return ErrorCode.UNEXPECTED_ERROR
        }
    }

    /**
     * Selects a hole by number and precomputes its fairway projection.
     *
     * @param holeNumber 1-based hole index
     * @return [ErrorCode.CLEAN] on success, or an error code on failure
     */
    fun selectHole(holeNumber: Int): ErrorCode {
        return try {
            // Both early returns happen before any field is touched, so a rejected call leaves the
            // previous hole selected.
            val course = courseData ?: return ErrorCode.COURSE_NOT_LOADED
            // Example: with 18 holes, 1..18 pass and 0 or 19 give INVALID_HOLE_INDEX.
            if (holeNumber !in 1..course.holeList.size) return ErrorCode.INVALID_HOLE_INDEX

            // holeIndex and hole are assigned before the projection is computed. An exception in
            // computeHoleProjection leaves the previous holeProjection in place and returns
            // INVALID_HOLE_INDEX.
            holeIndex = holeNumber
            hole = course.holeList[holeNumber - 1]
            // Null when the hole has no tlBrLoc, which turns off every latitude/longitude-to-pixel
            // conversion for this hole.
            holeProjection = hole?.let { computeHoleProjection(it) }

            ErrorCode.CLEAN
        } catch (_: Exception) {
            ErrorCode.INVALID_HOLE_INDEX
        }
    }

    /**
     * Pre-computes the hole's fairway projection data for coordinate-to-pixel mapping.
     *
     * @param hole Source hole with bounding box and heading angle
     * @return FairwayData with bounding coordinates, angle, and dimensions
     */
    private fun computeHoleProjection(hole: Hole): FairwayData? {
        // The heading angle goes through unchanged; toScreenPoint later rotates by its negative.
        val angle = hole.headingAngle
        // Without a bounding box there is nothing to project, so the whole projection is null.
        val tlBr = hole.tlBrLoc ?: return null

        // Corners are stored as [longitude, latitude], so index 1 is read as latitude and index 0
        // as longitude. A missing corner falls back to 0.0.
        val topLeft = tlBr.topLeft
        val peakLat = topLeft?.get(1) ?: 0.0
        val peakLong = topLeft?.get(0) ?: 0.0
        val bottomRight = tlBr.bottomRight
        val valleyLat = bottomRight?.get(1) ?: 0.0
        val valleyLong = bottomRight?.get(0) ?: 0.0

        // adjPt and sz are [width, height] pairs in pixels; missing values become 0.
        val fairwayAdjPtW = tlBr.adjPt?.get(0) ?: 0
        val fairwayAdjPtH = tlBr.adjPt?.get(1) ?: 0
        val fairwayOrgWidth = tlBr.sz?.get(0) ?: 0
        val fairwayOrgHeight = tlBr.sz?.get(1) ?: 0

        // Degrees per pixel along each axis. Example: peak latitude 37.0010, valley 37.0000,
        // height 500 gives diffLat = -0.000002. A zero size yields an infinite or NaN step under
        // Double division rather than an exception.
        val diffLat = (valleyLat - peakLat) / fairwayOrgHeight
        val diffLong = (valleyLong - peakLong) / fairwayOrgWidth

        // toScreenPoint reads the first corner, the two per-pixel steps, the angle, the adjust
        // point and the original size back by name, so these arguments must stay in this order.
        return FairwayData(
            peakLat,
            peakLong,
            valleyLat,
            valleyLong,
            diffLat,
            diffLong,
            angle,
            fairwayAdjPtW,
            fairwayAdjPtH,
            fairwayOrgWidth,
            fairwayOrgHeight
        )
    }

    /**
     * Derives the AES key and IV for the course files from the stored course record.
     */
    private fun deriveKeys(fileUtil: CachePaths): Pair<ByteArray, ByteArray> {
        return try {
            Mutex()

            // The stored record for this course directory supplies every encrypted field below; a
            // missing record makes each field fall back to an empty string.
            val record = CourseRepository.getGlxCrs(fileUtil.directoryName)

            // The settings flag decides whether the three record fields are turned into a template
            // by buildSignedTemplate or by decryptTemplate; both results are parsed into the same
            // private key.
            val privateKey = if (AppConfig.settings.isEmulator2()) {
                ConfigCrypto.parsePrivateKey(
                    ConfigCrypto.buildSignedTemplate(
                        record?.crsSS.orEmpty(),
                        record?.crsG1.orEmpty(),
                        record?.crsU1.orEmpty()
                    )
                )
            } else {
                ConfigCrypto.parsePrivateKey(
                    ConfigCrypto.decryptTemplate(
                        record?.crsSS.orEmpty(),
                        record?.crsG1.orEmpty(),
                        record?.crsU1.orEmpty()
                    )
                )
            }

            // Key and IV are each opened in two layers: first with the file key, then by RSA with
            // the private key above, and always in that order.
            val key = ConfigCrypto.rsaDecrypt(
                privateKey,
                ConfigCrypto.decryptWithFileKey(fileUtil, record?.crsK1.orEmpty())
            )
            val iv = ConfigCrypto.rsaDecrypt(
                privateKey,
                ConfigCrypto.decryptWithFileKey(fileUtil, record?.crsV1.orEmpty())
            )

            // Callers destructure this as (keyBytes, ivBytes), so the key must stay first.
            Pair(key, iv)
        } catch (e: Exception) {
            // Any failure comes back as two empty arrays instead of an exception, so the caller
            // carries on to its decrypt step.
            Pair(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Converts a latitude/longitude to pixel coordinates on the current hole image.
     * Returns null if no hole projection is available.
     */
    fun toScreenPoint(latitude: Double, longitude: Double): Point? {
        // Without a projection nothing can be placed on the image; callers drop null points or
        // treat them as (0, 0).
        val projection = holeProjection ?: return null

        // Pixel column from the top-left corner, truncated toward zero. Example: top-left
        // longitude 10.0, step 0.001, longitude 10.1 gives column 100.
        val diffLong = (longitude - (projection.topLeftLon ?: 0.0))
            .div(projection.diffLon ?: 0.0).toInt()
        // Pixel row in the same way. Example: top-left latitude 20.0, step -0.001, latitude 19.9
        // gives row 100.
        val diffLat = (latitude - (projection.topLeftLat ?: 0.0))
            .div(projection.diffLat ?: 0.0).toInt()

        val dRotationAngle = projection.fairwayAngle ?: 0.0
        val dfairwayOrgWidth = projection.fairwayOrgWidth ?: 0
        val dfairwayOrgHeight = projection.fairwayOrgHeight ?: 0

        val point = IntArray(2)
        // Rotation is about the centre of the unrotated image, found by integer division; a width
        // of 101 gives midX 50.
        val midX = dfairwayOrgWidth / 2
        val midY = dfairwayOrgHeight / 2
        val dx = (diffLong - midX).toDouble()
        val dy = (diffLat - midY).toDouble()

        // atan2(dx, dy) measures the angle from the +y axis, which is why sin gives the x offset
        // and cos the y offset below.
        var dR = Math.atan2(dx, dy)
        val dl = Math.sqrt(dx * dx + dy * dy)
        // Rotates by the negative heading, reduced modulo 360. Example: size 100x200, column 100,
        // row 100, heading 90 gives dx 50, dy 0, angle π/2, length 50. After turning by -90° the
        // angle is 0, so the point lands at (50, 150) before the adjust point is subtracted.
        val dSpinDeg = -(dRotationAngle % 360)

        dR += dSpinDeg * (Math.PI / 180)

        point[0] = Math.round(midX + dl * Math.sin(dR)).toInt()
        point[1] = Math.round(midY + dl * Math.cos(dR)).toInt()

        val mapPoint = Point()
        // Subtracting the adjust point moves the rotated coordinates into the frame of the
        // displayed image.
        mapPoint.x = point[0] - (projection.adjtPointW ?: 0)
        mapPoint.y = point[1] - (projection.adjtPointH ?: 0)

        return mapPoint
    }

    /**
     * Decrypts an AES/CBC/PKCS5 encrypted hole JPG from the raw data folder.
     *
     * @param fileUtil Course file path resolver
     * @param keyBytes AES key bytes
     * @param ivBytes AES IV
     * @return Decrypted Bitmap, or null if the file does not exist
     */
    private fun decryptHoleJpg(fileUtil: CachePaths, keyBytes: ByteArray, ivBytes: ByteArray): Bitmap? {
        // The file name follows the current holeIndex, for example "3.jpg" for hole 3, inside the
        // raw data folder.
        val encFile = File(fileUtil.rawDataPath(), "$holeIndex.jpg")
        if (!encFile.exists()) return null

        val inputBuffer = BufferedInputStream(FileInputStream(encFile))
        // The buffer is sized from the file length and filled with one read call.
        val encryptedBytes = ByteArray(encFile.length().toInt())
        inputBuffer.read(encryptedBytes, 0, encryptedBytes.size)
        inputBuffer.close()

        // A wrong key or IV normally makes doFinal throw, and the caller's try block catches it.
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(ivBytes)
        )
        val decrypted = cipher.doFinal(encryptedBytes)
        // decodeStream returns null when the decrypted bytes are not a decodable image, which
        // getHoleImage reports as UNEXPECTED_ERROR.
        return BitmapFactory.decodeStream(ByteArrayInputStream(decrypted), null, null)
    }

    /**
     * Converts a shapefile to a list of screen pixel points using the current hole projection.
     */
    private fun shapeToPointList(shpFile: ShapeFile): ArrayList<Point> {
        // Whatever was collected before an exception is still returned, so the list may be partial
        // or empty.
        val points = ArrayList<Point>()
        try {
            // A null records list throws here and is caught below, which gives an empty list.
            val records = shpFile.records!!
            // Every record must be a ShapeFeature; any other type throws ClassCastException and
            // ends the conversion.
            val shapeArray = Array(records.size) { (records.elementAt(it) as ShapeFeature).shape }
            // Only the first UtmShape among the records is used; with none the empty list is
            // returned.
            val polylineShape = shapeArray.filterIsInstance<UtmShape>().firstOrNull() ?: return points
            // Coordinates are packed as x, y pairs, and "it shl 1" doubles the index. Example:
            // pointCount 3 reads indices (0,1), (2,3) and (4,5).
            val pointArray = Array(polylineShape.pointCount) {
                Point2(polylineShape.points!![it shl 1], polylineShape.points!![(it shl 1) + 1])
            }
            for (p in pointArray) {
                // y is passed as latitude and x as longitude; points that toScreenPoint cannot
                // place are skipped, so the result can be shorter than pointCount.
                toScreenPoint(p.y, p.x)?.let { points.add(it) }
            }
        } catch (e: Exception) {
            // The exception is only printed; the caller still gets CLEAN with whatever points were
            // built.
            e.printStackTrace()
        }
        return points
    }

    /** Returns the unzipped 3D course file info. */
    fun getCourse3DFilesInfo(fileUtil: CachePaths): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            // The path is built from the app files directory and the cache directory name and
            // keeps its trailing slash in the returned info.
            val unZippedPath = fileUtil.context.filesDir.path + "/" + fileUtil.directoryName + "/unZipped3d/"
            val dir = File(unZippedPath)
            val path = if (dir.exists() && dir.isDirectory) dir else null
            val fileCount = path?.listFiles()?.size ?: 0
            // A missing or empty folder gives CLEAN with null, and no keys are read in that case.
            if (path == null || fileCount == 0) return Pair(ErrorCode.CLEAN, null)

            Mutex()
            val record = CourseRepository.getGlxCrs(fileUtil.directoryName)
            // Unlike deriveKeys, the key and IV here only go through the file-key layer, without
            // the RSA step.
            val keyBytes = ConfigCrypto.decryptWithFileKey(fileUtil, record?.crsK1.orEmpty())
            val ivBytes = ConfigCrypto.decryptWithFileKey(fileUtil, record?.crsV1.orEmpty())

            Pair(ErrorCode.CLEAN, GLCourse3DFilesInfo(unZippedPath, keyBytes, ivBytes))
        } catch (e: Exception) {
            // An exception also gives CLEAN with null, which callers cannot tell apart from an
            // empty folder.
            Pair(ErrorCode.CLEAN, null)
        }
    }

    /** Decrypts a hole JPEG from the unzipped folder with AES/CBC/PKCS5. */
    private fun decryptHoleJpgFromDir(fileUtil: CachePaths, keyBytes: ByteArray, ivBytes: ByteArray): Bitmap? {
        // Same decryption as decryptHoleJpg, but the "<holeIndex>.jpg" file comes from the
        // unzipped folder instead of the raw data folder.
        val encFile = File(fileUtil.unzippedPath(), "$holeIndex.jpg")
        if (!encFile.exists()) return null
        val inputBuffer = BufferedInputStream(FileInputStream(encFile))
        val encryptedBytes = ByteArray(encFile.length().toInt())
        inputBuffer.read(encryptedBytes, 0, encryptedBytes.size)
        inputBuffer.close()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(keyBytes, "AES"),
            IvParameterSpec(ivBytes)
        )
        return BitmapFactory.decodeStream(ByteArrayInputStream(cipher.doFinal(encryptedBytes)), null, null)
    }

    /** Loads and decrypts a hole overlay PNG (contour or heatmap) from the unzipped folder. */
    private fun loadHoleOverlay(fileUtil: CachePaths, keyBytes: ByteArray, ivBytes: ByteArray, overlayId: String): Bitmap? {
        // Only "_PuttMap" picks the contour file; every other id, including unknown ones, picks
        // the heatmap. Example: hole 3 with "_PuttMap" reads "Hole3_Contour.png".
        val extension = when (overlayId) {
            "_PuttMap" -> "_Contour"
            else -> "_Heatmap"
        }
        val encFile = File(fileUtil.unzippedPath(), "Hole" + holeIndex + extension + ".png")
        // A missing file gives null, which getHoleOverlayImage passes on as CLEAN with null.
        if (!encFile.exists()) return null
        val inputBuffer = BufferedInputStream(FileInputStream(encFile))
        val encryptedBytes = ByteArray(encFile.length().toInt())
        inputBuffer.read(encryptedBytes, 0, encryptedBytes.size)
        inputBuffer.close()
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(ivBytes))
        return BitmapFactory.decodeStream(ByteArrayInputStream(cipher.doFinal(encryptedBytes)), null, null)
    }

    /** Returns the decrypted heatmap or contour overlay image of the current hole. */
    fun getHoleOverlayImage(context: Context, type: String): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            // Overlays exist only for green-view courses, as recorded by the last loadCourse.
            if (!hasGreenView) return Pair(ErrorCode.GREEN_VIEW_NOT_FOUND, null)
            // Paths here are built from the course id of the loaded data, not from the CachePaths
            // passed to loadCourse.
            val cachePaths = CachePaths(context, courseData!!.id)
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            val bitmap = loadHoleOverlay(cachePaths, keyBytes, ivBytes, type)
            // A missing or undecodable overlay still returns CLEAN, just with a null image.
            if (bitmap != null) Pair(ErrorCode.CLEAN, bitmap)
            else Pair(ErrorCode.CLEAN, null)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, null)
        }
    }

    /**
     * Returns the decrypted hole image from the unzipped folder. With colorAlpha null the image
     * comes back unchanged. With colorAlpha set it is clipped to the hole's shapefile outline, and
     * a missing shapefile gives CLEAN with null. A missing image or any exception also gives CLEAN
     * with null.
     */
    fun getHoleImageWithOverlay(colorAlpha: Int?, context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val cachePaths = CachePaths(context, courseData!!.id)
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            val shpFile = EncryptedFiles.loadShapeStream(cachePaths, keyBytes, ivBytes, holeIndex)
            val bitmap = decryptHoleJpgFromDir(cachePaths, keyBytes, ivBytes)
            if (bitmap != null) {
                if (colorAlpha != null) {
                    if (shpFile != null) {
                        val pointList = shapeToPointList(shpFile)
                        val clippedBitmap = clipBitmapToPolygon(bitmap, pointList, colorAlpha)
                        Pair(ErrorCode.CLEAN, clippedBitmap)
                    } else {
                        Pair(ErrorCode.CLEAN, null)
                    }
                } else {
                    Pair(ErrorCode.CLEAN, bitmap)
                }
            } else {
                Pair(ErrorCode.CLEAN, null)
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, null)
        }
    }

    /**
     * Creates a polygon-clipped bitmap using Canvas + color filter.
     */
    private fun clipBitmapToPolygon(
        bitmap: Bitmap,
        polygonPts: ArrayList<Point>,
        colorAlpha: Int
    ): Bitmap {
        // Build polygon Path
        val polygon = Path()
        // Needs at least one point; an empty outline throws IndexOutOfBoundsException, which
        // getHoleImageWithOverlay turns into CLEAN with null.
        var polyMoveToPoint = floatArrayOf(polygonPts[0].x.toFloat(), polygonPts[0].y.toFloat())
        polygon.moveTo(polyMoveToPoint[0], polyMoveToPoint[1])

        // Adds a line to each following point, 1 through n-1, and close() then joins the last
        // point back to the first. Example: three points draw a triangle.
        polygonPts.forEachIndexed { index, _ ->
            if (index + 1 < polygonPts.size) {
                polyMoveToPoint =
                    floatArrayOf(polygonPts[index + 1].x.toFloat(), polygonPts[index + 1].y.toFloat())
                polygon.lineTo(polyMoveToPoint[0], polyMoveToPoint[1])
            }
        }
        polygon.close()

        // Create result bitmap
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        // The result starts fully transparent and has the same size as the source, so the source
        // can be drawn at (0, 0).
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // Only the alpha of the mask matters for the SRC_IN step, so the mask colour itself never
        // shows.
        paint.color = Color.BLACK

        // Draw polygon mask
        canvas.drawPath(polygon, paint)

        // Masked paint: draw image inside mask
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps image pixels only where the mask has alpha, so the image survives inside
        // the polygon. The DST_ATOP colour fill that follows keeps those pixels scaled by the
        // colour's alpha and paints the plain colour over every area outside the polygon.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)

        // Apply color alpha overlay
        canvas.drawColor(colorAlpha, PorterDuff.Mode.DST_ATOP)

        return result
    }

    /** Returns the current hole's data with its GPS points. */
    fun getHoleData(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            // A null hole gives CLEAN with null data rather than an error code.
            if (hole == null) return Pair(ErrorCode.CLEAN, null)
            val placeMarks = hole!!.placeMarkList
            val currentGreenWidth = hole!!.greenWidth
            // matches() must match the whole name: one lowercase letter and exactly one digit, so
            // "f3" matches but "f12" and "t10" do not.
            val regex = Regex("f[0-9]")
            val regex2 = Regex("t[0-9]")
            val list: ArrayList<GLHoleGpsPoint> = arrayListOf()
            var referencedGPlaceMark: PlaceMark? = null
            // Only marks with exactly two coordinates are taken here; tees are collected
            // separately by getSortedTeeList, which does not apply this size check.
            placeMarks?.forEach { currentPlaceMark ->
                if (currentPlaceMark.latLang?.size == 2) {
                    val markName = currentPlaceMark.n
                    var isTee = false
                    var isOtherMark = false
                    // Outcomes: "g" is stored in greenMark, "r" is kept for the green geometry,
                    // "gL" and "gR" are plain points, names matching t plus one digit are tees,
                    // and names matching neither pattern are flagged as other marks.
                    when (markName) {
                        "g" -> greenMark = currentPlaceMark
                        "r" -> referencedGPlaceMark = currentPlaceMark
                        "gL", "gR" -> {}
                        else -> {
                            isTee = regex2.matches(markName.toString())
                            // Set only for marks that are neither tees nor fairway marks
                            isOtherMark = !isTee && !regex.matches(markName.toString())
                        }
                    }
                    // Every non-tee mark is added, including g, r, gL and gR, in the order of the
                    // placemark list.
                    if (!isTee) list.add(currentPlaceMark.toHoleGpsPoint(isOtherMark))
                }
            }
            // Green front/back from the 'g' and 'r' marks
            val greenGeom = computeGreenGeometry(greenMark, referencedGPlaceMark, currentGreenWidth.toDouble())
            if (greenGeom != null) {
                // The computed front and back points are added with altitude 0.0 and without the
                // other-mark flag.
                list.add(GLHoleGpsPoint("gf", greenGeom.greenFront, 0.0, false))
                list.add(GLHoleGpsPoint("gb", greenGeom.greenBack, 0.0, false))
            }
            // Tees come last, renumbered from t1 in sorted order.
            val holeGpsPoint = getSortedTeeList(placeMarks)
            if (holeGpsPoint.isNotEmpty()) list.addAll(holeGpsPoint)
            val data = GLHoleData(
                hole!!.handicap, hole!!.headingAngle, hole!!.holeNumber, hole!!.par, list
            )
            Pair(ErrorCode.CLEAN, data)
        } catch (e: Exception) {
            // Any exception, including one from computeGreenGeometry's callers or the GLHoleData
            // build, gives CLEAN with null.
            Pair(ErrorCode.CLEAN, null)
        }
    }

    /** Returns tee box list (names, slopes, ratings) for the course */
    fun getTeeBoxes(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            // Each tee box is copied field by field into the platform model, keeping the course's
            // order.
            val list = courseData!!.teeBoxList.map { tb ->
                GLTeeBox(tb.name, tb.slope, tb.rating, tb.womenSlope, tb.womenRating)
            }
            Pair(ErrorCode.CLEAN, list.ifEmpty { emptyList() })
        } catch (e: Exception) {
            // A failure gives CLEAN with an empty list, the same as a course without tee boxes.
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the tee center locations of the current hole with swapped coordinates (computed if absent). */
    fun getTeeLocations(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // When the hole has no cached locations they are computed now; computeTeeGeometry also
            // stores its results on the hole, so later calls take the branch below.
            if (hole!!.teeLocations.isNullOrEmpty()) {
                val geom = computeTeeGeometry()
                // The second member of the triple is the list of tee midpoints, stored as
                // [longitude, latitude], and it is passed through swapRingCoords like the cached
                // list.
                if (geom != null) return Pair(ErrorCode.CLEAN, NetworkUtils.swapRingCoords(geom.second))
                return Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
            val swappedLoc = NetworkUtils.swapRingCoords(hole!!.teeLocations)
            Pair(ErrorCode.CLEAN, swappedLoc)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the tee center pixel points (computed by computeTeeGeometry if absent) */
    fun getTeePoints(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // Same fallback as getTeeLocations, but using the pixel points, the third member of
            // the triple.
            if (hole!!.teePoints.isNullOrEmpty()) {
                val geom = computeTeeGeometry()
                // Pixel points come straight from toScreenPoint and need no swapping.
                if (geom != null) return Pair(ErrorCode.CLEAN, geom.third)
                return Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
            Pair(ErrorCode.CLEAN, hole!!.teePoints)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns rect list [left,top,right,bottom] for tee rectangle rendering (from computeTeeGeometry) */
    fun getTeeRects(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // Same fallback again for rectangles, the first member of the triple, built from the
            // two pixel corners of each tee.
            if (hole!!.teeRects.isNullOrEmpty()) {
                val geom = computeTeeGeometry()
                if (geom != null) return Pair(ErrorCode.CLEAN, geom.first)
                return Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
            Pair(ErrorCode.CLEAN, hole!!.teeRects)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the swapped coordinates of the green front (first gPts ring) */
    fun getGreenFrontCoordinates(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // Ring 0 of gPts is the green front; a missing ring gives an empty list.
            val rawGFrontGPts = hole!!.gPts?.getOrNull(0)
            // Only two-value points are kept, so malformed entries are dropped before the swap.
            val gFrontGPts = rawGFrontGPts?.filter { it.size == 2 } ?: emptyList()
            val swappedGFrontGPts = NetworkUtils.swapRingCoords(gFrontGPts)
            Pair(ErrorCode.CLEAN, swappedGFrontGPts)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the swapped coordinates of the green back (second gPts ring) */
    fun getGreenBackCoordinates(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // Ring 1 of gPts is the green back; other than the ring index this matches the front
            // version.
            val rawGBackGPts = hole!!.gPts?.getOrNull(1)
            val gBackGPts = rawGBackGPts?.filter { it.size == 2 } ?: emptyList()
            val swappedGBackGPts = NetworkUtils.swapRingCoords(gBackGPts)
            Pair(ErrorCode.CLEAN, swappedGBackGPts)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the green front (first gPts ring) as pixel points */
    fun getGreenFrontPoints(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            val rawGFrontGPts = hole!!.gPts?.getOrNull(0)
            // Each point is stored as [longitude, latitude]; points without two values, or that
            // cannot be projected, are dropped.
            val gFrontPoints = rawGFrontGPts?.mapNotNull {
                if (it.size == 2) toScreenPoint(it[1], it[0]) else null
            } ?: emptyList()
            Pair(ErrorCode.CLEAN, gFrontPoints)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the green back (second gPts ring) as pixel points */
    fun getGreenBackPoints(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            val rawGBackGPts = hole!!.gPts?.getOrNull(1)
            // Same conversion for ring 1; the result depends on the current holeProjection.
            val gBackPoints = rawGBackGPts?.mapNotNull {
                if (it.size == 2) toScreenPoint(it[1], it[0]) else null
            } ?: emptyList()
            Pair(ErrorCode.CLEAN, gBackPoints)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the last 'g' placemark seen by [getHoleData]. */
    fun getGreenMark(): PlaceMark? = greenMark

    /** Returns hole raw image map data */
    fun getRawImageMap(context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val cachePaths = CachePaths(context, courseData!!.id)
            val rawDataDir = File(cachePaths.rawDataPath())
            // The raw data folder must exist and contain at least one file; otherwise the result
            // is UNEXPECTED_ERROR, not CLEAN.
            if (!(rawDataDir.exists() && rawDataDir.isDirectory) || rawDataDir.listFiles().isNullOrEmpty()) {
                return Pair(ErrorCode.UNEXPECTED_ERROR, null)
            }
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            // The raw TLBR list for all holes sits in one root file decrypted with the course key.
            val json = EncryptedFiles.readBase64RootFile(cachePaths, keyBytes, ivBytes)
            if (json.isNotEmpty()) {
                val data: RawTLBR = Gson().fromJson(json, RawTlbrTypeToken().type)
                // The first entry whose hole number equals holeIndex is used; no match gives
                // UNEXPECTED_ERROR.
                val holeData = data.hls?.find { it.hole == holeIndex }
                if (holeData != null) {
                    // Both corners go through swapPointCoords before being put into the platform
                    // map object.
                    val swappedTl = NetworkUtils.swapPointCoords(holeData.tl)
                    val swappedBr = NetworkUtils.swapPointCoords(holeData.br)
                    val imageMap = GLXRawImageMap(holeData.hole, holeData.angle, swappedTl, swappedBr)
                    Pair(ErrorCode.CLEAN, imageMap)
                } else Pair(ErrorCode.UNEXPECTED_ERROR, null)
            } else Pair(ErrorCode.UNEXPECTED_ERROR, null)
        } catch (e: Exception) {
            Pair(ErrorCode.UNEXPECTED_ERROR, null)
        }
    }

    /** Returns the hole image bitmap decrypted from the raw data folder (.jpg) */
    fun getHoleImage(context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val cachePaths = CachePaths(context, courseData!!.id)
            val rawDataDir = File(cachePaths.rawDataPath())
            // Same folder check as getRawImageMap, with UNEXPECTED_ERROR when the folder is
            // missing or empty.
            if (!(rawDataDir.exists() && rawDataDir.isDirectory) || rawDataDir.listFiles().isNullOrEmpty()) {
                return Pair(ErrorCode.UNEXPECTED_ERROR, null)
            }
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            // Reads "<holeIndex>.jpg" from the raw data folder; a missing or undecodable file
            // gives UNEXPECTED_ERROR.
            val bitmap = decryptHoleJpg(cachePaths, keyBytes, ivBytes)
            if (bitmap != null) Pair(ErrorCode.CLEAN, bitmap)
            else Pair(ErrorCode.UNEXPECTED_ERROR, null)
        } catch (e: Exception) {
            Pair(ErrorCode.UNEXPECTED_ERROR, null)
        }
    }

    /** Checks file system status (temp path if unzipped, otherwise base path) */
    fun checkFileStatus(fileUtil: CachePaths, unzipped: Boolean): ErrorCode {
        return try {
            DebugLog.appendStackTrace("...", "", "fileStatus")
            // The unzipped flag picks which directory has to exist: the temp path when true, the
            // base path when false.
            val targetPath = if (unzipped) fileUtil.tempPath() else fileUtil.basePath()
            val dirPath = File(targetPath)
            if (dirPath.exists()) {
                ErrorCode.CLEAN
            } else {
                DebugLog.appendStackTrace("_FileNotFound", "", "fileStatus")
                // The error code also depends on the flag: UNEXPECTED_ERROR for the temp path,
                // INVALID_COURSE_FILE for the base path, and the catch block below uses the same
                // split.
                if (unzipped) ErrorCode.UNEXPECTED_ERROR else ErrorCode.INVALID_COURSE_FILE
            }
        } catch (e: Exception) {
            DebugLog.appendStackTrace("_ExceptionCatchSystemStack: ${e::class.java.simpleName} | ${e.localizedMessage}", "", "fileStatus")
            if (unzipped) ErrorCode.UNEXPECTED_ERROR else ErrorCode.INVALID_COURSE_FILE
        }
    }

    /** Returns the hole image map (size, adjust point, swapped corners) for the current hole */
    fun getTlBrLocation(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, null)
            // Reads the box through holeIndex rather than through hole; both point at the same
            // hole only while holeIndex was last set by selectHole.
            val tlBrLoc = courseData!!.holeList[holeIndex - 1].tlBrLoc
            // A hole without a box gives CLEAN with null.
            val imageMap = if (tlBrLoc != null) {
                GLXHoleImageMap(
                    tlBrLoc.sz,
                    tlBrLoc.adjPt,
                    NetworkUtils.swapPointCoords(tlBrLoc.topLeft),
                    NetworkUtils.swapPointCoords(tlBrLoc.bottomRight)
                )
            } else null
            Pair(ErrorCode.CLEAN, imageMap)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, null)
        }
    }

    /** Returns shape file points converted to screen pixel coords */
    fun getShapePoints(context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val cachePaths = CachePaths(context, courseData!!.id)
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            // The shapefile is chosen by holeIndex, and the points are mapped through the current
            // holeProjection.
            val shpFile = EncryptedFiles.loadShapeStream(cachePaths, keyBytes, ivBytes, holeIndex)
            if (shpFile != null) {
                Pair(ErrorCode.CLEAN, shapeToPointList(shpFile))
            } else {
                // No shapefile for this hole gives CLEAN with an empty list.
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns shape file coordinates with swapped order */
    fun getShapeCoordinates(context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val cachePaths = CachePaths(context, courseData!!.id)
            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            val shapeFile = EncryptedFiles.loadShapeStream(cachePaths, keyBytes, ivBytes, holeIndex)
            if (shapeFile != null) {
                // Raw shapefile coordinates in [x, y] order, passed through swapRingCoords and not
                // projected to pixels.
                val shapeLatLon = shapeToCoordinates(shapeFile)
                val swapShape = NetworkUtils.swapRingCoords(shapeLatLon)
                Pair(ErrorCode.CLEAN, swapShape)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /**
     * Converts the first shape of a shapefile to a list of coordinate pairs.
     */
    private fun shapeToCoordinates(shpFile: ShapeFile): ArrayList<List<Double>> {
        val shplist = ArrayList<List<Double>>()
        try {
            val records = shpFile.records!!
            val shapeArray = Array(records.size) { (records.elementAt(it) as ShapeFeature).shape }
            if (shapeArray.isNotEmpty()) {
                // Unlike shapeToPointList, the first record's shape is cast directly. If it is not
                // a UtmShape the cast throws and the caught exception leaves the list empty.
                val polylineShape = shapeArray[0] as UtmShape
                val pointArray = Array(polylineShape.pointCount) {
                    Point2(polylineShape.points!![it shl 1], polylineShape.points!![(it shl 1) + 1])
                }
                for (p in pointArray) {
                    // Each point is stored as [x, y].
                    shplist.add(listOf(p.x, p.y))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return shplist
    }

    /** Validates that holeIndex is within the course hole list range */
    private fun isValidHoleIndex(holeList: List<*>): Boolean = holeIndex in 1..holeList.size

    /** Returns the course elevation data with swapped coordinates. */
    fun getElevationData(context: Context): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)

            val cachePaths = CachePaths(context, courseData!!.id)

            // The elevation file name is not stored in plain form; it is obtained from the
            // built-in key decryption and then joined to the base path.
            val encryptedFileName = ConfigCrypto.decryptWithBuiltInKey("Nzg1ZDM5YjI5ZDkzYzRiOGFkMzU2NzZkZjZlYjg0M2Y=")
            val vmlFile = File(cachePaths.basePath(), encryptedFileName)
            // The path has to exist and be a regular file; otherwise the result is
            // ELEVATION_NOT_FOUND, before any key is derived.
            if (!(vmlFile.isFile && vmlFile.exists())) return Pair(ErrorCode.ELEVATION_NOT_FOUND, null)

            val (keyBytes, ivBytes) = deriveKeys(cachePaths)
            val json = EncryptedFiles.readAesFile(cachePaths, keyBytes, ivBytes, encryptedFileName)
            if (json.isNotEmpty()) {
                // JSON that parses to null gives UNEXPECTED_ERROR, the same as an empty decrypt.
                val data = Gson().fromJson<ElevationData?>(json, ElevationDataTypeToken().type)
                if (data != null) {
                    // Only the coordinates are passed on, through swapRingCoords, inside the
                    // platform elevation object.
                    val swappedCoordinate = NetworkUtils.swapRingCoords(data.coordinates)
                    val glxData = GLXElevation(swappedCoordinate)
                    Pair(ErrorCode.CLEAN, glxData)
                } else Pair(ErrorCode.UNEXPECTED_ERROR, null)
            } else Pair(ErrorCode.UNEXPECTED_ERROR, null)
        } catch (e: Exception) {
            Pair(ErrorCode.UNEXPECTED_ERROR, null)
        }
    }

    /** Returns the tee polygons of the current hole with swapped coordinates */
    fun getTPoints(): Pair<ErrorCode, Any?> {
        return try {
            if (courseData == null) return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            if (!isValidHoleIndex(courseData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            if (hole == null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
            // A hole without tee polygons gives an empty list after the same swap.
            val tPts = NetworkUtils.swapPolygonCoords(hole!!.tPts ?: emptyList())
            Pair(ErrorCode.CLEAN, tPts)
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Computes tee rectangles, tee center locations and tee center points from the hole's tPts and caches them on the hole */
    fun computeTeeGeometry(): Triple<ArrayList<Rect>, ArrayList<List<Double>>, ArrayList<Point>>? {
        // Returns null only when there is no hole or no tPts; otherwise a triple is always
        // returned, even if every list in it is empty.
        if (hole == null) return null
        if (hole!!.tPts == null) return null
        val teeRects = arrayListOf<Rect>()
        val teeLocations = arrayListOf<List<Double>>()
        val teePoints = arrayListOf<Point>()
        val tPts = hole!!.tPts
        tPts!!.forEach {
            var point1 = Point(0, 0)
            var point2 = Point(0, 0)
            var p1: GeoLocation? = null
            var p2: GeoLocation? = null
            // Each tee entry must be a pair of corners, each given as [longitude, latitude];
            // entries of any other shape are skipped.
            if (it.size == 2) {
                val p1_ = it[0]
                val p2_ = it[1]
                if (p1_.size == 2) {
                    p1 = GeoLocation(p1_[1], p1_[0])
                    val point = toScreenPoint(p1_[1], p1_[0])
                    // A corner that cannot be projected becomes (0, 0), which the check below
                    // rejects.
                    point1 = point ?: Point(0, 0)
                }
                if (p2_.size == 2) {
                    p2 = GeoLocation(p2_[1], p2_[0])
                    val point = toScreenPoint(p2_[1], p2_[0])
                    point2 = point ?: Point(0, 0)
                }
                // A tee is kept only if both corners parsed and all four pixel coordinates are
                // non-zero, so a corner landing on row 0 or column 0 also drops the tee.
                if (p1 != null && p2 != null && point1.x != 0 && point1.y != 0 && point2.x != 0 && point2.y != 0) {
                    // The rectangle keeps the corner order as given, so left may be greater than
                    // right when the corners are reversed.
                    teeRects.add(Rect(point1.x, point1.y, point2.x, point2.y))
                    // spherical midpoint between two lat/lng coordinates
                    val lat1 = p1!!.latitude
                    val lng1 = p1!!.longitude
                    val lat2 = p2!!.latitude
                    val lng2 = p2!!.longitude

                    // Spherical midpoint of the two corners. Example: (0°, 0°) and (0°, 2° east)
                    // give bx ≈ 0.99939, by ≈ 0.0349, lat3 = 0 and lng3 = atan2(0.0349, 1.99939) ≈
                    // 1.0°.
                    val dLng = Math.toRadians(lng2 - lng1)
                    val lat1Rad = Math.toRadians(lat1)
                    val lat2Rad = Math.toRadians(lat2)
                    val lng1Rad = Math.toRadians(lng1)

                    val bx = cos(lat2Rad) * cos(dLng)
                    val by = cos(lat2Rad) * sin(dLng)
                    val lat3 =
                        atan2(sin(lat1Rad) + sin(lat2Rad), sqrt((cos(lat1Rad) + bx) * (cos(lat1Rad) + bx) + by * by))
                    val lng3 = lng1Rad + atan2(by, cos(lat1Rad) + bx)

                    val lat3Degrees = Math.toDegrees(lat3)
                    val lng3Degree = Math.toDegrees(lng3)
                    // Stored as [longitude, latitude], the same order as the source corners.
                    teeLocations.add(listOf(lng3Degree, lat3Degrees))
                    // The midpoint pixel is added only when projection succeeds, so teePoints can
                    // be shorter than teeRects.
                    val point3 = toScreenPoint(lat3Degrees, lng3Degree)
                    if (point3 != null) teePoints.add(point3)
                }
            }
        }

        // Results are cached on the hole only when non-empty, so a hole with no usable tees is
        // recomputed on every call.
        if (teeRects.isNotEmpty()) hole!!.teeRects = teeRects
        if (teeLocations.isNotEmpty()) hole!!.teeLocations = teeLocations
        if (teePoints.isNotEmpty()) hole!!.teePoints = teePoints

        return Triple(teeRects, teeLocations, teePoints)
    }

    /** Returns the current hole's wPts polygons with swapped coordinates */
    fun getWPoints(): Pair<ErrorCode, Any?> {
        return try {
            // Extra data is optional: with the main course loaded its absence is CLEAN with an
            // empty list, and only with neither loaded is it COURSE_NOT_LOADED.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            // Range is checked against the extra data's own hole list, which can differ in length
            // from the main course.
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Each ring keeps only two-value points before the swap; empty rings stay as empty
                // lists.
                val pts = NetworkUtils.swapPolygonCoords(holeData.wPts.map { ring -> ring.filter { it.size == 2 } })
                Pair(ErrorCode.CLEAN, pts)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the current hole's pPts polygons with swapped coordinates */
    fun getPPoints(): Pair<ErrorCode, Any?> {
        return try {
            // Same optional-extra-data rule as getWPoints.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Same filtering and swap as getWPoints, applied to pPts.
                val pts = NetworkUtils.swapPolygonCoords(holeData.pPts.map { ring -> ring.filter { it.size == 2 } })
                Pair(ErrorCode.CLEAN, pts)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the current hole's tree points */
    fun getTreePoints(): Pair<ErrorCode, Any?> {
        return try {
            // Same optional-extra-data rule as getWPoints.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Each tree point is converted with toTree as it stands; no size filtering happens
                // here.
                val trees = holeData.trPts.map { it.toTree() }
                Pair(ErrorCode.CLEAN, trees)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the current hole's bPts polygons with swapped coordinates */
    fun getBPoints(): Pair<ErrorCode, Any?> {
        return try {
            // Same optional-extra-data rule as getWPoints.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Same filtering and swap, applied to bPts.
                val pts = NetworkUtils.swapPolygonCoords(holeData.bPts.map { ring -> ring.filter { it.size == 2 } })
                Pair(ErrorCode.CLEAN, pts)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the current hole's fPts polygons with swapped coordinates */
    fun getFPoints(): Pair<ErrorCode, Any?> {
        return try {
            // Same optional-extra-data rule as getWPoints.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Same filtering and swap, applied to fPts.
                val pts = NetworkUtils.swapPolygonCoords(holeData.fPts.map { ring -> ring.filter { it.size == 2 } })
                Pair(ErrorCode.CLEAN, pts)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Returns the current hole's brPts polygons with swapped coordinates */
    fun getBrPoints(): Pair<ErrorCode, Any?> {
        return try {
            // Same optional-extra-data rule as getWPoints.
            if (courseExtraData == null) {
                if (courseData != null) return Pair(ErrorCode.CLEAN, emptyList<Any>())
                else return Pair(ErrorCode.COURSE_NOT_LOADED, null)
            }
            if (!isValidHoleIndex(courseExtraData!!.holeList)) return Pair(ErrorCode.INVALID_HOLE_INDEX, null)
            val holeData = courseExtraData!!.holeList.getOrNull(holeIndex - 1)
            if (holeData != null) {
                // Same filtering and swap, applied to brPts.
                val pts = NetworkUtils.swapPolygonCoords(holeData.brPts.map { ring -> ring.filter { it.size == 2 } })
                Pair(ErrorCode.CLEAN, pts)
            } else {
                Pair(ErrorCode.CLEAN, emptyList<Any>())
            }
        } catch (e: Exception) {
            Pair(ErrorCode.CLEAN, emptyList<Any>())
        }
    }

    /** Builds a sorted list of tee marks from the hole's placemark list. */
    private fun getSortedTeeList(markList: List<PlaceMark>?): ArrayList<GLHoleGpsPoint> {
        // Tees collected before an exception are still returned, so the list can be partial.
        val list = arrayListOf<GLHoleGpsPoint>()
        try {
            val teeMarks: ArrayList<PlaceMark> = arrayListOf()
            // A whole-name match that ignores case: "t1" and "T1" match, "t10" does not.
            val teeRegex = Regex("t[0-9]", RegexOption.IGNORE_CASE)
            markList?.forEach {
                if (teeRegex.matches(it.n.toString())) teeMarks.add(it)
            }

            // The order comes from TeeMarkComparator; the output names depend only on position in
            // this sorted list.
            val sortedList = teeMarks.sortedWith(TeeMarkComparator())
            // Tees are renamed by position, so marks t2 and t5 come out as t1 and t2.
            sortedList.forEachIndexed { index, currentPlaceMark ->
                val number = "t" + (index + 1)

                val pLatLang: List<Double> =
                if (currentPlaceMark.latLang != null) {
                        // Two values are swapped to [latitude, longitude]; with three, the first
                        // two are swapped and the third stays last; any other length is passed on
                        // unchanged.
                        when (currentPlaceMark.latLang!!.size) {
                            2 -> listOf(currentPlaceMark.latLang!![1], currentPlaceMark.latLang!![0])
                            3 -> listOf(
                                currentPlaceMark.latLang!![1],
                                currentPlaceMark.latLang!![0],
                                currentPlaceMark.latLang!![2]
                            )

                            else -> currentPlaceMark.latLang
                        } ?: listOf(0.0, 0.0)
                    } else listOf(0.0, 0.0)
                // A missing altitude becomes 0.0.
                val pAlt = currentPlaceMark.alt ?: 0.0
                list.add(GLHoleGpsPoint(number, pLatLang, pAlt, false))
            }
        } catch (e: Exception) {
            // Errors are not reported; the caller gets the tees added so far.
            val msg = "GameManager -> getSortedTeeList -> Exception ==> ${e.localizedMessage}"
        }

        return list
    }

    /** Computes green geometry (center, front, back) from pin and reference marks. */
    private fun computeGreenGeometry(
        gPlaceMark: PlaceMark?,
        rPlaceMark: PlaceMark?,
        greenWidth: Double
    ): GreenCenterData? {
        return try {
            // Marks store [longitude, latitude]; a missing mark gives 0.0, and a list shorter than
            // two throws, which makes the result null.
            val gLat = gPlaceMark?.latLang?.get(1) ?: 0.0
            val gLong = gPlaceMark?.latLang?.get(0) ?: 0.0
            val rLat = rPlaceMark?.latLang?.get(1) ?: 0.0
            val rLong = rPlaceMark?.latLang?.get(0) ?: 0.0
            val drFgDistance: Double = try {
                // Distance between two points in yards.
                val distance = FloatArray(3)
                // distanceBetween returns metres in distance[0], and the factor converts them to
                // yards.
                Location.distanceBetween(rLat, rLong, gLat, gLong, distance)
                distance[0] * 1.0936133
            } catch (_: Exception) {
                0.0
            }

            // The offset from g is the r-to-g vector scaled by half the green width over the
            // r-to-g distance. Example: marks 40 apart and width 30 give an offset of 15/40 of
            // that vector. If g and r coincide, the distance is 0 and Double division gives NaN.
            val diffLat = (gLat - rLat) / drFgDistance * (greenWidth / 2)
            val diffLong = (gLong - rLong) / drFgDistance * (greenWidth / 2)
            // Back lies on r's side of g and front on the far side, each half a green width from g
            // along the r-to-g line.
            val greenBack = listOf(gLat - diffLat, gLong - diffLong)
            val greenFront = listOf(gLat + diffLat, gLong + diffLong)
            GreenCenterData(listOf(gLat, gLong), greenBack, greenFront)
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception gives null, and getHoleData then adds no gf or gb points.
            null
        }
    }

}
