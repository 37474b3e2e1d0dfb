/*
 * Downloads golf course data from S3 with session credentials taken from the app settings, and
 * returns each result as a cold Flow of GLResource that runs on the IO dispatcher.
 * downloadScoreCard saves <courseId>.json to the cache directory, reads it back through
 * EncryptedFiles and parses it with Gson. downloadCourseList saves a versioned CSV, and
 * buildCourseListJson turns it into a JSON array string. For S3 failures, extractErrorXml and
 * parseS3Error turn the error body into log text; every failure is mapped through ErrorMapper and
 * recorded in the shared DebugLog buffer through appendStack.
 */
package app.crypto

import app.config.AppConfig
import app.config.SdkSettings
import app.golf.model.S3Error
import app.log.CachePaths
import app.log.ConfigCrypto
import app.log.DebugLog
import app.network.ErrorResult
import app.resource.ResourceErrors
import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.logging.LogFactory
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.S3ClientOptions
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.GetObjectRequest
import com.galtavel.golftech.helper.GLResource
import com.galtavel.golftech.model.ScoreCardInfo
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import org.json.JSONArray
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.StringReader
import jp.co.fennevo.reserve.score.utils.ServerSetting

/**
 * Points the client at the server the app's ServerSetting names for its endpoint (path-style, as a bucket host name
 * cannot be had there); when the setting names none, the client keeps its own endpoint.
 */
internal fun AmazonS3Client.applyServerSetting() {
    // ServerSetting.url is given the endpoint the client currently holds; when it returns that
    // same string, the endpoint and client options stay untouched.
    val mapped = ServerSetting.url(endpoint)
    if (mapped != endpoint) {
        endpoint = mapped
        setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build())
    }
}

/**
 * Holds only the CachePaths that gives the download directory; each download builds its own S3
 * client, so no state carries over between calls.
 */
class CourseDataRepository(val fileUtils: CachePaths) {

