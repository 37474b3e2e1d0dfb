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
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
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
            val dbFile = File(fileUtils.basePath(), decryptWithBuiltInKey("Y2Y5YjUwZDFlMzFlNmU0NGJjYWRlOGE4NTkyY2IwNDM="))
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
        if (!wrapper.contains("-----BEGIN PRIVATE KEY-----")) {
            throw UnsupportedOperationException("Unsupported key file...!")
        }
        val decoded = Base64.decode(
            wrapper.replace("-----BEGIN PRIVATE KEY-----", "")
                .replace("-----END PRIVATE KEY-----", ""),
            Base64.NO_WRAP
        )
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(decoded))
    }

    // Lines at positions 14 and 32 of the template are replaced by the decrypted values
    fun decryptTemplate(encryptedKey: String, firstValue: String, secondValue: String): ByteArray {
        val indices = Base64.decode("ZGE1MWFiYWVjZDZiMjE3N2VjOGNmYzg1MzBjNjE5ODgmNDlmZjFhY2RmOWVlYjkzZmJkY2UyYjI5OTdkZWJmZWQmMzViNjdlNjM0ZDA3NGI4MTBjOTg4ZDAxOTQ0ZGJiZDkmMWI2Y2EwOTBlYTJiODViNjUyM2M1YzMxMmU1NmMxYWMmNDY0OTFkMGUyMjlhNTFhOWViM2Q4NTJmNDNkNzkwY2ImZTE0NWU4MDdjMTkyMDhjNmNiYTU3ZDc3YzFjMzljNDQmNmY0NGIzNWI4OWJhYjliMTdjNWZjZjQwZmRmMWMyODYmMDBjOTM5MjdjMDY4NzhmMjhlNzRkYzI0ZmMzODkyYjEmMGU2MDA5YWMzYjI1NmY5NTYxZGU4MTMwYWRkNWUyNTUmMTFhYzU0YzA0Mjk5NGE3YTExNjEwZjUxZjFkOTAxMzAmY2IyYzQ3YTk4ODVkODc3N2VhZjk2OTVkMGI1MjdiZWMmZjk0NjhkMjIwODk1YWVmMzI3ODZlODk3NDU3N2I0ZjUmN2RhMGZjNGI0NjI0ZjUxMmI4ZTNiZDA5ZmM2MWE5YmQmYTFmYzk1NmJmZTliOTcwY2M0OTUzOTNiMTI3OWJiNWImYmRiODI5NjhkNzE3MTUxZTdmNGVhOTEyNGIyZDQzMDAmZTgyNjQ0ZGEyNjg0OTFmMmE5YzZlNTM2MTcwMzk3YjQmNGYyYzllZTMwMTgzMTZjNTc0ZjFiNDdiMWE1ZjdiNTQmNTQyZjk5ODdiZDA2ZWRiNzA4YzA0ZTYxNzExZTkxOGEmNzRkZGJjZTc4Yjg3YjE5NTZlMDQxOWI5MmNiYjkwY2UmNzdlZDJlNWI1ZmQ4YjRlNzIzNTVhNjQ5ZTVkM2JlZTYmMTM3NDgxY2U3ZDY4NmY4M2I2YzE5Njk0YzgyMTZkMmImZjJiMmJiYjY1MjYwZTk5ZGEzZmIxMDYwZWJkN2U5OTUmMGFmMTQ5OWQ4MDc3YTRmYzkzYzQ0YmM1NDdhNWY2OGUmZjM0NDYxYjYwYTRiYzZhMGYwYWYyMjNlNGY2ZTliODEmNjg2ZmIxNWE0OTY5MGUyYWUwZTllYWYxNjE4YTUxZmUmOTg1MzdmMDE3YTljNjk1YTNlNWQ5MmU5OWMzMzhmMDImYWMyMjlmZDJhZTQ1NjBhYjlmY2U3OWRlMTU5YTJjY2YmYjNjZWU3ZjUzN2ZmNDk3MWRhYmMxMzdkNjJlMjNhMzEm", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes(buildConfigTable()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        val lines = Base64.decode("NDFhZDI4MGM2MzViYjYzNjYzYmFlMDhjODM5YzMwNzcwYjhlYjA4MzAzODVlNmY3YTYzODU1ZGRjOTcwNWVkMGVkOWY2NGU2MzFkNzJhZTI3MTMyY2UxNWZjMzFiMjFkNzJmNWVlYzUwZWU3NTIzNmE2ODAyZTVjZDkyMjlkZWQ4MDJhZmFlMTJmNjAzOGQ3MDAzMDYwNWNlN2E1MDA3NyYmMjdmYjE5ZWRmN2JjMmQxMWFkYTQ2YWQ0ZGZhY2E4ZTMzOGIwMmEzMmRmODUxZGI2NGFmODFhMmI4ZjE4YjhiZDIwNDNmZmNjNWE3ZjMxZmM4NjU0MjBkYjMyMDQ5NTk2NDBlM2M2M2VjYjc4MDE1OWIxMzc2NGFmNmIxMzhjYTc1OGRjMzJmMTRlNGE3ZDVjMzExYjYyOWEyNjZiMmVhZCY0NjhkYzQxNTQxN2VjZDVhZjczY2U0NTAxMjVmYmI0YmU4ZjBhMzJhNWZjYmNiNWNlYjAwNjRkZTEyZmY5ZGVkMjIxYWU4NTdhMzg2MDc1NWVhOTY1Y2M0ZjkzYjQ4MTA1Yzg5ZmViMWVlYzk0ZTMzNDU1M2VhYzUwZDU2ZGU4MzA1YjlkMjQ2NTFiNmRhNGYyOTJjZWE4NmEzYTFmMGRiJiZjZTVmNDgzMWE3ZGZiMWNiZmMyYmZlYWMyNjY1ZGUyYjliNmYyNWYxOTZhZmZkNjIzODk4YTIyZDEzZjk3OTgwNGI2NDUzZjdhMDNlNTllNzhiMmNmZTA3ZTBiOTdkYzliNTk0NWY1NzZmOTY4ZDA0MTZhYjJlYmYzNmQzYjY4ZDk0ZjBmNzdlOWNmYTQ0MTcyMTQxMjE1ZTczNTI4MzA1JmFlNDUzNWZkZmZhNzRmNzkzMjBiZjVjNmZlNDU1NDU3YTVmM2JmMTVkZjAzYjhiMWFmMWY0MTJmYTE5MzU3YzM2MGFjOGZmYzA0Mzg2NDVlYWYxNGYxZjg1Yzg2NmY3MjNkZWQ3Y2QzYzkwMWFkNDNkM2M1MWEyNWRhNzZhZDVlZWI1Yzk0YjkxYTY4ZWY5OTljYmMwMmJhZmM0ZDYxMWImMGE5MWU0NWNkZDZmN2IwZmQyMThjZGU2NjMwNjViZGFkNzYzYWZmYjlmYmUwMTFjMzZhOGIzMDkzNTQxMzllZDQ3ODQ0YThiMWUxMTkwZTQzNWUxNmU2YTNiNTdiOWJiMTI0ZDZlODgwYzg4ODg1NGVhMjhiNGJmOTBlY2I2MjFmNzUxOTMxN2ZlNzQ0NDI4MTdlY2Q2ZGJjMjU2ZmFlNCYmNTI5NDQ0ZDNmZDQ4YjJhZmM3NThiZmIwYmExOTIxODIyMWE0NGQ4NWM5ZGIyNWVhNzlhZTYyZTY1ZmU3Mzk5ZDkxOTgxZWQ2MjFkMmM4NWI4M2ZhYzNmY2RjYjk2YmQ1MjNmYzgzMzc5MGM0YzQ2NWVmYWFhNDkzNWMzYzY4OGZiMTBjY2FmZWU4OGM0NDM1OTYzMGE1MGI4YWY5Y2RhMiY0NWQyMDM1ZWYxMmJiNmE1Y2Y5Mjk5YjlmZDRjMTJkODFmMzBmMmRjNjJjMDAyMTgwN2NjODg4ZmEzZjNlN2IxOGM4NGRjNjg1OGYyMTAzMmY2ZjE5MWRjYWYyMmVlZjkzMTM1NWFiYzIyZTE3NTY2NzBlNTU4MzA2OWEzM2QzNjA3ZDViMDNlMDAxZmI5ZDZmNjgwMGE1OTYzNmMzMjk4JjcwYmIyYjlmZDg1YzU2YTQ1NWY1OGIzMmEyNGZkNjk3NmZjZTRjYjNhOTE5MDc5MGQxMTdiMzI5MTUyMzhiOWJkMmE3OTVkODgxYWUwMjAyM2I5MDJhMjgzMGI0YWY1M2FhY2Y2NDk0MDE3MTBlMTAyYzZmZGYxMTY4MTA5OTYzYzc4MmI0YzkzM2U1NWE4N2FmYzk0N2VhNTI3OTU5NWImYzk1ZjFlNWM5NWVhNzU4MzhjOTIzM2ExYWNmOWRiMzlmZmUxYzU5OWUxMzY4NDYyN2RjNTU5ZjkyMDhkZDJmYmQ1ODRhYzFlZTRjZjgwZDA0ZjJiN2M1ZjQ1ODljODE1ODRiNGQ3OGU4NzdmYjhhZDQ0MjE4YTljMmVmMGM3MjdmMjBhZjYxODYzNzlhNThjM2Y3ZWNiNDRkZDNiMWY0MiY0NjUyOGY2YjM0NGE0MDI0NTYwY2E5Y2RiZDZhMmQ5NTM5Y2RiODZmN2UzNThlMmM0ODI0OWQyNjUxZjU1OTk1NWI0OThiOWUzMGU1NTNkNmM4NTEyZWJkM2U0YzBjYjMyZTBlYmZjOTBmMjY3YzY4YTJhMmU5MjhjNGIxYzkxOGEzZWE2MjQwMjExYWE5MTJlMDVkNWVmNDFkODI0MjE5JjAwJmIwYzkxZGRmYjM2M2I2OTZiNWU3NzcxZmNkY2E1YjgzMWUzNjdmMDE1NDE1N2E4Y2ZjNWZlYmFmODU5ODVmNmU4MGE4ZTUzODVhNWE1ZjZiZDg1ZjE4YzAwZDkwZTc5MzU1ZjljODEwZWY4ZjViZjFlZWVhOTNmOWEyNzkwOTMzZDY4YTk5MzdkMDQxYWEzNDgwMDVjMDA5NDdmNWI5ZWYmMzAwY2ViMWMzN2FjNzA3MTkwZmZjY2QyOGYxN2M5NzgxZGU2YzA2YWFjMTY5OTY0NjU2NDRkMDFlZjI0ZTFmNSYmYmI3OTUxNjQ2NTYwZGFkYTZmMTI3MzViZGRkN2ExNjFmYWQ3YWI0NGVmZTcwNGQ3MjM3NDc2NmUwNTc2N2E4NjBiZjMxNzUzNmIzOWNjMjU3NTkzOWY3ZTI0ZDRkNjBkZTliYTE4NmNhYjJlMGVhMjFiNTcxNmI3MmRkOWM4ZjFiMTk3MzI2OWU0MGMwYjJmNjhjOWY2MzdhOTAzYjNiMyYxMzMyMWMyMTJkNGFhMmEzZjAwYTM4NGIzNmIyZjQwNzcyNGYyMmQxMTg5YmYzMDQ1MDM2MDk2YTJkNWM0MDczYTk1YWVhYzlmZTc4MjRhMjQ5MjRkY2FmYTZjYWFlN2Q4OWE4MjVhZGVkNmY4YmNhYjQzYWQzZDg5ZTFlNTE3NWNkZjEyZGJhZTIwY2YxMTRkYzE2N2VlOTQyNTljNmExJjJmMzcxYWFmZTFhMGU5NWM0ZTQwZTY5M2RiMzI2ZDg1YzdkOWUxMWRlYTVmZTYzZDIxYTVkNmUzMWExNzdmNTYmOWRjMDU3ZmQ5ZDYzYjM5NGZhZmE2NmRkNGFhYjc0ZDVmMGNlYWQyNmUyOTExMjkwMTg2YTExZmQ1MDljODY1NGI5YWVlOGVkOTg0MzM5NGNlY2M3M2YzNjBmNWIwMzNjMGQ0NDU3M2RiMjU1MTFkN2M2YWFlODM3ZTkyZWU1NTA4MzNkNjNjMzhjOTI0YmNiOTdkNmFjZDBhNjBkYzY5ZSY0ZTQ3MmE0Y2JiNGZmYzdiYWJkOTUxZmZlM2I2MzQxZmU4NmRkZWZmMzJjMDhkYTg0YmQ5ZGI2ZmRkOTY2ZGI4ODgxMmVlYTFjYTViOGU1MDJhNzczOTk2MmJhY2ZiOGZiNDEwMGU2MDExODYzM2ZjZGExMTFlZTg5Y2VmYjFiYTkzZTMxNzY5NWE4YTQ1ZWM4MTc0NTVmN2NmOWYwODE0JjQwNmZhODcwNjdjNmVlNjY1ZDgxN2Y4NDM4Y2JlMWI2OTljZTgxMjg2ODgzYzFlYzJiZmRmZjk5OWU0MmIwNTYmNjNjYzAxZDlkYjI1ZTc4MmUxYjQ3OTk3YTA4NmVkMmVlZTcxYWM1M2ViNjAzMjZkNDRmZDdiNjViMzE4Njc5N2YzMGY0OWZkOTI0Y2I2MmViODQwNzcxYjBkZGUyNGU3OGVhOTA0MWYxN2FhMTY2ZTVlN2I4ZTRiOTkxMDUyNzAwMTA3YTBhZjhiM2Q4YjZiNzJkYTYzYzhhMzA4YzgwYSZlYzlkYjAxNTgwN2I2NjFhYTU2Mzc1Mjc4MGRkMjZkYmM2ZWI1MWJmMThlOTg4YmFkNmViMmQwYzYxZjEzY2M4YTE1NTE1Zjc1NDJiMTcyZDM4MDFkNzM0NDEyOTc4NzI5MmQzNjA2MWE3NTA0NDZlZjA3MTI1NmJmZTZiMmM0YTk4ZTc3YWQwNDA3MGVjYjY5NGNjZjRiYzJiNDU4YjRlJmNmOGUzOWE4NWJiYjFjZGVlNmU5Y2U3YWUyZjUwZDA5OWU5YjQ2ZDUwNzM5MjY3NGI0MWRjMTUxNzdlMTJiYTg5MmI5ZDFkNzhkZjc4YjJlZWZiYjIyMGQ4ZWEzYTQ1ZjYxY2E3MzZiZWFkYWMzNGNkMTkwYzJlYTYzYWYwZjU1YTVmNmU1MTk4N2YzNDUyNTQxZjMxOGUyNmFmMzliZDImJjY2OWJkMDZhZGUwMTNkYWZlYjRjM2MyYjM4ZWNlODQ5MzRjZWFmNzQ2N2RmMDFiYTUxNzk3YTlkZWNlMmFiZjk2MjFiMjcxZjdkYzI5NzFhYjgxNDAzZDg2OGI1MTE0MDVkNzMxOTg5MGQ1YjFkMjAwNDAxMWVjODVmMjQ4MmIwNzkyYTI4ODhiMWVlMmU3N2IxNGVkMDlmNmM4YjA3OTYmMWE1Y2M0MzEwOWEyOTRhZmZiZDZlMzM5M2FkMzU0MTQ5ZjgwY2I2YzFhYzM3MGI3NjZhYzg1N2Q0MTk3YjgxYjViZjJlNzQ0YmE3Y2VkZDFjOGQ5ZTM0YjE1MzIwYWI1MTI5NjRmNzllZmMzZDA5OWZiNjg4MjFjNDZlNjc1YjA5MGNhZmE2ZjBmNjA5Yjg4N2U4YmJlOGI1NGRkZDhkNCY5MzU0YzNjYzU3YTNjNTY1YWZhNDRlYmY4ZmVhYzBmNDVmN2YyYjdkNGVlOTA2NjUzMDg1ZmVjYWU0ZjU4MjhiZmUzZDVlZmVhNjIzMzI3YTUzYmEyZGVmZGNlYjU1MDMwZjY3YjlhMTdhYTgxZTBhMGUwOTIyNjMxNDE3NzY5Yjk3ZTcxYzM0ZDMzMTJlZmJiMjU5Mjg4OTMyNWZhODFiJjhiYTY2OTJkMTU2N2Q4NmFhMjYyYzk2NDExNzNmZTI3OTIzMmUyNmM2N2QxNjRmZjE1MTEwOTc3NTU4OTk0YWVkYjAxMjFkZmY5MjVhNTQxMjViYzc5MmY2YWQ0YzdlNzhlMjNjMTkxMDk5YjI0YjdjYTJjMTNjZTJhZDJmNTI5YmQ2YmE5OThjYjIwMzQ1NDgyMmEwOTY4MjU0YTkzNTYmMDA=", Base64.NO_WRAP)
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
        val indices = Base64.decode("ZDBiNDM5OTdmYjUzNzE2MDZlMDAzOGVkNThiMDJkZmQmMzdlMzEzZDBlZTc5NTdmMmI2OWM4OTI4NGY2OTAyMmUmMGM0ZDE1ODIwMjUxMmZiYTJjODBkODVkZGNhYzJmOTEmNzRlYzNkOWVlMTBlMDRjNWIyM2NhODViMjEwYzc0ZGImNGUxODM3MGFmMjBmMTNhZjRjYjQyODhiYzYzMzBlZGMmZDIxMmQ0NzQ5MzkzYjkyMTM1MTc2Yzk3M2I0ZDUxYjQmYTU0OTcxZmY2YTJmNjJkMmE3N2M3YTA5NjE5NmI1Y2UmZTkzMjMxYWJmYWU2MzIzOWJiMjIzY2Y3Y2UwYjcxYWImM2RkNTQ0ZTM2MDBmYTZkOTVkMTY2MDQ5ODMzYjIyNjcmYWU0YTMyOGVkODU3NTg1NDRmOWRkMDU4ZjA5YjYyMmUmODlmZDNlZDE3YmNhNmY5MTA5NzlhYzNlNmRhNDVjYjcmOWIxZTVhNTYwODIzNzA2NGU2NmJlZDRkZjNmZGI1NjcmN2Y3ZjEwNGYzYmIxOTFmMGY0YWIwZjdmMzM0NDIzMjQmMjNlNTcwZmYwZjYxYWJjZmFmODZhNThiZGViODQxMjYmZTU2ZmE2NzVlZGZmMWIyYmYxZDFhOGZmYzIzYzRhZjYmMDI3M2NiOGVkMzQxNDcyZjk0MmQ4MjdmYzAxYzI5MjQmYzY1Mzk2NTY2NGY3NjQ1YmI5N2UyODY1MWZkZTI1MTImZWQwZjkwOGIzZjAxYmE3ZjE4NzkzZmQ5NTVhNjQzY2YmMmMxNjgwYjZhMmQyYjlkODIzOTIwY2Q4NjU5OTA5YWImNTczNzQ5ZTJjZTk1ZGEwZjcxNDYzOTBkY2NjMjk4ZmYmNTUyODUxNjRjZjg4YWNhMDIzMGExMDViZWJmNTVlZWYmZThjODc4MTkyNjg4NjE1OGRjYWRhMTc4NDQ2YWNjMjYmMGQ1Y2NiOTJkZmZjYjc3OTcwMzVkNDM4ZDJjNTdhMmYmYjkwMTk4NzMxZTRlNTY5NjAzZTA2NDQ2NmM5MTVhOTkmYmVlZGZhZDIxOTBkNTY3NDBiMGQ3YzlmY2VlNDVlZjcmYTAwYzlmZDc2YzIwMWExNGFlMTg4YzZkN2IyNzhhZWUmOTYzNDZjZDA5NjNkM2E0YWQwMTc4ZDM4YjU1YWU4MmUmOTMxNTZkM2M1MzkzMGMyNDhjOWI0NjIwNzcyNjAzN2Ym", Base64.NO_WRAP)
            .let { String(it, StandardCharsets.UTF_8) }.split("&").filter { it.replace("&", "").isNotEmpty() }
            .map { hexToBytes(it.replace("&", "")) }
            .map { String(aesDecrypt(deriveKeyBytes(buildSecretTable()), deriveKeyBytes("GLPlayManagerGLSDKSetting"), it), StandardCharsets.UTF_8).toInt() }
            .toTypedArray()

        val lines = Base64.decode("ZmU0MGJmZWYwZGE3NmZjNDVmZDA1ZGQxNTNlZGRjMDAwM2Q1NmE3ZGFiYzU5ZGU0MzI0NzA4NGI2YzJmODViYmM0YjMyNWM5N2JiNzEyNTlhMjE1NWIzM2Y5YmFkZDU5NjMxNDMzOGE4ZDZlNmFlMTk5MGQ5NTY5ZTJkNWVhYmE4ZTJmMjVmNzQ0MDEwNDU0OGRkOTZhMTg2NjM0Mzc2NyZjOGM3NjhlMDk4YjY2NjM3YjBlNzkzZDFkNjQ1YTY0MjAyMTMzZmI5NGIzMGE5ZmRiOGUxMzM3ZDU2ODBlZjY5OThjMjRlODI1MjY4ZTZhNjY5MDQyYjM2NzU1N2I3Zjc3N2Y4ZGQxMjg2YjJhNmVhMjhiNWViYTA5YzY2ZTQ1MWZjNTNjODAzNTE4MjhlY2E3NWYwYWViNDM4ZTIzYjFjJiYyYzA1YmYwYTNkYjRmN2Q5N2UzYzBhODUxZmEzZjc2MjA4NzUxMzFhNWRkNjE5NGYyNmI1MjFkMGIwZjVmMGRmOTEwODFkZmZmNDVmZjQ0OWNhMDYyNDU3YmRkZDIxYTY3NTA3ZTNkZGVkMWQ1ODA5NTc0ZmIzYjI2NmQyOTYwNDIzNmI3Y2YwYmRiMGRmOGQ2YTg2MmY5MjYwMzBmNTFlJjQ0MTUzNGQ4NzdiZTAyYzRmZTY1YzFkM2E3NzVjY2VlYTQyYmEzNmU4OWFjYTMwMGQ0OGJhNzExOGM3ZDU5ODIyYTdiNjAyNGU2ZjBhMDhiNTA2NWE2NWQ4NTlkZTVlMzhjODM1ODBkNTQyODA2OWM2NDEwMTM5NzVjOWMwZGIxZjZlNjJmYWQ4NGM2M2M0MDM3NDdkZTViNWU4OTRlMTQmZmQ1MzdkNmFjODNmYTRkMGFhNmQxODJhMWUxN2JmNWNiZTcwNzkxNmRkYTY0M2QwMjA0MzE3ZjAxNTRkODEzMDlkYTE1OTM0OGE2NGQwNThlMzkzZGE0OTI4YjY2MjZhMjk1MTMyZThjZjgwNzkyYzVhM2RjZmRjMzUzNWZmMjMzZTRkYTU4MmYwODJjNTFkNTA4NmI0Mjg3YTg1ZTQwMiYyY2I0MDdhZDkwYTBjMThjNDY4ZWRkZWQ3MGM0ZTUzM2VlZjFjMGRjOWMxYWNjOTg1MmJjYThlYjlmOTRmNjQzMTI0NTExNzczZmNjYTU0ZjI1ZWU1MzczMTNkNjc2MWM5MTdmOWZhZmE2NzliMDRhZmM4OTZlNTVmNjE3ZmFkMWY3YTJlYzk1MzYyN2ZiOWY2ZmU0NDMyYzg3MGI4Y2IyJiZjNzU5ZDE3MDI3OTQwYWQwNmNkMmQ2MzAyOTc5YmFiZWEwYWQyOTVkYzZlZTYyZjQxMWY5OGE5OTczNWQ3YmNkOGRjN2UyN2Q2MzZiOTQ4YjMyMGEzM2FmZmFlY2MxN2NiMjdhMmQ3NjBjOGRkNDkyMDJkMjI0NWNkY2E3NTgzNmQwZmI3YzcwYWNiMWM2YWU3MWZkNGM3M2JjNDUyMGRkJmRiNDc0MDQyMTg0N2NkOTIyYmVmM2U2MTVmZDM2MTI1M2U2MjcyMmY1NTMxNGU1OTBhZTFlZmNmYzVmZjhjOGYyYWZjNjQ3ZTc5ZDRmMzUyNzlmMWQyMzFmNjQ2MTJiMzljMGI4OTdkYzI0ZTEwNTNkOWIwOTgzYTIzY2RkOTcwMTE2NDkzYzdjOGY0ZDBjMzhlMzQ1ODAxNjc5ZGMwNTEmMDAmZjRhMTg1MGViYmM2YTE2MjBjMTNjYWQ5NDc1MzU1OWU4ZTkxZDhjN2U1YTk1NWYyYWUxNTkyZDk3ZDRjYzk5NWU0MDBiMGVlNjRmZTlmYjRmNDYzODE0M2M3NDRlNDNiOGJlNDVjNGQ4YTViODU3MTU3MjQxMTA0NmJjNWFjNGY4YTc0OTI0Y2U1NDU5Y2M0YTc2N2Y0NjZkN2NjOGNkNiYxYmFkNjI1YjQ3NTM2ZGQ3MTgwY2JmZmM4M2MyZThmNjcyNDNhMjliMjM4NWQxMDcxYjI2MGY1NGQ2OWY5ZDk2ZTMwM2U2MjIwNjUxYzYzYWIzMzE2NmEyNGJjMTdmMjk0MjZlMWU1NDJkODlmZmY1YTY3ZjdjNGQ1NTY3NTk5YzJhNjljMDM0YzkzMjJhM2I5ZjBkMjg4NzIyMWMxYjg4JiZlMjUyODU2M2ZlYzU0NmFjZjQwNWJjYzk2NmYzZGM4MzA2NmVkZDQyNzAwM2FkYzU5NmFmMTdjOTI1ZWJmMDE2NGEzM2Q1NmE2NzMyM2IxYzcyZjIyZDRiOGNmNzFkODY0YjQyODA5MGM2NDFhNTUxY2I3NWFiZmE0MjI4MWNmNDY1NDBkNDI3NzlkZDhlYjE2ZWZjOTllY2MyODA1ZjIxJjAwNTNhNWY5OWJkZmU5MjdhOTBjNTQ3YWM5NzA3ZWE4YTNmZDI3ZDJlYmViNDNkNGIxMjI5MGUwMzUzOGUxNGM2MGE1OGY3ZjExMTc4YzdjYTVjZGQ2MTY3NzBjNTlhZDI5YjRmYmQ4OTM4NjBlMjEzZDkwOGU2YjY2YmQ2M2JlOThlMWY4N2M5MDgxOTg4MTU0MGQ3NDY3NGQ5MTMyZmQmNGI1ZmFkZDBiZmMzYWNiYzVhY2U1YmNkMDc4NmRjNTRiMTM4OGNmOTVkZDk4OTgzOWU0OTQ1ODIyMmRkYzJiMiY2ZTg0MjI1MTU3YzRmYmJiZTljMTczZjE1MmY0YTYwY2I5NGExZjBhMzdlNTM1Njg5NjIxNThlMzFkNjRiOWUwJmZmODQ3NmIxY2RiMDk0Y2NkOGIwMTYyZjhhOTI3OWUzNTA2MmRhOTk2Mjc4YTdlODRiYzNkM2ViMGJlMzQ1MDc5N2ZhODVmZGRiMGYxNDU3YTkzOTIzZTVlY2U4ZjUyZjRjYWFmMTNjZjcxY2UwY2IxZWNmMWMyMTlkZDc5OTlhNWIwNzljMTk2MTVmNWM5MTFjZjAxOWRiZWUxZTNhMjAmNzRlZjliMjhkODgwMzE3ODIzM2FjYWM4MzhhMWJlMDk5N2UzZTYxNmQxMGRiM2YyNDY2NWYxZjk5NDU0MWFmM2NlZWY1OTU2OTQ1ZDY1Y2M2MTRjMzJhN2QyNjA4OTRhMDlmY2JjNWRjODEyMTZlZDQ4MjViYTE0NjE2NDhmNTBjNTEzMjAxZDAwZThjMzhkZmZmNzMwOGM1YTE0OTg4YSY3OTI2NTFjZDcwYjZiYWU2MDhhZTMxZDE0MzQyYjZkN2FhNmFjNmI5M2I2Zjc2Y2YyMWNkNDcyZGUzYmQ2ZmQ2JjRhZjVlZjE3Mzk0NzFkOWY0ZTYyNDA1Y2I3MGE2YjJiMTQ2YTJlYzVjMjQyMzM2MDhmZmYwNTI2OTRkYzZiNGU0NDg0NmI0ZjA1Y2YwYWMxNzg5NTlhZGZiNjM5NGIzODM3Y2EzZDNhMjU0N2U0NGZiYTlkNzA5OGZhM2UzN2Q2ZmUxODFiOWZjZDQwMjQ1M2Q3MTliMjU3NWNmMWNkMzcmODMwMGY5NmNmMmIyOTU4NThjMWI3ZTFjMTUyNThkMTAxNTE3MWUyZjA2NDkwNWQwOWJiNGM1ZmVhYTliNTgwOTRjYTIwYmRhMWY4N2IzZGQ3ZDkzODdlYmZhYzUwNzE0NGEzOTZjNjkwZWU4YmRiODNhZWQyYzBhZWUxYmY0NmFjODY3MGJjMDg2ODEzNjU0ZDFlZDcwMzU3NDJlY2VhNSZiNDM3NTUwNTZhZTBmYWViY2I4MTRjYTdlMjJhZmVlMjE4NWFjYThjNDVmNThlYmQwMDkyZmM4ZTY1MGFlZTllYWNiN2MyNTM0NmIwNmE4NDhhMmYyMzNmOGRjMTM3N2ZmNjVhNmNjZGM0NWJkYzIyZWE3Yjk5MjhlYTBjNjk5ZGJkNjk1MGFhMzNhYThkZGNmYmE2MTE2Y2IxN2E1MzQ5Jjg3ZTlhY2VjZjBlZmMxMWM4MzM0OTcwMTdjNTRmYzIwMjhjNDNkOTMyYzcxNDQ1YjVjMTRjZGFlOWYzNzg1ZTExOTE1YzhjNTI0OGRhMjgzNTk3ZTAzODEyYTMyYjU3MjNlOTBjMTdjNTU0OWZiMGNmNjU5NmJhOTU5NTE5NDhhYWI0MWFkYTYzMzExMjA3MDYxMTdkZjdkMTgxMDlkMzYmYzkxNjBmZDZkN2U3ZWIxOWMyMTM1NDM3MWVhZWZkYzE0ODUwOGZjMjFmYjYwNGI5MzBiMmRmYmQ2ZjgxMDRmNWFiYmM5MmNmM2NlNTc5MDkzYzE5YmFiODUwNWI3OWQ2YzVjNzdiNjdiODY3YTcwZTYxODAyM2ZhZDBkN2I0ZGVhOGQwMDU1NmU4MzY5MTM2Njg4NjYzYWRlZDFmNGMzNiZkOWZhNTk1MDA1MTU2ZGYwNDg3ZmFmMTIyMzdhMzRhOWFiYzFiMDcwM2RmMTAxYTUzMDRmNWJhMTkzYTk0OWM4NmZiMjhkZWEwZmZiYTJlYzlkOGEyOGIyNDYwYzU3NjMzZGUyMjg0ZWVlZjU0ZjBkN2ZlZjE0ODkyMWU1MDU4ZmM4YzFlNmY3ZWZhYmZiMjQ0Mjk3Y2NkM2JjNDAzMjFjJjVhMjk2MGQyNTFiNzc1MGQwZWMwNjE3MmFkZjNiYWQ1YWU0NGRmMGQ1Nzc5YjgyNzM1NGQ5ZTY1NDc3NmFlMzU2NzBiNjdkMWFkNDU1MzgwMWY1NzM4MDQzYThjNmZmM2YzNzY2MjE3OGYwNTI2OTQ3ZmJiYmY3NmU4ZTYwZGNmZTVjMWY2NzcyOGJjYTdjNGRmMWI3YjQwMDQ4MmRiYzMmYmQ2ZDc1Njk3OWI5ZWFkYmFhMGIwMzU4ZDI1NzA1MjhjNGYzNGU2YmVkNzIxMTMzOTIzNWYxOTg2NzA4NmFjNGU2OTQ0YTZiNmVmNWRlMWYxMzliYzU2OGRjMzlhMWY0NDc5OTAxZDZlMTM3ZmVkNWNlNmZmYWE0ZTcxYjE3ODBmZTdlOWFmM2RmYWFhZjJiYzFjYjZjODMyNmZlYjlhNSY2NTYxZjE5ZDA0NGI4NmQ3Yjk5MWRhYTU3ZWQ4NWYyNDFlNGJmMDNmZjliMTc2NWE0YjA3YTQwMTU5YTIxYThkODM3NDBhNWY4NjVhNTRkZDczZDM1YzVhOTE4ZjVlZTE0ZDg3MWI3ZWY1Njg3MmYwMjQzNTNhMTM5MjBjYmNmOThmM2U5ZGY4MTExMDFiOGU5Y2E5MTU5MmUwNjExZGUzJiYwMA==", Base64.NO_WRAP)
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
