package app.reward2

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.fragment.app.FragmentActivity
import app.account.UserManager
import ad.flyweight.AdEventListener
import app.ads.error.BaseError as AdError
import app.ads.ui.DialogHelper
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.dialog.CountdownDialog
import app.dialog.WithdrawDialog
import app.label.FixedLengthLabel
import app.model2.WeChatLoginHelper
import app.reward.TaskSlot
import app.text.StringDecoder
import app.tracking.EventTracker
import com.app.mobile.ui.core.DialogUtils

class CoinWalletActivity : FragmentActivity() {

    private fun taskCompletedAction(taskCompletedMessage: TaskSlot) {
        when (taskCompletedMessage.taskPosition) {
            StringDecoder.decode("", "") -> {
                rewardCoinsAction(taskCompletedMessage.taskReward)
            }
        }
    }

    private object ProviderFactory : () -> FixedLengthLabel {
        override fun invoke(): FixedLengthLabel {
            return FixedLengthLabel()
        }
    }

    /**
     *显示获得金币的弹窗
     */
    private fun showCoinDialog(coinNum: Int) {
        val dialog = DialogUtils.getCoinDialog(coinNum)
        val manager = supportFragmentManager
        DialogHelper.showDialog("", "", manager, "", "", dialog, manager)
    }

    /** 授权弹窗的回调：确认时上报事件并发起登录 */
    private class DialogConfirmListener(private val empowerFragment: EmpowerFragment) :
        EmpowerFragment.OnClickEmpowerListener {
        override fun onConfirm() {
            EventTracker.trackEvent(
                StringDecoder.decode(
                    "",
                    ""
                )
            )

            WeChatLoginHelper.sendLoginRequest(empowerFragment.requireActivity() as BaseActivity)
            empowerFragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            empowerFragment.dismissAllowingStateLoss()
        }

    }

    /**
     * 展示提现相关弹窗。
     * 1. ecpm 等级不低于 7 时：已登录弹出 WithdrawDialog，未登录弹出授权弹窗。
     * 2. 否则弹出 CountdownDialog。
     */
    private fun showDialogSuspend() {
        if(UserManager.ecpmLevel >=7)
        {
            if(UserManager.isLoggedIn){
                var dialog = WithdrawDialog()
                dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
            } else {
                var empowerFragment: EmpowerFragment =  EmpowerFragment()
                empowerFragment.setOnClickEmpowerListener(
                    DialogConfirmListener(empowerFragment))
                empowerFragment.show(supportFragmentManager, StringDecoder.decode("", ""))
            }
        }
        else{
            var dialog = CountdownDialog()
            dialog.dismissListener = ActivityCallback(this)
            dialog.show(supportFragmentManager, StringDecoder.decode("", ""))
        }
    }

    private class ActivityCallback(private val myCoinWalletActivity: CoinWalletActivity) :
        ActivityLauncher {
        @RequiresApi(Build.VERSION_CODES.O)
        override fun launch(activity: FragmentActivity) {
            if(!WalletManager.isWithdrawEnabled) myCoinWalletActivity.requestPinWidget()
        }
    }



    private class PurchaseDialogListener(
        private val coinWalletActivity: CoinWalletActivity,
        private val adOverlayFragment: AdOverlayFragment
    ) :
        AdOverlayFragment.OptListener {
        override fun onConfirm() {
            coinWalletActivity.loadAndShowAd()
            adOverlayFragment.dismissAllowingStateLoss()
        }

        override fun cancel() {
            WalletManager.enableTestMode()
            coinWalletActivity.setupProgressAction()
            adOverlayFragment.dismissAllowingStateLoss()
        }
    }

    private class AdListener(
        private val coinWalletActivity: CoinWalletActivity,
        private val reloadAfterBid: Boolean
    ) : AdEventListener {
        override fun onAdShown() {
        }

        override fun onAdFailed(adError: AdError) {
        }

        override fun onAdClicked() {
            coinWalletActivity.loadingDialog.dismissAllowingStateLoss()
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
            if (reloadAfterBid) {
                coinWalletActivity.preloadRewardAd()
            }
        }
    }
}
