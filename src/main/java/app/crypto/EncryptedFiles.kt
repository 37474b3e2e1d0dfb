package app.crypto

import android.util.Base64
import app.geo.ShapeReader
import app.log.CachePaths
import app.log.ConfigCrypto
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Utility for reading and decrypting the app's data files.
 */
object EncryptedFiles {

	// --- Encrypted file readers (AES-CBC over the file) ---------------------

	/** Read a file in the base dir, AES-CBC decrypt it, return as String. */
	fun readAesFile(paths: CachePaths, key: ByteArray, iv: ByteArray, fileName: String): String {
		val f = File(paths.basePath(), fileName)
		return if (f.exists()) {
			val buf = ByteArray(f.length().toInt())
			val ip = BufferedInputStream(FileInputStream(f))
			ip.read(buf, 0, buf.size)
			ip.close()
			val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
			c.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
			String(c.doFinal(buf))
		} else ""
	}

	/** Read a file with an encoded name in the base dir: AES-CBC decrypt, base64-decode, unpack → String. */
	fun readBase64AesFile(paths: CachePaths, key: ByteArray, iv: ByteArray, fileName: String): String {
		val f = File(paths.basePath(), ConfigCrypto.decryptWithBuiltInKey(fileName))
		return if (f.exists()) {
			val decoded = Base64.decode(String(ConfigCrypto.aesDecrypt(key, iv, ConfigCrypto.readFileBytes(f))), Base64.NO_WRAP)
			ConfigCrypto.gunzipToString(decoded)
		} else ""
	}

	/** Read a fixed-name file in the unzipped dir and AES-CBC decrypt it. */
	fun readAesRootFile(paths: CachePaths, key: ByteArray, iv: ByteArray): String {
		val f = File(paths.unzippedPath(), ConfigCrypto.decryptWithBuiltInKey("NTA4MjY4OTIwZTAzZWIzMzcyOTkyY2Y3YmI1NjVkMDU="))
		return if (f.exists()) String(ConfigCrypto.aesDecrypt(key, iv, ConfigCrypto.readFileBytes(f))) else ""
	}

	/** Read a file stored as AES-CBC(base64) directly under [paths]'s basePath, using string key and IV. */
	fun readKeyedFile(paths: CachePaths?, key: String, iv: String, fileName: String): String {
		if (paths == null) return ""
		var r = ""
		val f = File(paths.basePath(), fileName)
		if (f.exists()) {
			val decrypted = ConfigCrypto.aesDecrypt(key.toByteArray(), iv.toByteArray(), ConfigCrypto.readFileBytes(f))
			val decoded = Base64.decode(String(decrypted), Base64.NO_WRAP)
			r = ConfigCrypto.gunzipToString(decoded)
		}
		return r
	}

	/** Read a fixed-name file in the raw data dir: AES-CBC decrypt, base64-decode, unpack → String. */
	fun readBase64RootFile(paths: CachePaths, key: ByteArray, iv: ByteArray): String {
		val f = File(paths.rawDataPath(), ConfigCrypto.decryptWithBuiltInKey("ZjRhNDE4YmMwZjZiMjZiOTBkNTg4M2I2ZTFiZDE1MzE="))
		return if (f.exists()) {
			val decoded = Base64.decode(String(ConfigCrypto.aesDecrypt(key, iv, ConfigCrypto.readFileBytes(f))), Base64.NO_WRAP)
			ConfigCrypto.gunzipToString(decoded)
		} else ""
	}

	/** Decrypt and decode a base64-encoded STS token. */
	fun decodeStsToken(stsTk: String): String {
		var r = ""
		try {
			val decoded = Base64.decode(stsTk, Base64.NO_WRAP)
			r = String(ConfigCrypto.aesDecrypt(
				ConfigCrypto.decryptWithBuiltInKey("NDA2OGNjNmQ3Y2NmODAwOWIzMjA1ZGZjMDUwZmJmZmMwODZiODMzNjNhMmRmZjJjMDlhMDIyZDc2M2M3YzA0MA==").toByteArray(),
				ConfigCrypto.decryptWithBuiltInKey("YjU5NmU0Mjk4NTkyMGM4YjUwZTEzYWY3N2M0NzNlYmVlOWE0MmJjMzgyNjJhMWZkNDQ0ZmM5ZmMzZTA4MDQzMQ==").toByteArray(),
				decoded))
		} catch (ignore: Exception) {
		}
		return r
	}

	// --- H<n>.shp decrypt-and-open -----------------------------------------

	/**
	 * Decrypt one H<n>.shp from the first of four locations that holds it and
	 * whose check passes, and return a ShapeReader over the plaintext. Locations:
	 *   - the unzipped dir
	 *   - filesDir/<directoryName>/unZipped3d/
	 *   - filesDir/<directoryName>/unZipped3d/front/  (holes 1..9)
	 *   - filesDir/<directoryName>/unZipped3d/back/   (holes 10..18, stored as H1..H9)
	 * Returns null if no location matches.
	 */
	fun loadShapeStream(paths: CachePaths, key: ByteArray, iv: ByteArray, shapeId: Int): ShapeReader? {
		// Each candidate shape file is paired with a check that must also pass
		val filesToCheck = mapOf(
			File(paths.unzippedPath(), "H$shapeId.shp")
				to RootShapeCheck,
			File("${paths.context.filesDir.path}/${paths.directoryName}/unZipped3d/", "H$shapeId.shp")
				to UnzippedShapeCheck,
			File("${paths.context.filesDir.path}/${paths.directoryName}/unZipped3d/front/", "H${if (shapeId in 1..9) shapeId else 0}.shp")
				to RangeOneToNine(shapeId),
			File("${paths.context.filesDir.path}/${paths.directoryName}/unZipped3d/back/", "H${if (shapeId in 10..18) shapeId - 9 else 0}.shp")
				to RangeTenToEighteen(shapeId),
		)
		// Find the first file that exists and whose check passes
		val found = filesToCheck.entries.firstOrNull { (file, matchShape) ->
			file.exists() && matchShape()
		} ?: return null

		val file = found.key
		val buf = ByteArray(file.length().toInt())
		val ip = BufferedInputStream(FileInputStream(file))
		ip.read(buf, 0, buf.size)
		ip.close()
		val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
		c.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
		return ShapeReader(ByteArrayInputStream(c.doFinal(buf)))
	}
}
