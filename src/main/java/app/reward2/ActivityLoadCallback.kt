package app.reward2

import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher
import eventbus.EventBus
import eventbus.ServiceLocator

class ActivityLoadCallback(private val coinBalance: CoinBalance) : ActivityLauncher {

  override fun launch(activity: FragmentActivity) {
    val coinEvent = Coins(coinBalance.coin)

    ServiceLocator.get(EventBus::class.java).postDelayed(Coins::class.java.name, coinEvent, 0L)
  }
}
