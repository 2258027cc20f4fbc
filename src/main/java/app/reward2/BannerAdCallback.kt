package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.permission.ToastUtils
import app.permission.ToastUtils as ToastStyle

class BannerAdCallback(private val activity: WithdrawActivity, private val coinBalance: CoinBalance) :
  AdStateListener {
  override fun onAdLoaded(adFlyweight: AdFlyweight2) {
    adFlyweight.show(
      activity, activity.binding.adContainer,
      object : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdFailed(adError: BaseError) {
          activity.dismissTextDialog()
          ToastUtils.show("",
            "", ToastStyle.DEFAULT)
        }

        override fun onAdClicked() {
        }

        override fun onBidWon(
          uuid: String,
          slotId: Int,
          platformId: Int,
          adId: String,
          price: Long,
          adActivityTime: Long,
          requestId: String
        ) {
          activity.viewModel.onRewardEarned(coinBalance, activity)
        }
      })
  }

  override fun onAdFailed() {
    activity.dismissTextDialog()
    ToastUtils.show("",
      "", ToastStyle.DEFAULT)
  }
}
