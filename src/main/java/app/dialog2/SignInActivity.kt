package app.dialog2

import app.prefs.PrefsHolder
import app.permission.ToastUtils as ClipboardHelper
import app.databinding.UploadTest
import flipper.MessageAdapter
import flipper.MessageAdapterBase
import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import app.ads.error.BaseError
import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseActivity
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils
import com.app.mobile.ui.core.R
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import app.graphics.ColorParser as Color
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import kotlin.random.Random

class SignInActivity : BaseActivity() {

    override val binding by lazy { UploadTest.inflate(layoutInflater) }
    override val viewModel: CatalogViewModel by viewModels()
    private val adapter: DayAdapter = DayAdapter(this)
    private var dialogFragment: DurationDialog? = null
    private var pulseAnimator: ValueAnimator? = null

    override fun getPageName(): String = StringDecoder.decode(
        "", ""
    )

    override fun initView() {
        WindowUtils.setStatusBar(
            this,
            Color.parseColor(
                StringDecoder.decode("", "")
            ),
            false
        )
        binding.btnSignIn.setOnClickListener { onWatchAdClick(it) }
        binding.btnRule.setOnClickListener { onRuleClick(it) }
        binding.ivBack.setOnClickListener { onBackClick(it) }
        adapter.onDayClick = { item ->
            EventTracker.trackEventFour(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            if (item.state == 1) claimDay(item.index) { adapter.markPending(item) }
        }
        binding.rvDays.adapter = adapter
        binding.tvProtectDays.text =
            getString(R.string.sign_in_protect_days, CheckInManager.getProtectDaysLeft().toString())
        binding.tvStreakDays.text =
            getString(R.string.sign_in_streak_days, CheckInManager.getStreakCount().toString())
        startMarquee()
        showFirstRunDialog()
        startPulse()

        lifecycleScope.launchWhenCreated {
            viewModel.getItemsFlow().collect { list ->
                adapter.submitList(list)
            }
        }
        // 首次拉取数据
        viewModel.refresh()
    }

    private fun startPulse() {
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.8f, 1f).apply {
            duration = 800
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            addUpdateListener { updatePulse(it) }
            start()
        }
    }

