/*
 * Holds the main screen's tab list as a StateFlow that observers collect; it starts empty and
 * changes only when refresh maps the fixed tab codes into TabItems.
 */
package ads.coin.dialog

import android.app.Application
import app.remoteconfig.ResourceViewModel
import app.text.StringDecoder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The main screen's tabs, built by [PageMapper.buildPages] from the tab codes. */
class StateViewModel(application: Application) : ResourceViewModel(application) {
    private val tabs = MutableStateFlow<List<TabItem>>(emptyList())

    val state: StateFlow<List<TabItem>>
        get() = tabs

    fun refresh() {
        // Replaces the list as a whole; StateFlow skips the emission when the new list equals the
        // current one.
        tabs.value = PageMapper.buildPages(tabCodes)
    }

    companion object {
        // The four tab codes are hidden strings.
        val tabCodes = listOf(
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", ""),
            StringDecoder.decode("", "")
        )
    }
}
