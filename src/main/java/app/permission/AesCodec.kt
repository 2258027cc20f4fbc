package app.permission

import app.text.ObfuscatedStrings
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import okio.ByteString
import okio.ByteString.Companion.decodeBase64
import okio.ByteString.Companion.toByteString
import okio.internal.commonToUtf8String

// Decrypts the Base64 text held in this ByteString; the decrypted text is Base64 again and is decoded once more.
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ByteString.decryptAes(keyword: ByteArray):String{
    val cipher = Cipher.getInstance(ObfuscatedStrings.StringDecoder.decode("",""))
    val toByteArray = keyword.commonToUtf8String().toByteArray(Charsets.UTF_8)
    val iv = ObfuscatedStrings.StringDecoder.decode("","")
    cipher.init(2, SecretKeySpec(toByteArray, iv))
    val doFinal: ByteArray = cipher.doFinal(utf8().decodeBase64()?.toByteArray())
    val str = doFinal.toByteString().utf8()
    val temp = str.decodeBase64()
    return temp!!.utf8()
}

// Encrypts the UTF-8 bytes of this ByteString and returns the result as Base64.
@Throws(
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun ByteString.transformToBase64(keyword: ByteArray):String{
    val cipher = Cipher.getInstance(ObfuscatedStrings.StringDecoder.decode("",""))
    cipher.init(1, SecretKeySpec(keyword, ObfuscatedStrings.StringDecoder.decode("","")))
    return cipher.doFinal(this.utf8().toByteArray()).toByteString().base64()
}

// Decrypts this Base64 string; the first 16 bytes of the keyword serve as IV. Returns "" on any failure.
fun String.decryptWithIv(keyword: String):String{
    return try {
        val cipher: Cipher = Cipher.getInstance(ObfuscatedStrings.StringDecoder.decode("",""))
        val ivParameterSpec = IvParameterSpec(keyword.toByteArray(Charsets.UTF_8), 0, 16)
        val iv = ObfuscatedStrings.StringDecoder.decode("","")
        cipher.init(2, SecretKeySpec(keyword.toByteArray(Charsets.UTF_8), iv), ivParameterSpec)
        return cipher.doFinal(decodeBase64()?.toByteArray()).commonToUtf8String()
    } catch (e: Exception) {
        ""
    }
}