    override fun onDestroy() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        super.onDestroy()
    }

    private fun updatePulse(a: ValueAnimator) {
        // 动画回调里做缩放
        val scale = a.animatedValue as Float
        binding.btnSignIn.scaleX = scale
        binding.btnSignIn.scaleY = scale
        binding.tvStreakDays.scaleX = scale
        binding.tvStreakDays.scaleY = scale
    }

    /** 看广告领奖励 */
    fun onWatchAdClick(v: View) {
        EventTracker.trackEventFour(
            StringDecoder.decode(
                "",
                ""
            )
        )
        showAdThenReward(true) { checkIn() }
    }


    fun onRuleClick(v: View) {
        showRewardDialog()
    }

    /** 返回 */
    fun onBackClick(v: View) {
        finish()
    }

    override fun onBackPressed() {
        confirmExit()
    }

    private fun refreshProgress() {
        val prefs = PrefsHolder.get()
        val totalAmount = 10_000L

        // 1. 算出剩余金额
        val achievedAmount = prefs.getLong(
            StringDecoder.decode("", ""),
            0L
        )
        val leavedAmount = totalAmount - achievedAmount
        val robClean = CheckInManager.formatMoney(leavedAmount) + "元"
        val robMsg = getString(R.string.sign_in_remaining_amount, robClean)// 2. 生成剩余金额文本
        val spanRob = CheckInManager.highlightText(this, R.color.sign_in_highlight, robMsg, robClean)
        binding.tvRemaining.text = spanRob
        binding.tvAchieved.text = CheckInManager.formatMoney(achievedAmount)
        binding.progressAmount.progress = (achievedAmount / 100).toInt()
        // 3. 生成已累计连续签到天数
        binding.tvStreakDays.text =
            getString(R.string.sign_in_streak_days, CheckInManager.getStreakCount().toString())

    }


    private fun startMarquee() {
        lifecycleScope.launchWhenCreated {
            viewModel.getNamesFlow().collect {
                val adapter: MessageAdapterBase<String> = MessageAdapter(this@SignInActivity)
                val messages = it.map { s ->
                    val level = Random.nextInt(2, 20)
                    getString(R.string.sign_in_marquee_item, s, level.toString())
                }
                adapter.setMessages(messages)
                binding.marqueeView.adapter = adapter
                binding.marqueeView.startFlipping()
            }
        }
    }

    private fun checkIn(minusCnt: Boolean = true) {
        toggleRuleDialog()
        if (minusCnt) CheckInManager.useOneCount()
        refreshProgress()
    }

    /**
     * 领取
     */
    private fun claimDay(day: Int, changeUi: () -> Unit) {
        if (CheckInManager.getClaimedDays().contains(day)) {
            ClipboardHelper.show(
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            return
        }
        showAdThenReward {
            CheckInManager.appendDay(day)
            checkIn(false)
            changeUi.invoke()
        }
    }

    /**
     * 观看广告后的事件
     */
    fun showAdThenReward(isSign: Boolean = false, callback: () -> Unit) {
        when {
            CheckInManager.isProtectActive() -> {
                ClipboardHelper.show(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                return
            }

            !CheckInManager.hasRemainingCount() && !isSign -> {
                ClipboardHelper.show(
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                return
            }
        }
        showBaseDialog()
        AdSlotManager.getInstance().loadAd(
            2000,
            listener = object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    adFlyweight.show(
                        this@SignInActivity, binding.adContainer,
                        object : AdEventListener {
                            override fun onAdShown() {
                                dismissBaseDialog()
                            }
                            override fun onAdFailed(adError: BaseError) {
                                dismissBaseDialog()
                            }
                            override fun onAdClicked() {
                                dismissBaseDialog()
                                val prefs = PrefsHolder.get()
                                prefs.putLong(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ),
                                    System.currentTimeMillis()
                                )
                            }

                            override fun onBidWon(
                                uuid: String, slotId: Int, platformId: Int, adId: String,
                                price: Long, adActivityTime: Long, requestId: String,
                            ) {
                                callback.invoke()
                            }
                        })
                }

                override fun onAdFailed() {
                    dismissBaseDialog()
                }
            })
    }

    /**
     * 首次运行
     */
    private fun showFirstRunDialog() {
        val prefs = PrefsHolder.get()
        if (!prefs.getBoolean(
                StringDecoder.decode("", ""),
                false
            )
        ) {
            CountdownDialog().apply {
                this.isCancelable = false
                this.dismissListener = object : ActivityLauncher {
                    override fun launch(activity: FragmentActivity) {
                        requireLoginThenShow()
                    }
                }
                show(
                    supportFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
            prefs.putBoolean(
                StringDecoder.decode("", ""),
                true
            )
            CheckInManager.markCheckedIn()
            CheckInManager.resetCount()
        } else {
            requireLoginThenShow()
        }
    }


    private fun confirmExit() {
        if (CheckInManager.hasStreak()) {
            VideoCountDialog()
                .apply { this.onConfirm = { finish() } }.show(
                    supportFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
        } else {
            finish()
        }
    }

    private fun requireLoginThenShow() {
        val prefs = PrefsHolder.get()
        if (!prefs.getBoolean(
                StringDecoder.decode("", ""),
                false
            )
        ) {
            val dialog = AnimatedDismissDialog().apply {
                this.dismissListener = object : ActivityLauncher {
                    override fun launch(activity: FragmentActivity) {
                        showRewardDialog(true)
                    }
                }
            }
            dialog.show(
                supportFragmentManager,
                StringDecoder.decode(
                    "",
                    ""
                )
            )
            prefs.putBoolean(
                StringDecoder.decode("", ""),
                true
            )
        } else {
            showRewardDialog(true)
        }
    }

    /*
     * 领取奖励
     */
    private fun showRewardDialog(needUpdate: Boolean = false) {
        CountdownDialog2().apply {
            this.onConfirm = {
                showAdThenReward { checkIn() }
            }
            this.dismissListener = object : ActivityLauncher {
                override fun launch(activity: FragmentActivity) {
                    if (needUpdate) refreshProgress()
                }
            }
        }.show(
            supportFragmentManager,
            StringDecoder.decode(
                "",
                ""
            )
        )
    }

    /**
     * 签到规则
     */
    private fun toggleRuleDialog() {
        if (dialogFragment?.dialog?.isShowing == true) {
            dialogFragment?.dismiss()
            dialogFragment = null
        } else {
            if (dialogFragment == null) {
                dialogFragment = DurationDialog()
            }
            dialogFragment?.apply {
                this.dismissListener = object : ActivityLauncher {
                    override fun launch(activity: FragmentActivity) {
                        refreshProgress()
                    }
                }
                this.show(
                    supportFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
            }
        }
    }

    companion object Launcher {

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SignInActivity::class.java))
        }

    }
}
