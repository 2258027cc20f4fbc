package app.base

import app.prefs.PrefsHolder
import app.text.StringDecoder.decode

// Daily counters kept in preferences; every key is prefixed with the start of the current day
object FrequencyCounter {

    @JvmField
    val dayKeyPrefix = decode("", "")

    @JvmField
    val slotKeyPrefix = decode("", "")

    @JvmField
    val slotCountFormat = decode("", "")

    @JvmField
    val platformCountFormat = decode("", "")

    fun getDayCount(): Int {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        return prefs.getInt("${todayStart}${dayKeyPrefix}", 0)
    }

    fun getPlatformCount(platformId: Int): Int {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        return prefs.getInt(String.format(platformCountFormat, platformId, todayStart), 0)
    }

    fun getSlotCount(platformId: Int, slot: String): Int {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        return prefs.getInt(String.format(slotCountFormat, platformId, todayStart, slot), 0)
    }

    fun getSlotDayCount(slot: Int): Int {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        return prefs.getInt("${todayStart}${slotKeyPrefix}${slot}", 0)
    }

    fun incrementDayCount() {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        val key = "${todayStart}${dayKeyPrefix}"
        prefs.putInt(key, getDayCount() + 1)
    }

    fun incrementPlatformCount(platformId: Int) {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        val format = String.format(platformCountFormat, platformId, todayStart)
        prefs.putInt(format, getPlatformCount(platformId) + 1)
    }

    fun incrementSlotCount(platformId: Int, slot: String) {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        val format = String.format(slotCountFormat, platformId, todayStart, slot)
        prefs.putInt(format, getSlotCount(platformId, slot) + 1)
    }

    fun incrementSlotDayCount(slot: Int) {
        val prefs = PrefsHolder.getInstance()
        val todayStart = SdkContext.startOfDay(System.currentTimeMillis())
        val key = "${todayStart}${slotKeyPrefix}${slot}"
        prefs.putInt(key, getSlotDayCount(slot) + 1)
    }
}
