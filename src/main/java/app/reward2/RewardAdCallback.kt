package app.reward2

import ad.flyweight.AdEventListener
import com.app.mobile.ui.core.DialogUtils
import app.ads.error.BaseError
import app.text.StringDecoder

internal class RewardAdCallback(
    private val coinFragment: CoinRewardFragment,
    private val forceShow: Boolean,
) : AdEventListener {
    override fun onAdShown() {}

    override fun onBidWon(
        uuid: String,
        slotId: Int,
        platformId: Int,
        adId: String,
        price: Long,
        adActivityTime: Long,
        requestId: String,
    ) {
        if (forceShow || (DialogUtils.getCurrentStage() ==
                StringDecoder.decode("", "")
                    && WalletManager.getFirstConfig()?.let { WalletManager.balanceFlow.value < it.coin } == true)
        ) {
            CoinRewardFragment.showWithdrawDialogFor(coinFragment)
        }
    }

    override fun onAdClicked() {
        coinFragment.adDialog.dismissAllowingStateLoss()
    }

    override fun onAdFailed(adError: BaseError) {}
}
