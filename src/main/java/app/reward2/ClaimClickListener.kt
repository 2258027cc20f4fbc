package app.reward2

import app.withdraw.ui.NoviceWalletDialogFragment

class ClaimClickListener(private val fragment: RewardDialogFragment) : WalletItemListener {

    override fun onWalletItem(walletItemData: CoinBalance?) {
        val config = WalletManager.firstConfig

        val canWithdraw = if (
            config != null &&
            WalletManager.balanceFlow.value >= config.coin
        ) {
            (WalletManager.firstConfig?.remain ?: 0) > 0 &&
                WalletManager.firstConfig?.additional?.canWithDraw == true
        } else {
            false
        }
        if (!canWithdraw) {
            NoviceWalletDialogFragment.show(
                fragment.childFragmentManager,
                fragment.adapter.items[fragment.adapter.selectedPosition]
            )
        } else {
            fragment.claimFromList()
        }
    }
}
