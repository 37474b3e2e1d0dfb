package app.log

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.util.Base64

import com.galtavel.golftech.GLSDKSetting

import app.config.AppConfig
import app.crypto.DeviceValidationHelper

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringWriter
import java.nio.charset.StandardCharsets
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.PKCS8EncodedKeySpec
import java.util.zip.GZIPInputStream

import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.Mac
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.json.JSONObject

object ConfigCrypto {

    @SuppressLint("HardwareIds")
    fun getAndroidId(): String {
        return Settings.Secure.getString(
            GLSDKSetting.appContext.getContentResolver(),
            Settings.Secure.ANDROID_ID
        )
    }

    fun deriveKeyBytes(input: String): ByteArray {
        var input = input
        input += input // Double the string

        val length = input.length / 2
        val part1 = input.substring(0, length)
        val part2 = input.substring(length)

        val reversedPart1 = StringBuffer(part1).reverse().toString()
        val reversedPart2 = StringBuffer(part2).reverse().toString()

        return (reversedPart2 + reversedPart1).substring(0, 16).toByteArray(StandardCharsets.UTF_8)
    }

    fun aesDecrypt(key: ByteArray, iv: ByteArray, encrypted: ByteArray): ByteArray {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKey = SecretKeySpec(key, "AES")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, IvParameterSpec(iv))
        return cipher.doFinal(encrypted)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun rsaDecrypt(key: PrivateKey, secret: String): ByteArray {
        val cipher = Cipher.getInstance("")
        cipher.init(Cipher.DECRYPT_MODE, key)
        return cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP))
    }

    fun hexToBytes(hexString: String): ByteArray {
        val byteArray = ByteArray(hexString.length / 2)
        for (i in hexString.indices step 2) {
            val high = Character.digit(hexString[i], 16)
            val low = Character.digit(hexString[i + 1], 16)
            byteArray[i / 2] = ((high shl 4) + low).toByte()
        }
        return byteArray
    }

    fun hmacBase64Url(keyBytes: ByteArray?, dataBytes: ByteArray?): String {
        try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(keyBytes, "HmacSHA256"))
            return Base64.encodeToString(mac.doFinal(dataBytes), Base64.NO_WRAP)
                .replace("+", "-").replace("/", ",").replace("=", "_")
        } catch (e: Exception) {
            return ""
        }
    }

    fun decryptConfigValue(key: String): String {
        try {
            val firstDecoded = Base64.decode(key, Base64.NO_WRAP)
            val firstDecodedStr = String(firstDecoded, StandardCharsets.UTF_8)
            if (firstDecodedStr.isNotEmpty()) {
                val hexBytes = hexToBytes(firstDecodedStr)
                val result = aesDecrypt(deriveKeyBytes(resolveSecret()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), hexBytes)
                return String(result, StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            // Decryption failed
        }
        return ""
    }

    fun decryptSplitPayload(encryptedValue: String): String {
        val payload = Base64.decode(encryptedValue.split("&l")[1], Base64.NO_WRAP)
        val validationResult = String(payload, StandardCharsets.UTF_8)
        if (validationResult.isNotEmpty()) {
            val hexBytes = hexToBytes(validationResult)
            val result = aesDecrypt(deriveKeyBytes(buildSecretTable()), deriveKeyBytes(AppConfig.settings.xApiKey), hexBytes)
            return String(result, StandardCharsets.UTF_8)
        }
        return ""
    }

    fun decryptWithBuiltInKey(key: String): String {
        val stage1 = Base64.decode(key, Base64.NO_WRAP)
        val stage1Str = String(stage1, StandardCharsets.UTF_8)
        if (stage1Str.isNotEmpty()) {
            val hexBytes = hexToBytes(stage1Str)
            val result = aesDecrypt(deriveKeyBytes(buildSecretTable()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), hexBytes)
            return String(result, StandardCharsets.UTF_8)
        }
        return ""
    }

    fun decryptWithFileKey(fileUtils: CachePaths, key: String): String {
        val fileKey = fileHashKey(fileUtils)
        val stage1 = Base64.decode(key, Base64.NO_WRAP)
        val stage1Str = String(stage1, StandardCharsets.UTF_8)
        if (stage1Str.isNotEmpty()) {
            val hexBytes = hexToBytes(stage1Str)
            val result = aesDecrypt(deriveKeyBytes(resolveSecret()), fileKey, hexBytes)
            return String(result, StandardCharsets.UTF_8)
        }
        return ""
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithSecret(k: String): String {
        val plainBytes = k.toByteArray(StandardCharsets.UTF_8)
        val keyBytes = deriveKeyBytes(resolveSecret())
        val ivBytes = deriveKeyBytes("GLPlayManagerGLSDKSetting")

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKey = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(ivBytes))
        val encrypted = cipher.doFinal(plainBytes)
        val hexStr = encrypted!!.joinToString("") { "%02x".format(it) }
        return Base64.encodeToString(hexStr.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
    }

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun encryptWithFileKey(fileUtils: CachePaths, k: String): String {
        val fileKey = fileHashKey(fileUtils)
        val plainBytes = k.toByteArray(StandardCharsets.UTF_8)
        val keyBytes = deriveKeyBytes(resolveSecret())

        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val secretKey = SecretKeySpec(keyBytes, "AES")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(fileKey))
        val encrypted = cipher.doFinal(plainBytes)
        val hexStr = encrypted!!.joinToString("") { "%02x".format(it) }
        return Base64.encodeToString(hexStr.toByteArray(StandardCharsets.UTF_8), Base64.NO_WRAP)
    }

    fun resolveSecret(): String {
        if (AppConfig.settings.isEmulator2()) {
            return buildSecretTable()
        }
        return buildConfigTable()
    }

    fun readFeatureSecret(): String {
        return if (DeviceValidationHelper.isStsSessionValid()) {
            decryptConfigValue(AppConfig.settings.sTkn)
        } else ""
    }

    @Throws(NoSuchAlgorithmException::class)
    fun generateNonce(): String {
        val cipher = getAndroidId() + resolveSecret() + System.currentTimeMillis()
        val digest = MessageDigest.getInstance("SHA-256")
        return String(Base64.encode(digest.digest(cipher.toByteArray(StandardCharsets.UTF_8)), Base64.NO_WRAP or Base64.URL_SAFE), StandardCharsets.UTF_8)
    }

    fun buildSignature(context: Context, token: String, apiPath: String): String {
        try {
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            val cipher = timestamp + token + getAndroidId() + "GET" + apiPath
            val salt = readAppSecret(context) + context.packageName + resolveSecret()
            return timestamp + "-" + hmacBase64Url(
                salt.toByteArray(StandardCharsets.UTF_8),
                cipher.toByteArray(StandardCharsets.UTF_8)
            )
        } catch (e: Exception) {
            return ""
        }
    }

    fun readApiKey(context: Context): String {
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("GlxInfo.json")
            val size = inputStream.available()
            if (size > 0) {
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val json = JSONObject(String(buffer, StandardCharsets.UTF_8))
                if (json.has("_API_")) {
                    return json.getString("_API_")
                }
            }
        } catch (e: Exception) {
            // Asset read failed
        }
        return ""
    }

    fun readAppSecret(context: Context): String {
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("GlxInfo.json")
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = JSONObject(String(buffer, StandardCharsets.UTF_8))
            return decryptSplitPayload(json.getString("App_Secret"))
        } catch (e: Exception) {
            // Asset read failed
        }
        return ""
    }

    fun readDebugToken(context: Context): String {
        if (AppConfig.settings.isEmulator2()) {
            try {
                val assetManager = context.assets
                val inputStream = assetManager.open("GlxInfo.json")
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val json = JSONObject(String(buffer, StandardCharsets.UTF_8))
                return decryptSplitPayload(json.getString("Debug_Token"))
            } catch (e: Exception) {
                // Asset read failed
            }
        }
        return ""
    }

    fun readBundleId(context: Context): String {
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("GlxInfo.json")
            val size = inputStream.available()
            if (size > 0) {
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val json = JSONObject(String(buffer, StandardCharsets.UTF_8))
                return json.getString("BUNDLE_ID")
            }
        } catch (e: Exception) {
            // Asset read failed
        }
        return ""
    }

    fun isConfigValid(context: Context): Boolean {
        try {
            val assetManager = context.assets
            val inputStream = assetManager.open("GlxInfo.json")
            val size = inputStream.available()
            if (size > 0) {
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val json = JSONObject(String(buffer, StandardCharsets.UTF_8))
                val bundleId = json.getString("BUNDLE_ID")
                val appSecret = json.getString("App_Secret")
                val debugToken = json.getString("Debug_Token")
                if (bundleId == context.getPackageName() && appSecret.isNotEmpty() && debugToken.isNotEmpty()) {
                    return true
                }
            }
        } catch (e: Exception) {
            // Asset read failed
        }
        return false
    }

    fun fileHashKey(fileUtils: CachePaths): ByteArray {
        try {
            val dbFile = File(fileUtils.basePath(), decryptWithBuiltInKey(""))
            if (dbFile.exists()) {
                val buffer = ByteArray(8192)
                val digest = MessageDigest.getInstance("SHA-256")
                val input = BufferedInputStream(FileInputStream(dbFile))
                while (true) {
                    val bytesRead = input.read(buffer)
                    if (bytesRead <= 0) break
                    digest.update(buffer, 0, bytesRead)
                }
                input.close()
                val hashBase64 = Base64.encodeToString(digest.digest(), Base64.NO_WRAP)
                return hashBase64.substring(0, 16).toByteArray(StandardCharsets.UTF_8)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ByteArray(0)
    }

    @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
    fun parsePrivateKey(byteArray: ByteArray): PrivateKey {
        val wrapper = String(byteArray, StandardCharsets.UTF_8)
        if (!wrapper.contains("")) {
            throw UnsupportedOperationException("Unsupported key file...!")
        }
        val decoded = Base64.decode(
            wrapper.replace("", "")
                .replace("-----END PRIVATE KEY-----", ""),
            Base64.NO_WRAP
        )
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decoded))
    }

    // Lines at positions 14 and 32 of the template are replaced by the decrypted values
    fun decryptTemplate(encryptedKey: String, firstValue: String, secondValue: String): ByteArray {
        val indices = Base64.decode("", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes(buildConfigTable()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        val lines = Base64.decode("", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.replace("&", "\n").split("\n")

        val result = indices
            .map { index ->
                val cleanLine = lines[index].replace("\n", "")
                if (cleanLine.isNotEmpty() && index == 14) {
                    decryptConfigValue(firstValue)
                } else if (cleanLine.isNotEmpty() && index == 32) {
                    decryptConfigValue(secondValue)
                } else if (cleanLine.isNotEmpty()) {
                    val hexBytes = hexToBytes(cleanLine)
                    val key = decryptConfigValue(encryptedKey)
                    String(aesDecrypt(deriveKeyBytes(key), deriveKeyBytes(buildConfigTable()), hexBytes), StandardCharsets.UTF_8)
                } else ""
            }
            .joinToString("")
        return result.toByteArray(StandardCharsets.UTF_8)
    }

    // Lines at positions 10 and 31 of the template are replaced by the decrypted values
    fun buildSignedTemplate(encryptedKey: String, firstValue: String, secondValue: String): ByteArray {
        val indices = Base64.decode("", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes(buildSecretTable()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        val lines = Base64.decode("", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.replace("&", "\n").split("\n")

        val result = indices
            .map { index ->
                val cleanLine = lines[index].replace("\n", "")
                if (cleanLine.isNotEmpty() && index == 10) {
                    decryptWithBuiltInKey(firstValue)
                } else if (cleanLine.isNotEmpty() && index == 31) {
                    decryptWithBuiltInKey(secondValue)
                } else if (cleanLine.isNotEmpty()) {
                    val hexBytes = hexToBytes(cleanLine)
                    val key = decryptWithBuiltInKey(encryptedKey)
                    String(aesDecrypt(deriveKeyBytes(key), deriveKeyBytes(buildSecretTable()), hexBytes), StandardCharsets.UTF_8)
                } else ""
            }
            .joinToString("")
        return result.toByteArray(StandardCharsets.UTF_8)
    }

    // Joins the decrypted lines in the order given by the decrypted index list
    fun buildSecretTable(): String {
        val indices = Base64.decode("NjIxMjBkYjA0MmM3ZGQzNDliMGUzYmY4ZDNkNjI4NDUm", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes("GLSDKSettingGLPlayManager"), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        val lines = Base64.decode("OGIwNzc2ZTg0NjRiNDkxZGI1ZGZhMzcxYjM0Mzc1NjYyOTg0NGU5NTQ5Y2JmYjU5N2M2OTU1OTM3MGZhNDc0Zg==", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.replace("&", "\n")
            .split("\n")

        return indices.map { lines[it].replace("\n", "") }
            .filter { it.isNotEmpty() }
            .map { hexToBytes(it) }
            .map { String(aesDecrypt(deriveKeyBytes("GLSDKSettingGLPlayManager"), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8) }
            .joinToString("")
    }

    // Joins the decrypted lines in the order given by the decrypted index list
    fun buildConfigTable(): String {
        val lines = "2eda412374c3cc8cb4a50b608ebc20723480f06b1ac7cf4c28ed4501be16ccf6".split("\n")

        val indices = Base64.decode("NjIxMjBkYjA0MmM3ZGQzNDliMGUzYmY4ZDNkNjI4NDUm", Base64.NO_WRAP or Base64.NO_PADDING)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes("GLSDKSettingGLPlayManager"), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        return indices.map { lines[it] }
            .mapNotNull { it.replace("\n", "").takeIf { it.isNotEmpty() } }
            .map { hexToBytes(it) }
            .map { String(aesDecrypt(deriveKeyBytes("GLSDKSettingGLPlayManager"), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8) }
            .joinToString("")
    }

    @Throws(IOException::class)
    fun readFileBytes(file: File): ByteArray {
        val bytes = ByteArray(file.length().toInt())
        val input = BufferedInputStream(FileInputStream(file))
        input.read(bytes, 0, bytes.size)
        input.close()
        return bytes
    }

    @Throws(IOException::class)
    fun gunzipToString(bytes: ByteArray): String {
        val reader = InputStreamReader(GZIPInputStream(ByteArrayInputStream(bytes)), StandardCharsets.UTF_8)
        val writer = StringWriter()
        val buffer = CharArray(1024)
        var read: Int
        while ((reader.read(buffer).also { read = it }) > 0) {
            writer.write(buffer, 0, read)
        }
        return writer.toString()
    }
}
