package app.ads.tracking

import app.dayplan.dao.PrefillDatabaseCallable
import app.permission.AppContextHolder
import app.permission.startOfDay
import app.text.StringDecoder
import app.prefs.PrefsHolder
import java.util.concurrent.TimeUnit

object NoviceAwardManager {

    /** The manager as its callers reach it. */
    @JvmField
    val MANAGER: NoviceAwardManager = this

    val KEY_SELECTED_DAY = StringDecoder.decode("", "")
    val KEY_START_TIME = StringDecoder.decode("", "")
    val KEY_SHOWN = StringDecoder.decode("", "")


    var cachedDay: Int? = null
    val awardDays by lazy {
        listOf(3, 7, 14)
    }

    init {
        PrefillDatabaseCallable.initialize(AppContextHolder.context!!)
    }

    fun hasSelectedDay(): Boolean {
        return PrefsHolder.getInstance().contains(KEY_SELECTED_DAY)
    }

    fun setSelectedDay(noviceAwardDayMode: Int) {
        if (!awardDays.contains(noviceAwardDayMode)) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }

        if (hasSelectedDay()) {
            cachedDay = PrefsHolder.getInstance().getInt(KEY_SELECTED_DAY, 0)
            return
        }
        cachedDay = noviceAwardDayMode
        PrefsHolder.getInstance().putInt(KEY_SELECTED_DAY, noviceAwardDayMode)
        PrefsHolder.getInstance().putLong(KEY_START_TIME, startOfDay(System.currentTimeMillis()))
    }

    fun getSelectedDay(): Int {
        cachedDay?.let { return it }

        if (!hasSelectedDay()) {
            throw RuntimeException(StringDecoder.decode("", ""))
        }
        return PrefsHolder.getInstance().getInt(KEY_SELECTED_DAY, 3).also {
            cachedDay = it
        }
    }

    fun isShown(): Boolean {
        return PrefsHolder.getInstance().getBoolean(KEY_SHOWN, false)
    }

    fun markShown() {
        PrefsHolder.getInstance().putBoolean(KEY_SHOWN, true)
    }

    fun getDaysSinceStart(): Int {
        val todayStart = startOfDay(System.currentTimeMillis())
        val startTimestamp = PrefsHolder.getInstance().getLong(KEY_START_TIME, todayStart)
        val diff = todayStart - startTimestamp
        return Math.round(diff.toDouble() / TimeUnit.DAYS.toMillis(1)).toInt() + 1
    }
}
