package app.reward2

class ConfirmCallback(private val fragment: CoinRewardFragment, private val overlay: AdOverlayFragment) : AdOverlayFragment.OptListener {
    override fun onConfirm() {
        fragment.showRewardAd()
        overlay.dismissAllowingStateLoss()
    }

    override fun cancel() {
        WalletManager.enableTestMode()
        fragment.updateProgressFor()
        overlay.dismissAllowingStateLoss()
    }
}
