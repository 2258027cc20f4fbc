package app.reward2

import app.json2.TimeSync as Time
import app.permission.startOfDay
import app.prefs.PrefsHolder as AppPreferences
import app.text.StringDecoder
import kotlin.math.max

object AdCountStore {
    @JvmField
    val KEY_PREFIX = StringDecoder.decode("", "")

    // Counts are stored per day: the key carries the start of the current day
    fun getAdCount(): Int {
        val prefs = AppPreferences.prefs()
        return prefs.getInt(KEY_PREFIX + Time.currentTimeMillis().startOfDay(), 0)
    }

    fun setAdCount(adViewCount: Int) {
        val prefs = AppPreferences.prefs()
        prefs.putInt(KEY_PREFIX + Time.currentTimeMillis().startOfDay(), adViewCount)
    }

    fun getCount(): Int = getAdCount()

    fun increment() = increaseAdCount()

    fun increaseAdCount() {
        val prefs = AppPreferences.prefs()
        prefs.putInt(KEY_PREFIX + Time.currentTimeMillis().startOfDay(), getAdCount() + 1)
    }

    fun consumeAdCount(consumeAdSize: Int) {
        val prefs = AppPreferences.prefs()
        prefs.putInt(KEY_PREFIX + Time.currentTimeMillis().startOfDay(), max(getAdCount() - consumeAdSize, 0))
    }
}
