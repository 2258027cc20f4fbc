package channel

import com.tencent.vasdolly.reader.ChannelReader
import java.io.File

class ApkChannelStrategy : ChannelStrategy {

    override val platform: Platform
        get() = Platform.Apk

    override fun get(): String? {
        val apk = ChannelManager.appContext?.applicationInfo?.sourceDir?.let { File(it) }
        var ch = ChannelReader.getChannelByV2(apk)
        if (ch == null) {
            ch = ChannelReader.getChannelByV1(apk)
        }
        return ch
    }
}
