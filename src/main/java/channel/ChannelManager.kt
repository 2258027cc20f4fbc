package channel

import android.annotation.SuppressLint
import android.content.Context

object ChannelManager {
    private var initialized = false

    private var defaultChannel = ""

    @SuppressLint("StaticFieldLeak")
    var appContext: Context? = null

    fun init(context: Context, defaultChannel: String) {
        if (initialized) {
            return
        }
        initialized = true
        ChannelManager.defaultChannel = defaultChannel
        appContext = context
    }

    private val strategies by lazy {
        arrayOf(
            VendorChannelStrategy(),
            TurboChannelStrategy(),
            ApkChannelStrategy(),
            PreferenceChannelStrategy()
        )
    }

    // Callers reach the object under this name too.
    val instance: ChannelManager
        get() = this

    fun getChannel(): String {
        for (strategy in strategies) {
            val channel = strategy.get()
            if (!channel.isNullOrEmpty()) {
                return channel
            }
        }
        return defaultChannel
    }

    fun getChannelFor(platform: Platform): String {
        val channel = strategies.find { it.platform == platform }?.get()
        return channel ?: defaultChannel
    }
}
