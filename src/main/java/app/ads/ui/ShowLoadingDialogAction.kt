package app.ads.ui

import ad.slot.AdSlotManager
import app.text.StringDecoder
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.DialogUtils
import kotlinx.coroutines.delay

class ShowLoadingDialogAction(
    private val fragment: BaseBindingFragment<*>
) {
    suspend fun run() {

        val dialog = DialogUtils.getLoadingDialog()

        dialog.setOnDialogDismissListener(
            DialogShowCallback(dialog)
        )

        dialog.show(
            fragment.childFragmentManager,
            StringDecoder.decode("", "")
        )

        delay(200)

        if (
            DialogUtils.getCurrentStage() == StringDecoder.decode("", "") ||
            DialogUtils.getCurrentStage() == StringDecoder.decode("", "") ||
            DialogUtils.getCurrentStage() == StringDecoder.decode("", "")
        ) {

            AdSlotManager.getInstanceLazy().requestAds(
                1020,
                listener = MenuAdListener(fragment),
                scope = fragment.lifecycleScope
            )
        }
    }
}
