package ads.reward

import app.json2.TimeSync
import app.permission.startOfDay
import app.text.StringDecoder
import app.prefs.PrefsHolder as AppPreferences

/**
 * 签到状态持久化。
 */
internal object CheckInStore {

    private val signedFlagPrefix =
        StringDecoder.decode("", "")
    private val signCountKey =
        StringDecoder.decode("", "")
    private val lastSignDateKey =
        StringDecoder.decode("", "")

    /** 最近签到日期是否为今日零点 */
    fun isSignedToday(): Boolean {
        val lastSignTime = AppPreferences.get().getLong(lastSignDateKey, 0L)
        return lastSignTime != 0L && lastSignTime == startOfDay(TimeSync.elapsedMillis())
    }

    @get:JvmName("signedToday")
    val isSignedToday: Boolean
        get() = isSignedToday()

    fun getSignCount(): Int {
        return  AppPreferences.get().getInt(signCountKey, 0)
    }

    /** 今日签到标记位 */
    fun hasSignedFlag(): Boolean {
        return AppPreferences.get()
            .getBoolean(signedFlagPrefix + startOfDay(TimeSync.elapsedMillis()), false)
    }

    fun saveSignDate() {
        AppPreferences.get().putLong(lastSignDateKey,startOfDay(TimeSync.elapsedMillis()))
    }

    /** 保存累计签到次数 */
    fun setSignCount(count: Int) {
        AppPreferences.get().putInt(signCountKey,count)
    }

    fun markSignedFlag() {
        AppPreferences.get().putBoolean(signedFlagPrefix + startOfDay(TimeSync.elapsedMillis()), true)
    }

}
