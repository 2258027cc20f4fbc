package app.ads.ui

import ad.slot.AdSlotManager
import app.text.StringDecoder
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.delay

class ShowDelayedDialogAction(
    private val fragment: BaseBindingFragment<*>
) {
    suspend fun run() {

        val dialog = DialogUtils.getDialog(
            StringDecoder.decode("", "")
        )

        val manager = fragment.requireActivity().supportFragmentManager

        DialogHelper.showDialog(
            "",
            "",
            manager,
            "",
            "",
            dialog,
            manager
        )

        delay(2000)

        AdSlotManager.getInstanceLazy().requestAds(
            1020,
            listener = AdLoadListener(fragment),
            scope = fragment.lifecycleScope
        )
    }
}
