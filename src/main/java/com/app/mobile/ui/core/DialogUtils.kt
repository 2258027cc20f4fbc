package com.app.mobile.ui.core

import ad.slot.AdSlotManager
import app.ads.manager.AppRuntime
import app.ads.network.AdShowState
import app.dialog.BaseBindingDialog
import app.dialog.RewardCoinDialog as CoinDialog
import app.dialog.RewardAdDialog
import app.dialog.RewardDialog
import app.dialog.RewardTaskDialog
import app.loading.LoadingDialog2
import app.loading.ProgressDialog
import app.loading.ProgressDialog2
import app.loading.SpinnerLoadingDialog
import app.loading.TimedLoadingDialog
import app.loading.TransparentLoadingDialog
import app.permission.AppContextHolder
import app.permission.setGone
import app.dialog.RewardDialogFragment as RewardPopupFragment
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.CoordinatedBinding
import app.remoteconfig.Task
import app.reward.dialog.AdCountdownDialog
import app.reward.dialog.AdLoadingActivity
import app.reward.dialog.AdLoadingFragment
import app.reward.dialog.AdPromptDialog
import app.reward.dialog.AdWaitDialogFragment
import app.reward.dialog.CountdownAdDialog
import app.reward.dialog.PromoDialogFragment
import app.reward.dialog.ResultDialogFragment
import app.reward.dialog.RewardAdDialog2
import app.reward.dialog.RewardDialogFragment
import app.reward.dialog.RewardDialogFragment2
import app.reward2.AdLoadingDialog
import app.reward2.CashConfirmDialog
import app.reward2.CashOutDialog
import app.reward2.CashSuccessDialog
import app.reward2.CoinRewardFragment
import app.reward2.DefaultStatusDialog
import app.reward2.NoviceRewardDialog
import app.reward2.RewardAdDialogFragment
import app.reward2.RewardGuideFragment
import app.reward2.RewardProgressFragment
import app.reward2.RewardDialogFragment as SignDialog
import app.text.StringDecoder.decode
import databinding.BadgeBinding
import databinding.PromoBannerDialog
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object DialogUtils {

fun getCurrentStage(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

@get:JvmName("currentStage")
val currentStage: String? get() = getCurrentStage()

// The stage under the name the novice wallet dialog asks for
fun variant(): String? = getCurrentStage()

fun getTaskPageKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getTaskDialog(): BaseBindingDialogFragment<*> {
    return when (getCurrentStage()) {
        decode("", "") -> TransparentLoadingDialog()
        decode("", "") -> ProgressDialog()
        decode("", "") -> LoadingDialog2()
        decode("", "") -> SpinnerLoadingDialog()
        decode("", "") -> TimedLoadingDialog()
        decode("", "") -> ProgressDialog2()
        else -> SpinnerLoadingDialog()
    }
}

fun getCoinDialog(coinNum: Int, taskPosition: String? = null): BaseBindingDialog<*> {
    return if (getCurrentMode() == decode("", "")) {
        CoinDialog.create(coinNum, taskPosition)
    } else {
        RewardAdDialog.create(coinNum, taskPosition)
    }
}

fun getCurrentMode(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

@get:JvmName("currentMode")
val currentMode: String? get() = getCurrentMode()

fun getTaskPositionDialog(taskPosition: String, novice: Boolean = false): BaseBindingDialog<*> {
    return if (getCurrentMode() == decode("", "")) {
        RewardTaskDialog.create(taskPosition, novice)
    } else {
        RewardDialog.create(taskPosition, novice)
    }
}

fun getSessionKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getStatusDialog(): CoordinatedBinding<*> {
    return when (getCurrentStage()) {
        decode("", ""), decode("", ""), decode("", "") -> RewardAdDialogFragment()
        decode("", "") -> AdLoadingDialog()
        else -> DefaultStatusDialog()
    }
}

@get:JvmName("statusDialog")
val statusDialog: CoordinatedBinding<*> get() = getStatusDialog()

fun getTokenKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getDefaultDialog(): CoordinatedBinding<*> {
    return RewardProgressFragment()
}

fun getAccountKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun showTip(activity: Activity) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val decorView = activity.window.decorView
        if (decorView is FrameLayout) {
            if (getCurrentMode() == decode(
                    "",
                    ""
                )
            ) {
                val textView = TextView(activity)
                val bgFL =
                    FrameLayout.LayoutParams(dpToPx(activity, 246f), dpToPx(activity, 67f))
                bgFL.gravity = Gravity.CENTER_HORIZONTAL
                bgFL.topMargin = dpToPx(activity, 100f)
                val padding = dpToPx(activity, 10f)
                textView.setPadding(padding, padding, padding, padding)
                textView.layoutParams = bgFL
                textView.setTextColor(Color.WHITE)
                textView.gravity = Gravity.CENTER
                textView.text =
                    decode(
                        "",
                        ""
                    )
                textView.textSize = 16f
                textView.compoundDrawablePadding = padding
                textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_toast, 0, 0, 0)
                textView.setBackgroundResource(R.drawable.bg_toast)
                textView.visibility = View.VISIBLE
                decorView.addView(textView)
                delay(3000)
                try {
                    textView.setGone()
                } catch (_: Throwable) {
                }
            } else {
                try {
                    val binding = PromoBannerDialog.inflate(LayoutInflater.from(activity))
                    val rootView  = binding.root
                    rootView .layoutParams = FrameLayout.LayoutParams(
                        activity.resources.getDimension(R.dimen.toast_width)
                            .toInt(),
                        activity.resources.getDimension(R.dimen.toast_height).toInt()
                    ).apply {
                        this.gravity = Gravity.CENTER_HORIZONTAL
                        this.topMargin =
                            activity.resources.getDimension(R.dimen.toast_top_margin).toInt()
                    }
                    decorView.addView(binding.root)
                    delay(3000)
                    try {
                        binding.root.setGone()
                    } catch (_: Throwable) {
                    }
                } catch (_: Throwable) {
                }
            }
        }
    }
}

