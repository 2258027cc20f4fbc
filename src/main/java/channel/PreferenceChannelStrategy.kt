package channel

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Log
import app.text.StringDecoder
import org.json.JSONObject

class PreferenceChannelStrategy : ChannelStrategy {

    override val platform: Platform
        get() = Platform.Preference

    private val preferences by lazy {
        ChannelManager.appContext?.getSharedPreferences(
            StringDecoder.decode("", ""),
            Context.MODE_PRIVATE
        )
    }

    private var cachedChannel: String? = null

    override fun get(): String? {
        // 从sp获取历史数据
        if (cachedChannel == null) {
            cachedChannel = preferences?.getString(
                StringDecoder.decode("", ""), null)
        }
        if (cachedChannel == null) {
            // 从ContentProvider获取数据
            try {
                // 使用ContentResolver.call方法进行通信：
                val bundle = Bundle().apply {
                    putString(
                        StringDecoder.decode("", ""), ChannelManager.appContext?.packageName)
                }
                val authorities = StringDecoder.decode(
                    "",
                    ""
                )
                val contentResolver = ChannelManager.appContext?.contentResolver
                val result = contentResolver?.call(
                    Uri.parse(authorities),
                    StringDecoder.decode("", ""), null, bundle
                )
                cachedChannel = result?.run {
                    // 在此处处理返回的结果
                    // result 是 ContentProvider 方法返回的 Bundle 对象
                    val getData = result.getString(StringDecoder.decode("", ""))
                    Log.i(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode("", "") + getData
                    )
                    getData?.run {
                        val channelUrlJson = JSONObject(this)
                        val localAccept = channelUrlJson.optInt(StringDecoder.decode("", ""))
                        if (localAccept == 0) {
                            channelUrlJson.optString(StringDecoder.decode("", ""))
                        } else {
                            channelUrlJson.optString(StringDecoder.decode("", ""))
                        }
                    }
                }
            } catch (e: Exception) {
                // 处理异常
                Log.e(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", "") + e
                )
            }
        }
        return cachedChannel
    }
}
