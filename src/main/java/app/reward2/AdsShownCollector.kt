/*
 * Each value the flow emits overwrites the stored int through apply, so the last value emitted is
 * the one kept.
 */
package app.reward2

import app.prefs.PrefsHolder
import app.text.StringDecoder
import kotlinx.coroutines.flow.FlowCollector

/** Keeps the count of withdrawals made, as WalletManager's startObservers does. */
object AdsShownCollector : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        PrefsHolder.instance().putInt(StringDecoder.decode("", ""), value)
    }
}
