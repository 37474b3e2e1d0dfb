/*
 * Decodes an image stream, shrinks it to the screen width if it is wider, and saves it as a PNG
 * under the app's files directory, replacing the previous background file. I/O failures are
 * reported to Crashlytics instead of being thrown.
 */
package jp.co.fennevo.reserve.score.model.home

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

import jp.co.fennevo.reserve.score.ScoreApplication

object SaveBackgroundImage {
    const val DIRECTORY = "/images/home"
    const val FILE_NAME = "bg_image.png"

    fun run(inputStream: InputStream, screenWidth: Int) {
        val directory = File(ScoreApplication.getInstance().filesDir, DIRECTORY)
        val file = File(directory, FILE_NAME)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        try {
            var bitmap = BitmapFactory.decodeStream(inputStream)
            // This step only ever shrinks and keeps the aspect ratio. For example, a 2160x1440
            // image with screenWidth 1080 gets scale 0.5 and becomes 1080x720, while narrower
            // images keep their size.
            if (bitmap.width > screenWidth) {
                val scale = screenWidth.toFloat() / bitmap.width.toFloat()
                bitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    (bitmap.width * scale).toInt(),
                    (bitmap.height * scale).toInt(),
                    true
                )
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
            // writeBytes replaces any existing file content, so the file holds only the most
            // recently saved image.
            file.writeBytes(ByteArrayInputStream(byteArrayOutputStream.toByteArray()).readBytes())
        } catch (e: IOException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
