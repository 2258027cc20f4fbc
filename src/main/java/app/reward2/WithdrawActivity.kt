package app.reward2

import floatview.UploadTest
import databinding.ActivityWithdrawBinding
import databinding.FloatingCardBinding
import databinding.FloatingTextBinding
import ad.flyweight.AdEventListener
import ad.flyweight.ArgChecker
import ad.slot.AdSlotManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import android.view.LayoutInflater
import android.view.View
import app.ads.bidding.AppRegistry.BidLoader
import app.ads.bidding.TaskCallback
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import app.ads.ui.DialogHelper
import app.dialog.CoinRewardDialog
import app.permission.FormatUtils
import app.permission.ToastUtils
import app.remoteconfig.ActivityLauncher
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils
import com.app.mobile.ui.core.R
import kotlinx.coroutines.flow.FlowCollector

class WithdrawActivity {

    class ViewBindingFactory(private val activity: AppCompatActivity) : () -> ViewBinding {
        override fun invoke(): ViewBinding = ActivityWithdrawBinding.inflate(activity.layoutInflater)
    }

    class ConstraintItemView : UploadTest {
        override fun getViewType(): Int = 5
        override fun getXOffset(): Int = 0
        override fun getYOffset(): Int = 0
        override fun getHeight(): Int = 32

        override fun createView(inflater: LayoutInflater): View {
            val inflate = FloatingCardBinding.inflate(inflater)
            return inflate.root
        }
    }

    class LinearItemView : UploadTest {
        override fun getViewType(): Int = 4
        override fun getXOffset(): Int = 0
        override fun getYOffset(): Int = 10
        override fun getHeight(): Int = 48

        override fun createView(inflater: LayoutInflater): View {
            val bind = FloatingTextBinding.inflate(inflater)
            bind.textView.text = StringDecoder.decode("", "")
            return bind.root
        }
    }

    inner class CoinCountCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            binding.coinCount.text = "$value"
            binding.coinHint.text = getString(
                R.string.DzDzz8z264z,
                (FormatUtils.roundFloat(value.toFloat() / 10000, 2)).toString(),
            )
        }
    }

    inner class PageListCollector : FlowCollector<List<CoinBalance>?> {

        override suspend fun emit(value: List<CoinBalance>?) {
            value?.let {
                val collection = it.sortedWith(PageOrderComparator())
                walletAdapter.setItems(collection, true)
            }
        }

        inner class PageOrderComparator : Comparator<CoinBalance?> {
            override fun compare(o1: CoinBalance?, o2: CoinBalance?): Int {
                val source = StringDecoder.decode("", "")
                val end1 = o1?.additional?.flag?.split(source)?.last()?.toInt()
                val end2 = o2?.additional?.flag?.split(source)?.last()?.toInt()
                return compareValues(end1, end2)
            }
        }
    }


    inner class InterstitialAdListener : AdEventListener {

        override fun onAdShown() {
            if (isGuideShown()) {
                EventTracker.trackEvent(StringDecoder.decode("", ""))
            }
        }

        override fun onAdFailed(adError: BaseError) {
            setGuideShown(false)
            dismissTextDialog()
            AdLogHelper.log("", "", ToastUtils)
        }

        override fun onAdClicked() {
            if (isGuideShown()) {
                EventTracker.reportEvent(StringDecoder.decode("", ""))
            }

            AdSlotManager.instanceLazy.requestAdsForSlot(
                1040,
                resources.getDimension(R.dimen.H9s92Hssss).toInt(),
                0,
            )
        }


        override fun onBidWon(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String,
        ) {
            ArgChecker.checkNotNulls(
                "", "", uuid,
                "", "", adId,
                "", "", requestId,
            )
            showHint(StringDecoder.decode("", ""))

            BidLoader.loadBid(
                uuid,
                StringDecoder.decode("", ""),
                slotId,
                platformId,
                adId,
                price,
                adActivityTime,
                RewardAdListener(),
                lifecycleScope,
            )
        }

        inner class RewardAdListener : TaskCallback {

            override fun onReward(rewardCoinNumber: Long) {
                dismissTextDialog()

                if (isGuideShown()) {
                    val dialog = CoinRewardDialog.newInstance(rewardCoinNumber.toInt())
                    dialog.dismissListener = RewardDialogCallback()

                    val manager = supportFragmentManager
                    dialog.show(manager, StringDecoder.decode("", ""))
                } else {
                    val dialog = DialogUtils.getCoinDialog(
                        coins = rewardCoinNumber.toInt(),
                        action = StringDecoder.decode("", ""),
                    )
                    val manager = supportFragmentManager
                    DialogHelper.showDialog(
                        "",
                        "",
                        manager,
                        "",
                        "",
                        dialog,
                        manager,
                    )
                }
                AdCountStore.increaseAdCount()
                setGuideShown(false)
            }

            override fun onError(code: Int, message: String) {
                dismissTextDialog()
                setGuideShown(false)
            }

            inner class RewardDialogCallback : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    showAdGuide()
                }
            }
        }
    }

    class NoOpAdListener : AdEventListener {
        override fun onAdShown() {}
        override fun onAdFailed(adError: BaseError) {}

        override fun onAdClicked() {}

        override fun onBidWon(
            uuid: String,
            slotId: Int,
            platformId: Int,
            adId: String,
            price: Long,
            adActivityTime: Long,
            requestId: String
        ) {
            ArgChecker.checkNotNulls(
                "", "", uuid,
                "", "", adId,
                "", "", requestId,
            )
            AdSlotManager.instanceLazy.requestAdsForSlot(1030)
        }
    }

}
