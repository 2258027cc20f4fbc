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
import ad.flyweight.AdFlyweight
import androidx.fragment.app.FragmentActivity
import app.ads.tracking.AdLogHelper
import eventbus.ServiceLocator as AppRegistry
import eventbus.EventBus
import app.config.ScaleCalculator
import app.reward.TaskSlot
import app.permission.roundFloat
import com.app.mobile.ui.core.DialogUtils.getCashDialog

class WalletActivity : AppCompatActivity() {

    // ---- from WalletActivity.2.kt
    //广告加载 Listener: 展示广告, 竞价成功后发起提现
    inner class AdViewCallback : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            EventTracker.trackEventFive(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            adFlyweight.show(
                this@WalletActivity,
                binding.adContainer,
                RewardAdListener()
            )
        }

        override fun onAdFailed() {
            EventTracker.trackEventFive(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            dismissTextDialog()
            AdLogHelper.reportFailure(
                "",
                "",
                ToastUtils
            )
        }

        inner class RewardAdListener : AdEventListener {
            override fun onAdClicked() {
            }

            override fun onAdFailed(adError: BaseError) {
                dismissTextDialog()
                AdLogHelper.reportFailure(
                    "",
                    "",
                    ToastUtils
                )
            }

            override fun onAdShown() {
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
                EventTracker.trackEventFour(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                if (adapter.position < adapter.currentList.size) {
                    WalletManager.requestWithdraw(
                        adapter.currentList[adapter.position],
                        WithdrawResultListener()
                    )
                } else {
                    EventTracker.trackEventThree(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    dismissTextDialog()
                    AdLogHelper.reportFailure(
                        "",
                        "",
                        ToastUtils
                    )
                }
            }


            inner class WithdrawResultListener : WithdrawItemListener2 {
                override fun onWithdrawResult(
                    withdrawErrorCode: WithdrawResult,
                    withdrawItemData: WithdrawItem
                ) {
                    EventTracker.trackEventThree(
                        StringDecoder.decode(
                            "",
                            ""
                        )
                    )
                    if (withdrawErrorCode == WithdrawResult.SUCCESS) {
                        dismissTextDialog()
                        this@WalletActivity.let {
                            val cashDialog = getCashDialog(
                                (withdrawItemData.cash.toFloat() / ScaleCalculator.instance.scale).roundFloat(
                                    1
                                )
                                    .toString()
                            )
                            cashDialog.show(
                                it.supportFragmentManager,
                                StringDecoder.decode(
                                    "",
                                    ""
                                )
                            )
                        }
                        if (adapter.currentList[adapter.position].fakeNovice) {
                            WalletManager.decrementAdCount()
                            AppRegistry.get(EventBus::class.java)
                                .post(TaskSlot::class.java.name, TaskSlot("", 0), 0L)
                            AppRegistry.get(EventBus::class.java)
                                .post(WalletPlaceholder::class.java.name, WalletPlaceholder(), 0L)
                        }
                    } else {
                        EventTracker.trackEventThree(
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                        dismissTextDialog()
                        AdLogHelper.reportFailure(
                            "",
                            "",
                            ToastUtils
                        )
                    }
                }
            }
        }
    }

    // ---- WalletActivity.kt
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
