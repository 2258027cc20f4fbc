package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdStateListener
import androidx.fragment.app.FragmentActivity
import app.ads.error.BaseError
import app.ads.tracking.AdLogHelper
import eventbus.ServiceLocator as AppRegistry
import eventbus.EventBus
import app.config.ScaleCalculator
import app.reward.TaskSlot
import app.text.StringDecoder
import app.tracking.EventTracker
import app.permission.ToastUtils
import app.permission.roundFloat
import com.app.mobile.ui.core.DialogUtils.getCashDialog

class WalletActivity : FragmentActivity() {
    //广告加载 Listener: 展示广告, 竞价成功后发起提现
    inner class AdViewCallback : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight2) {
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
}
