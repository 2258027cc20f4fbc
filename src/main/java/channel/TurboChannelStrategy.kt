package channel

import com.kwai.monitor.payload.TurboHelper

class TurboChannelStrategy : ChannelStrategy {

    override val platform: Platform
        get() = Platform.Turbo

    override fun get(): String? {
        return TurboHelper.getChannel(ChannelManager.appContext)
    }
}
