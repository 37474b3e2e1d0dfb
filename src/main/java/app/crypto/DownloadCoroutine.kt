/*
 * Downloads one S3 object into a file under the repository's base path using temporary session
 * credentials, then emits the JSON built from that file as a single success resource. Nothing runs
 * until the flow is collected. Each failure path writes one line to DebugLog's buffer, emits one
 * error resource carrying an ErrorCode value, and then ends the flow.
 */
package app.crypto

import app.config.SdkSettings
import app.log.DebugLog
import app.network.ErrorResult
import com.amazonaws.auth.BasicSessionCredentials
import com.amazonaws.logging.LogFactory
import com.amazonaws.regions.Region
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.AmazonS3Exception
import com.amazonaws.services.s3.model.GetObjectRequest
import com.galtavel.golftech.helper.GLResource
import java.io.File
import kotlinx.coroutines.flow.flow

public suspend fun CourseDataRepository.downloadCoroutine(
    sessionToken: String, accessKey: String,
    secretKey: String, fileName: String,
    region: String, bucket: String,
    key: String, enclosingMember: String,
) = flow<GLResource<String>> {
    // If any credential part is blank, the flow stops before touching disk or network and emits
    // the internal SDK error.
    if (sessionToken.isEmpty() || accessKey.isEmpty() || secretKey.isEmpty()) {
        DebugLog.logBuffer?.append(
            (if (enclosingMember.isNotEmpty()) "GLX_LIB/$enclosingMember: "
            else "GLX_LIB/stack: ") + "_informationUnavailable"
        )?.append("\n")
        emit(GLResource.error(ErrorCode.INTERNAL_SDK_ERROR.code))
        return@flow
    }
    // mkdir creates only the final path segment, so the parent of basePath must already exist.
    val dir = File(fileUtils.basePath())
    if (!dir.isDirectory)
        dir.mkdir()
    val file = File(dir, fileName)
    // An old file is removed first so that getObject writes a fresh copy.
    if (file.exists())
        file.delete()

    LogFactory.setLevel(LogFactory.Level.OFF)

    val session = BasicSessionCredentials(accessKey, secretKey, sessionToken)
    val s3Client = AmazonS3Client(session)
    s3Client.setRegion(Region.getRegion(region))
    s3Client.applyServerSetting()

    val request = GetObjectRequest(bucket, key)

    val courseList = try {
        s3Client.getObject(request, file)
        buildCourseListJson(file)
    } catch (aExcp: Exception) {
        val message: String
        val simpleClassName: String

        if (aExcp is AmazonS3Exception) {
            // The S3 error body is parsed for its Code and Message. If parsing yields nothing, the
            // exception's localized message is used instead. For S3 errors, the log shows this
            // message in place of the class name.
            val rawXml = aExcp.errorResponseXml ?: aExcp.errorMessage ?: ""
            val errorXml = extractErrorXml(rawXml)
            val parsedError = parseS3Error(errorXml)

            val code = parsedError?.code ?: "N/A"
            val msg = parsedError?.message ?: "N/A"

            message = parsedError?.let { "S3Exception-- Code:$code | Message: $msg" }
                ?: aExcp.localizedMessage ?: "Unknown Exception"
            simpleClassName = message
        } else {
            message = aExcp.localizedMessage ?: "Unknown Exception"
            simpleClassName = aExcp.javaClass.simpleName
        }

        DebugLog.logBuffer?.append(
            (if (enclosingMember.isNotEmpty()) "GLX_LIB/$enclosingMember: "
            else "GLX_LIB/stack: ") +
                "Exception caught: $simpleClassName | ${ErrorMapper.errorFromResult(ErrorResult(aExcp)).code}"
        )?.append("\n")

        val errCode = ErrorMapper.errorFromResult(ErrorResult(aExcp)).code
        // When the exception maps to a bad request, the stored STS tokens are also cleared before
        // the error is emitted.
        if (errCode == ErrorCode.BAD_REQUEST.code)
            SdkSettings.resetStsTokens()
        emit(GLResource.error(errCode))
        return@flow
    }
    emit(GLResource.success(courseList))
}
