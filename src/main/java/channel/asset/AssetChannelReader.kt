package channel.asset

import android.content.Context
import com.mobile.assetsfog.decode.AssetDecoder
import java.io.IOException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

/**
 * 尝试读取并展开assets目录中的数据。
 * 未加密前的二进制数据。
 */
fun Context.readAssetBytes(originalName: String): ByteArray {
    return AssetDecoder.readDecryptedAsset(this, originalName)
}

/**
 * 尝试读取并展开assets目录中的数据。
 * 未加密的文本数据。
 */
@Throws(
    IOException::class,
    InvalidKeyException::class,
    NoSuchAlgorithmException::class,
    BadPaddingException::class,
    IllegalBlockSizeException::class,
    NoSuchPaddingException::class
)
fun Context.readAssetString(originalName: String): String {
    return AssetDecoder.resolveAssetName(this, originalName)
}

/** The object form the message database reads its asset in. */
object AssetChannelReader {
    fun readAssetBytes(context: Context, name: String): ByteArray = context.readAssetBytes(name)
}