fun getBannerKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getNoviceDialog(isNovice: Boolean = false): BaseBindingDialogFragment<*> {
    return when (getBannerKey()) {
        decode("", ""), decode("", ""), decode("", "") -> NoviceRewardDialog.create(isNovice)
        decode("", "") -> CoinRewardFragment()
        decode("", "") -> RewardGuideFragment()
        else -> CoinRewardFragment()
    }
}

fun getSceneKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getLevelKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getGroupKey(): String? {
    AppRuntime.getConfig().ensureInitialized()
    return AdShowState.getShowMode()
}

fun getDialog(): BaseBindingDialogFragment<*> {
    return when (getCurrentStage()) {
        decode("", "") -> RewardAdDialog2.create(false)
        decode("", "") -> PromoDialogFragment()
        decode("", "") -> CountdownAdDialog()
        decode("", "") -> RewardDialogFragment()
        decode("", "") -> AdWaitDialogFragment()
        decode("", "") -> AdPromptDialog()
        else -> if (AppContextHolder.context!!.packageName == decode(
                "",
                ""
            )
        ) RewardDialogFragment2() else RewardDialogFragment()
    }
}

fun showBadge(activity: Activity) {
    GlobalScope.launch(Dispatchers.Main) {
        delay(1000)
        val decorView =
            activity.window.decorView
        if (decorView is FrameLayout) {
            try {
                val binding = BadgeBinding.inflate(LayoutInflater.from(activity))
                binding.root.layoutParams = FrameLayout.LayoutParams(
                    activity.resources.getDimension(R.dimen.toast_width).toInt(),
                    activity.resources.getDimension(R.dimen.toast_height).toInt()
                ).apply {
                    this.gravity = Gravity.CENTER_HORIZONTAL
                    this.topMargin =
                        activity.resources.getDimension(R.dimen.toast_top_margin).toInt()
                }
                decorView.addView(binding.root)
                delay(3000)
                try {
                    binding.root.setGone()
                } catch (_: Throwable) {
                }
            } catch (_: Throwable) {
            }
        }
    }
}

fun dpToPx(context: Context, dp: Float): Int {
    return (context.resources.displayMetrics.density * dp + 0.5f).toInt()
}