    /**
     * Pull-parses an S3 error document and fills S3Error from the text of the Code, Message,
     * RequestId and HostId elements, ignoring other tags; any parser exception returns null, while
     * well-formed XML without those tags returns an S3Error whose fields are all null.
     */
    fun parseS3Error(xmlString: String): S3Error? {
        return try {
            val error = S3Error(null, null, null, null)
            val factory = XmlPullParserFactory.newInstance()
            factory.isNamespaceAware = true
            val parser = factory.newPullParser()

            parser.setInput(StringReader(xmlString))

            var eventType = parser.eventType
            var currentTag: String? = null

            while (eventType != XmlPullParser.END_DOCUMENT) {
                when (eventType) {
                    XmlPullParser.START_TAG -> {
                        // Text is stored only while the most recent event was a start tag, so
                        // whitespace between </Code> and the next element is not saved under the
                        // previous tag name.
                        currentTag = parser.name
                    }

                    XmlPullParser.TEXT -> {
                        if (currentTag != null) {
                            when (currentTag) {
                                "Code" -> error.code = parser.text
                                "Message" -> error.message = parser.text
                                "RequestId" -> error.requestId = parser.text
                                "HostId" -> error.hostId = parser.text
                            }
                        }
                    }

                    XmlPullParser.END_TAG -> {
                        currentTag = null
                    }
                }
                eventType = parser.next()
            }
            error
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Keeps the span from the first "<Error>" to the end of the last "</Error>", e.g. "HTTP 403
     * <Error>...</Error> tail" becomes "<Error>...</Error>"; if either marker is absent the
     * message is returned whole.
     */
    fun extractErrorXml(message: String): String {
        val start = message.indexOf("<Error>")
        val end = message.lastIndexOf("</Error>")
        return if (start != -1 && end != -1) {
            message.substring(start, end + "</Error>".length)
        } else {
            message
        }
    }

    // Appends a prefixed stack line to the shared debug buffer, if one is active
    private fun appendStack(enclosingMember: String, stackTrace: String) {
        // For example, ("downloadScoreCard", "_scorecardNotFound") appends
        // "GLX_LIB/downloadScoreCard: _scorecardNotFound" plus a newline; an empty member name
        // uses the "stack" label instead.
        DebugLog.logBuffer?.append(
            (if (enclosingMember.isNotEmpty()) "GLX_LIB/$enclosingMember: " else "GLX_LIB/stack: ") + stackTrace
        )?.append("\n")
    }

    /**
     * Credentials, region and bucket are read when this method is called, not when the flow is
     * collected; the flow emits either the parsed ScoreCardInfo or an error code.
     */
    fun downloadScoreCard(courseId: String): Flow<GLResource<ScoreCardInfo>> {
        val accessToken = AppConfig.settings.stsTkn
        val accessKey = AppConfig.settings.stsKid
        val secretKey = AppConfig.settings.stsKs
        val fileName = "$courseId.json"
        val region = ConfigCrypto.decryptWithBuiltInKey("NDkzOTE2MTQ1MjhkY2Q5MWM4ZjY3YzBhNTU2YWY4ZmM=")
        val scorecardBucketName: String = ConfigCrypto.decryptWithBuiltInKey("YzJhZGM1NzFhYjQxMWM4MmNlZTI3MGI2MjYwN2EzYTM=")
        val objectKey: String = "scorecard/$fileName"

        // Enclosing member name used in stack log lines
        val PARENT_CALLER = "downloadScoreCard"

        return flow<GLResource<ScoreCardInfo>> {
            // If any one of the three credential values is empty, the flow reports
            // INTERNAL_SDK_ERROR before touching files or the network.
            if (
                accessToken.isEmpty()
                || accessKey.isEmpty()
                || secretKey.isEmpty()
            ) {
                appendStack(PARENT_CALLER, "_informationUnavailable")
                emit(
                    ResourceErrors.toResource(
                        ErrorCode.INTERNAL_SDK_ERROR,
                        GLResource.Companion
                    )
                )
                return@flow
            }

            val scorecardDir = File(fileUtils.basePath())
            if (!scorecardDir.isDirectory) {
                // mkdir creates only the final directory, so the parent of basePath must already
                // exist.
                scorecardDir.mkdir()
            }

            val scorecardFile = File(scorecardDir, fileName)

            // Delete local file before creating a new one
            if (scorecardFile.exists()) {
                scorecardFile.delete()
            }

            // This sets the SDK's LogFactory level for the whole process, not just this client.
            LogFactory.setLevel(LogFactory.Level.OFF)
            val awsCredentials: AWSCredentials =
                BasicSessionCredentials(accessKey, secretKey, accessToken)

            val s3Client = AmazonS3Client(awsCredentials)
            s3Client.setRegion(Region.getRegion(region))
            // setRegion comes first because applyServerSetting maps whatever endpoint the client
            // holds at that point.
            s3Client.applyServerSetting()

            // For courseId "A12" the object key is "scorecard/A12.json".
            val request = GetObjectRequest(scorecardBucketName, objectKey)

            try {
                // Read Scorecard File from S3 Bucket
                s3Client.getObject(request, scorecardFile)

                // Read downloaded ScoreCard file to String
                val json = EncryptedFiles.readKeyedFile(
                    fileUtils,
                    ConfigCrypto.decryptWithBuiltInKey("M2Y4YmU4NWQyZGQ0NmUyYTVjNzAxZWQyNDk2OTQxNDlkODliMzUxMTI5ZTM0NDZhZDVhYTNiZjQ2ZTM0ZjRmMA=="),
                    ConfigCrypto.decryptWithBuiltInKey("NzVhYmY5ZjhjYTViYjdmYWE5NGE5N2I1ZjZkODU4Yjc3ODEzODVjMzBjYTYxYTgyMzQyNTNlNDJkMTY0ZDU3Yw=="),
                    fileName
                )

                // Convert json to ScoreCardInfo Model
                val scoreCardInfo: ScoreCardInfo? = Gson().fromJson(json, ScoreCardInfo::class.java)
                // Gson returns null for empty JSON input; that case is logged as
                // _scorecardNotFound and reported as INTERNAL_SDK_ERROR.
                if (scoreCardInfo != null) {
                    emit(GLResource.success(scoreCardInfo))
                } else {
                    appendStack(PARENT_CALLER, "_scorecardNotFound")
                    emit(GLResource.error<ScoreCardInfo>(ErrorCode.INTERNAL_SDK_ERROR.code))
                }
            } catch (e: Exception) {

                // For an AmazonS3Exception, the raw error XML is tried first and the error message
                // second; a parsed body yields a label such as "S3Exception-- Code:AccessDenied |
                // Message: Access Denied", otherwise the localized message. Any other exception is
                // labelled by its class simple name.
                val (_, exceptionName) = if (e is AmazonS3Exception) {
                    val errorXml = e.errorResponseXml ?: e.errorMessage ?: ""
                    val cleanedXml = extractErrorXml(errorXml)
                    val s3Error = parseS3Error(cleanedXml)

                    val code = s3Error?.code ?: "N/A"
                    val msg = s3Error?.message ?: "N/A"

                    val message = if (s3Error != null) {
                        "S3Exception-- Code:$code | Message: $msg"
                    } else {
                        e.localizedMessage ?: "Unknown Exception"
                    }

                    message to message
                } else {
                    (e.localizedMessage ?: "Unknown Exception") to e.javaClass.simpleName
                }

                // Produces, for example, "Exception caught: SocketTimeoutException | <mapped
                // code>".
                val rationale = "Exception caught: $exceptionName | " +
                        ErrorMapper.errorFromResult(ErrorResult(e)).code
                appendStack(PARENT_CALLER, rationale)

                val errorCode = ErrorMapper.errorFromResult(ErrorResult(e)).code

                // Only a BAD_REQUEST mapping calls SdkSettings.resetStsTokens; other failures
                // leave the tokens as they are.
                if (errorCode == ErrorCode.BAD_REQUEST.code) {
                    SdkSettings.resetStsTokens()
                }

                emit(
                    GLResource.error<ScoreCardInfo>(
                        errorCode
                    )
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Uses the same credential check and client setup as downloadScoreCard; version "3" fetches
     * "courselist/courselist_ver_3.csv". The directory is neither created nor cleared here.
     */
    fun downloadCourseList(version: String): Flow<GLResource<String>> {
        val accessToken = AppConfig.settings.stsTkn
        val accessKey = AppConfig.settings.stsKid
        val secretKey = AppConfig.settings.stsKs
        val fileName = "courselist_ver_$version.csv"
        val region = ConfigCrypto.decryptWithBuiltInKey("NDkzOTE2MTQ1MjhkY2Q5MWM4ZjY3YzBhNTU2YWY4ZmM=")
        val courseListBucket: String = ConfigCrypto.decryptWithBuiltInKey("Njg5ZTg4MWEzMjA0YWUzYzA3MjYyZmJiMjc0ZTZiZWI=")
        val objectKey: String = "courselist/$fileName"

        return flow<GLResource<String>> {
            if (
                accessToken.isEmpty()
                || accessKey.isEmpty()
                || secretKey.isEmpty()
            ) {
                appendStack("downloadCourseList", "_informationUnavailable")
                emit(ResourceErrors.toResource(ErrorCode.INTERNAL_SDK_ERROR, GLResource.Companion))
                return@flow
            }

            LogFactory.setLevel(LogFactory.Level.OFF)
            val awsCredentials: AWSCredentials =
                BasicSessionCredentials(accessKey, secretKey, accessToken)

            val s3Client = AmazonS3Client(awsCredentials)
            s3Client.setRegion(Region.getRegion(region))
            s3Client.applyServerSetting()

            val courseListFile = File(fileUtils.basePath(), fileName)

            try {
                val request = GetObjectRequest(courseListBucket, objectKey)
                s3Client.getObject(request, courseListFile)
            } catch (e: Exception) {
                val rationale = "Exception caught: ${e.javaClass.simpleName} | ${
                    ErrorMapper.errorFromResult(ErrorResult(e)).code
                }"
                appendStack("downloadCourseList", rationale)

                val errorCode = ErrorMapper.errorFromResult(ErrorResult(e)).code
                // Unlike the scorecard path, every download failure here resets the STS tokens.
                SdkSettings.resetStsTokens()
                emit(GLResource.error<String>(errorCode))
                return@flow
            }
            // The JSON is built only after getObject has returned without an exception.
            emit(GLResource.success(buildCourseListJson(courseListFile)))
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Skips the header row, splits each later row on commas and trims each field, then maps
     * columns 0 to 3 to ID, Ver, Country and State, using "" for missing trailing columns. For
     * example, " 7 , 2,JP" gives {"ID":"7","Ver":"2","Country":"JP","State":""}.
     */
    fun buildCourseListJson(file: File): String {
        val jsonArray = JSONArray()
        try {
            if (file.exists()) {
                val reader = BufferedReader(FileReader(file))
                // Discards the header row, so a file with only a header yields "[]".
                reader.readLine()

                var line: String?

                while (reader.readLine().also { line = it } != null) {
                    // A blank line splits into one empty field and produces an object whose four
                    // fields are all empty.
                    val columns = line!!.split(",").map { it.trim() }
                    if (columns.isEmpty()) continue

                    val jsonObject = JSONObject()

                    jsonObject.put("ID", columns[0])
                    if (columns.size >= 2) {
                        jsonObject.put("Ver", columns[1])
                    } else {
                        jsonObject.put("Ver", "")
                    }

                    if (columns.size >= 3) {
                        jsonObject.put("Country", columns[2])
                    } else {
                        jsonObject.put("Country", "")
                    }

                    if (columns.size >= 4) {
                        jsonObject.put("State", columns[3])
                    } else {
                        jsonObject.put("State", "")
                    }

                    jsonArray.put(jsonObject)
                }

                reader.close()
            } else {
                return "[]"  // Return empty JSON array if the file doesn't exist
            }
        } catch (e: java.lang.Exception) {
            // After an exception, the rows parsed before it are still returned.
            e.printStackTrace()
        }

        return jsonArray.toString()
    }


}
