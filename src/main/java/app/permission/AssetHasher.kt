package app.permission

import android.content.pm.PackageManager
import android.content.res.AssetManager
import okio.ByteString.Companion.encodeUtf8
import okio.buffer
import okio.source
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

@Throws(
    PackageManager.NameNotFoundException::class,
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun AssetManager.verifyAsset(fileName: String): String {
    // 密钥：“versionCode_文件名” 的 MD5 十六进制串的字节
    val hash = (AppContextHolder.context!!.packageManager.getPackageInfo(AppContextHolder.context!!.packageName, 0).versionCode.toString() + "_" + fileName)
        .encodeUtf8()
        .md5()
        .hex()
        .toByteArray(Charsets.UTF_8)
    return this.open(fileName).source().buffer().use { it.readByteString().decryptAes(hash) }
}
