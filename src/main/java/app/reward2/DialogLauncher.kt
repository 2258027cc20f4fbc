package app.reward2

import androidx.fragment.app.FragmentActivity
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.CoordinatedBinding
import app.text.StringDecoder

class DialogLauncher(
    private val fragment: CoordinatedBinding<*>,
    private val coinFragment: CoinRewardFragment,
) : ActivityLauncher {
    override fun launch(activity: FragmentActivity) {
        if (WalletManager.getAdCount() >= 5) {
            return
        }
        val adOverlayFragment = AdOverlayFragment().setType(2)
        adOverlayFragment.setOptListener(ConfirmCallback(this.coinFragment, adOverlayFragment))
        adOverlayFragment.show(
            fragment.requireActivity().supportFragmentManager,
            StringDecoder.decode("", "")
        )
    }

}
