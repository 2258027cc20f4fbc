package com.mobile.assetsfog.decode

import android.content.Context
import app.text.StringDecoder
import com.app.mobile.ui.core.R
import java.io.ByteArrayOutputStream
import java.io.IOException
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.spec.SecretKeySpec
import okio.buffer
import okio.source
import okio.ByteString.Companion.toByteString
import java.security.MessageDigest

object AssetDecoder {
    const val BUFFER_SIZE = 1024

    fun readDecryptedAsset(context: Context, originalName: String): ByteArray {
        try {
            context.assets.open(originalName).source().buffer().use { source ->
                return source.readByteArray()
            }
        } catch (e: IOException) {
            // No plain asset under this name; fall back to the encrypted copy
        }

        val ivSpecKey = hashFileName(context, originalName).toByteArray()
        val filename = originalName.toByteArray().let { encryptAes(it, ivSpecKey).toByteString().md5().hex() }
        val cipher = Cipher.getInstance(StringDecoder.decode("", "")).apply {
            init(
            Cipher.DECRYPT_MODE,
            SecretKeySpec(ivSpecKey, StringDecoder.decode("", ""))
        ) }
        val fis = context.assets.open(filename)
        val byteArrayOutputStream = ByteArrayOutputStream()

        CipherInputStream(fis, cipher).use {
            val buffer = ByteArray(BUFFER_SIZE)
            while (true)
            {
                val read = it.read(buffer)
                if (read == -1) break
                byteArrayOutputStream.write(buffer, 0, read)
            }
        }
        return byteArrayOutputStream.toByteArray()
    }

    fun resolveAssetName(context: Context, originalName: String): String {
        try {
            context.assets.open(originalName)
            return originalName
        } catch (e: IOException) {
            // No plain asset under this name; use the encrypted name instead
        }
        val ivSpecKey = hashFileName(context, originalName).toByteArray()
        return originalName.toByteArray().let { encryptAes(it, ivSpecKey).toByteString().md5().hex() }
    }

    fun encryptAes(source: ByteArray, aesKey: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(StringDecoder.decode("", ""))
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(aesKey, StringDecoder.decode("", ""))
        )
        return cipher.doFinal(source)
    }

    fun hashFileName(context: Context, fileName: String): String {
        val hashFileName = "${fileName}_${context.getString(R.string.salt)}"
        val bytes = MessageDigest.getInstance(StringDecoder.decode("", "")).digest(hashFileName.toByteArray())
        return bytes.joinToString(separator = "") { StringDecoder.decode("", "").format(it) }.lowercase()
    }
}