// 按当前阶段预加载广告位后显示弹窗
fun showDialog(
    fragmentManager: FragmentManager,
    activity: FragmentActivity,
    container: ViewGroup,
    dismissListener: Task? = null
) {
    when (getCurrentStage()) {
        decode("", ""), decode("", ""), decode("", "") -> {
            AdSlotManager.getInstance().preloadSlot(2001)
            AdSlotManager.getInstance().preloadSlot(1022)
            activity.lifecycleScope.launch {
                getDialog().apply { setOnDialogCloseDismissListener(dismissListener) }.show(
                    fragmentManager,
                    decode(
                        "",
                        ""
                    )
                )
            }
        }

        decode("", ""), decode("", "") -> {
            AdSlotManager.getInstance().preloadSlot(2002)
            activity.lifecycleScope.launch {
                getDialog().apply { setOnDialogCloseDismissListener(dismissListener) }.show(
                    fragmentManager,
                    decode("", "")
                )
            }
        }

        decode("", "") -> {
            AdSlotManager.getInstance().preloadSlot(2006)
            val fragment = getDialog()
            fragment.setOnDialogCloseDismissListener(dismissListener)
            fragment.show(
                fragmentManager,
                decode("", "")
            )
        }

        else -> {
            AdSlotManager.getInstance().preloadSlot(2001)
            AdSlotManager.getInstance().preloadSlot(1022)
            val fragment = getDialog()
            fragment.setOnDialogCloseDismissListener(dismissListener)
            fragment.show(
                fragmentManager,
                decode("", "")
            )
        }
    }
}

fun getCashDialog(cashNum: String?): BaseBindingDialogFragment<*> {
    return when (getCurrentStage()) {
        decode("", ""), decode("", ""), decode("", "") -> CashConfirmDialog.create(cashNum)
        decode("", "") -> CashSuccessDialog.create(cashNum)
        else -> CashOutDialog.create(cashNum)
    }
}

fun getRewardDialog():BaseBindingDialogFragment<*> {
    return RewardPopupFragment()
}

// 按当前阶段打开任务页或任务弹窗
fun openTaskPage(activity: FragmentActivity) {
    when (getCurrentStage()) {
        decode("", "") -> {
            val dialog = RewardAdDialog2.create(true)
            dialog.show(activity.supportFragmentManager, decode("", ""))
        }

        decode("", ""), decode("", "") -> activity.startActivity(
            Intent(activity, AdLoadingActivity::class.java)
        )

        decode("", "") -> AdCountdownDialog().show(
            activity.supportFragmentManager,
            decode("", "")
        )

        decode("", "") -> ResultDialogFragment().show(
            activity.supportFragmentManager,
            decode("", "")
        )

        decode("", "") -> AdLoadingFragment().show(
            activity.supportFragmentManager,
            decode("", "")
        )

        else -> AdCountdownDialog().show(
            activity.supportFragmentManager,
            decode("", "")
        )
    }
}

// The names other callers use, each for the dialog above that does the job (the sign-in dialog is the wallet's)

fun getSignDialog(): BaseBindingDialogFragment<*> = SignDialog.newInstance()

fun createRewardDialog(coinNum: Int, taskPosition: String): BaseBindingDialog<*> = getCoinDialog(coinNum, taskPosition)

fun createRewardDialog(taskPosition: String): BaseBindingDialog<*> = getTaskPositionDialog(taskPosition)

fun getRewardDialog(taskPosition: String): BaseBindingDialog<*> = getTaskPositionDialog(taskPosition)

fun getDialog(taskPosition: String): BaseBindingDialog<*> = getTaskPositionDialog(taskPosition)

fun getAdDialog(taskPosition: String): BaseBindingDialog<*> = getTaskPositionDialog(taskPosition)

fun newInstance(taskPosition: String): BaseBindingDialog<*> = getTaskPositionDialog(taskPosition)

fun createCoinDialog(coinNum: Int): BaseBindingDialog<*> = getCoinDialog(coinNum)

fun getLoadingDialog(): BaseBindingDialogFragment<*> = getTaskDialog()

fun createWithdrawDialog(): CoordinatedBinding<*> = getStatusDialog()

fun onRewardReceived(activity: Activity) = showTip(activity)

fun getSessionKeyOrNull(): String? = getSessionKey()
}
