package app.flop

import android.app.Application
import app.json2.TimeSync as Time
import app.permission.startOfDay
import app.prefs.PrefsHolder as AppPreferences
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow

class CounterViewModel(application: Application) : ResourceViewModel(application) {
    val limit = 5
    private val keyPrefix = StringDecoder.decode(
        "",
        ""
    )
    private val enabledKey = StringDecoder.decode(
        "",
        ""
    )

    // Count stored under a per-day key, starting at 30 for a new day
    val countFlow = MutableStateFlow(
        AppPreferences.prefs().getInt(
            keyPrefix + Time.elapsedMillis().startOfDay(),
            30
        )
    )

    val enabledFlow = MutableStateFlow(
        AppPreferences.prefs().getBoolean(enabledKey, true)
    )

    fun decrement() {
        countFlow.value -= 1
        AppPreferences.prefs().putInt(
            keyPrefix + Time.elapsedMillis().startOfDay(),
            countFlow.value
        )
    }

    // The auto toggle as a property, the form the fragment writes it in
    var enabled: Boolean
        @JvmName("enabledValue") get() = enabledFlow.value
        @JvmName("enabledAssign") set(value) = setEnabled(value)

    fun setEnabled(enabled: Boolean) {
        enabledFlow.value = enabled
        AppPreferences.prefs().putBoolean(enabledKey, enabled)
    }
}
