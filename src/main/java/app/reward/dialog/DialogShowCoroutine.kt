package app.reward.dialog

// Starts the ad load and shows the loading dialog while waiting for it.
class DialogShowCoroutine(private val fragment: AdWaitDialogFragment) {

    // Shows the loading dialog and falls back if no ad was shown in time.
    suspend fun run() {
        AdWaitDialogFragment.startAdLoad(fragment)
        if (fragment.adShown) {
            return
        }
        
        val dialog = fragment.loadingDialog
        dialog.show(
            fragment.requireActivity().supportFragmentManager,
            app.text.ObfuscatedStrings.StringDecoder.decode(
                "",
                ""
            )
        )

        // Wait 5s before checking whether an ad was shown.
        kotlinx.coroutines.delay(5000)

        if (!AdWaitDialogFragment.isAdShown(fragment)) {
            fragment.showFallbackAd()
        }
    }
}
