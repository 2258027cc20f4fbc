package app.reward2

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewbinding.ViewBinding
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.ui.DialogHelper
import app.binding.CoinDialogBinding
import app.permission.ToastUtils as ToastConfig
import app.dialog.EventReporter
import app.loading.SpinnerDialog
import app.model2.WeChatLoginHelper
import app.remoteconfig.BaseActivity
import eventbus.EventBus as ReportService
import eventbus.ServiceLocator
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils
import com.app.mobile.ui.core.DialogUtils
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener

class WalletActivity : AppCompatActivity() {
    class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            return activity.defaultViewModelProviderFactory
        }
    }

    object SpinnerDialogFactory : () -> SpinnerDialog {
        override fun invoke(): SpinnerDialog {
            return SpinnerDialog()
        }
    }

    class ActivityCreationExtras(
        private val extrasProducer: (() -> CreationExtras)?,
        private val activity: ComponentActivity
    ) : () -> CreationExtras {
        override fun invoke(): CreationExtras {
            return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
        }
    }

    class ActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            return activity.viewModelStore
        }
    }

    class ActivityBindingInflater(private val activity: AppCompatActivity) : () -> ViewBinding {
        override fun invoke(): ViewBinding {
            val inflater = activity.layoutInflater
            return CoinDialogBinding.inflate(inflater)
        }
    }

    private fun coinDialogCoroutine(coinNum: Int) {
        val dialog = DialogUtils.getCoinDialog(coinNum)
        val fragmentManager = supportFragmentManager
        DialogHelper.showDialog(
            "",
            "",
            fragmentManager,
            "",
            "",
            dialog,
            fragmentManager
        )
    }
    class AdLoadedCallback(private val owner: WalletActivity) : AdStateListener {

        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
            owner.dismissBaseDialog()
            adFlyweight.show(
                owner,
                owner.binding.adContainer,
                AdShowCallback(owner)
            )
        }

        override fun onAdFailed() {
            ToastUtils.show(
                "",
                "",
                ToastConfig
            )
            owner.dismissBaseDialog()
        }

        class AdShowCallback(private val owner: WalletActivity) : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdClicked() {
            }

            override fun onAdFailed(adError: BaseError) {
                ToastUtils.show(
                    "",
                    "",
                    ToastConfig
                )
            }
            override fun onBidWon(
                uuid: String, slotId: Int, platformId: Int,
                adId: String, price: Long, adActivityTime: Long,
                requestId: String
            ) {
                owner.dismissBaseDialog()
                owner.showHint(StringDecoder.decode("", ""))
                TaskCoordinator.instance.submitTask(
                    StringDecoder.decode("", ""),
                    AdEvent(uuid, slotId, platformId, adId, price, adActivityTime)
                )
                val placeholder = WalletPlaceholder()
                val reportService = ServiceLocator.instance.get(ReportService::class.java)
                val name = WalletPlaceholder::class.java.name
                EventReporter.reportEvent(
                    "",
                    "",
                    name,
                    reportService,
                    name,
                    placeholder,
                    0L
                )
            }
        }
    }

    class AdDismissCallback(private val owner: WalletActivity, private val hasEmpower: Boolean) : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdClicked() {
            owner.loadingDialog.dismissAllowingStateLoss()
        }

        override fun onAdFailed(adError: BaseError) {
        }

        override fun onBidWon(
            uuid: String, slotId: Int, platformId: Int,
            adId: String, price: Long, adActivityTime: Long,
            requestId: String
        ) {
            if (hasEmpower) {
               owner.showRewardSheetOf()
            }
        }
    }

    class DialogCallback(private val owner: EmpowerFragment) : EmpowerFragment.OnClickEmpowerListener {

        override fun onConfirm() {
            EventTracker.trackEvent(
                StringDecoder.decode("", "")
            )
            
            WeChatLoginHelper.sendLoginRequest(owner.requireActivity() as BaseActivity)
            
            owner.dismissAllowingStateLoss()
        }

        override fun cancel() {
            owner.dismissAllowingStateLoss()
        }
    }
}
