package app.reward2

import app.withdraw.ui.NoviceWalletDialogFragment

class WalletItemClickHandler(val activity: RewardHomeActivity) : WalletItemListener {
    override fun onWalletItem(walletItemData: CoinBalance?) {
        val config = WalletManager.getFirstConfig()

        val canWithdraw =
            if (config != null) WalletManager.balanceFlow.value >= config.coin else false

        // The reward ad runs only when the balance covers the first config, withdrawals remain and they are enabled
        if (canWithdraw && (WalletManager.getFirstConfig()?.remain ?: 0) > 0 && (WalletManager.getFirstConfig()?.additional?.canWithDraw == true)) {
            RewardHomeActivity.Companion.runShowRewardAd(activity)
        } else {
            NoviceWalletDialogFragment.Companion.show(
                activity.supportFragmentManager,
                activity.viewModel.items.value[activity.adapter.selectedKey]
            )
        }
    }
}
