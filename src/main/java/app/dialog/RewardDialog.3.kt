package app.dialog

import ad.flyweight.AdManager.AdEventListener
import ad.flyweight.AdManager.AdFlyweight
import ad.flyweight.AdManager.ArgChecker
import ad.slot.AdLoader.AdSlotManager
import ad.slot.AdLoader.AdStateListener
import ads.container.ColorClickableSpan
import app.ads.bidding.AppRegistry.TaskCoordinator
import app.ads.error.AdErrors.BaseError
import app.ads.ui.DialogHelper
import app.permission.setInvisible
import app.remoteconfig.Features
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import androidx.core.timer.Interval
import com.app.mobile.ui.core.DialogUtils
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.FlowCollector

class RewardDialog : BaseBindingDialog() {
    class RewardAdLoader(private val dialog: RewardDialog) : AdStateListener {
        override fun onAdLoaded(adFlyweight: AdFlyweight) {
            AdSlotManager.instanceLazy.requestAdsForSlot(1020)
            EventTracker.trackEventFour(dialog.logTag + ObfuscatedStrings.decode("", ""))
            val activity = Features.ForegroundTracker.instanceHolder.currentActivity ?: return
            //在广告容器中展示广告
            val container = dialog.binding.layout
            adFlyweight.show(activity, container, RewardAdCallback(dialog))

        }

        override fun onAdFailed() {
            AdSlotManager.instanceLazy.requestAdsForSlot(1020)
        }
    }

    class RewardAdCallback(private val dialog: RewardDialog) : AdEventListener {
        override fun onAdShown() {

        }

        override fun onAdClicked() {
            EventTracker.trackEventThree(dialog.logTag + ObfuscatedStrings.decode("", ""))
        }

        override fun onAdFailed(adError: BaseError) {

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
            // 校验回调参数
            ArgChecker.checkNotNulls(
                "", "", uuid,
                "", "", adId,
                "", "", requestId
            )
            EventTracker.trackEventEight(dialog.logTag + ObfuscatedStrings.decode("", ""))
        }

    }

    //金币领取流程
     suspend fun coinCollectCoroutine(coinNum: Int) {
        val fragment = DialogUtils.getCoinDialog(coinNum)
        fragment.setRewardListener(rewardListener)

        fragment.setOnDialogDismissListener(adListenerOf())

        dismissListener = null

        //显示金币弹窗
        val activity = activity
        if (activity != null) {
            val manager = activity.supportFragmentManager
            DialogHelper.showDialog(
                "",
                "",
                manager,
                "",
                "",
                fragment,
                manager
            )
        }
        //通知宿主关闭
        notifyHostClosed()
        //通知宿主确认
        notifyHostAffirmed()
        //关闭当前弹窗
        dismissAllowingStateLoss()
    }


    // 带颜色的可点击文字样式，点击无操作
    class CoinSpanClickListener(color: Int) : ColorClickableSpan(color) {
        override fun onClick(widget: View) {

        }
    }

    class CoinProgressCollector (
        private val dialog: RewardDialog
    ) : FlowCollector<List<WithdrawItem>> {

        override suspend fun emit(value: List<WithdrawItem>) {
            showCoinProgress(value)
        }

        private suspend fun showCoinProgress(value: List<WithdrawItem>) {
            val withdrawItem = value.firstOrNull { it.huge} ?: return
            val withdrawAmount: Int = withdrawItem.cash
            val coinNum = withdrawAmount / TaskCoordinator.localTaskManager.scale.toInt()

            dialog.binding.coinCount.text = coinNum.toString()
            //当前金币
            val nowCoin =
                getDisplayValue(TaskCoordinator, WalletManager.amountFlow.value.toFloat())
            if (nowCoin >= coinNum) {
                dialog.binding.progressText.text = ObfuscatedStrings.decode("", "")
            } else {
                val diffCoin = BigDecimal.valueOf(coinNum.toDouble() - nowCoin)
                    .setScale(2, RoundingMode.HALF_UP)
                val string = ObfuscatedStrings.decode("", "") + diffCoin + ObfuscatedStrings.decode("", "") + coinNum + "元"
                // 创建SpannableString并设置可点击样式
                val spannableString = SpannableString(string)
                //高亮文字的颜色
                val color = Color.parseColor(ObfuscatedStrings.decode("", ""))
                // 应用自定义的ClickableSpan
                spannableString.setSpan(
                    CoinSpanClickListener(color),
                    2,
                    spannableString.indexOf(ObfuscatedStrings.decode("", "")),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                dialog.binding.progressText.text = spannableString
            }
            dialog.binding.progressBar.max = coinNum
            dialog.binding.progressBar.progress = nowCoin.toInt()
        }
    }

    class CountdownTextUpdater(
        private val dialog: RewardDialog
    ) : Function2<Interval, Long, Unit> {
        override fun invoke(
            interval: Interval,
            value: Long
        ) {
            dialog.binding.countdownText.text = dialog.getString(
                com.app.mobile.ui.core.R.string.countdown_format,
                (interval.end - interval.count).toString()
            )
        }
    }

    class CountdownTickHandler(
        private val dialog: RewardDialog
    ) : Function2<Interval, Long, Unit> {
        override fun invoke(
            interval: Interval,
            value: Long
        ) {
            setInvisible(dialog.binding.countdownText)
            val closeView = dialog.binding.closeView
            if(closeView.isClickable) {
                closeView.performClick()
            }
        }
    }
}
