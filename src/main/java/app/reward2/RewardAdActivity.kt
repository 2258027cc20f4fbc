package app.reward2

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ad.AdEvent as AdShowInfo
import app.ads.error.BaseError as AdError
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel as FirestoreViewModel
import eventbus.EventBus
import eventbus.ServiceLocator
import app.databinding.ActivityRewardAdBinding
import app.ads.bidding.CoinReward
import app.ads.bidding.TaskCoordinator as TaskAdReporter
import app.reward.TaskSlot
import app.text.StringDecoder
import app.permission.ToastUtils.showText as showToast
import app.util2.WindowUtils
import app.permission.gone
import app.permission.visible
import com.app.mobile.ui.core.R
import device.info.getScreenWidth
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay

class RewardAdActivity : BaseActivity(), View.OnClickListener, AdStateListener {
    override fun getPageName(): String {
        return StringDecoder.decode("", "")
    }
    private var needDouble = false
    private var coins: Int = 0
    override val viewModel: FirestoreViewModel by viewModels()
    
    override val binding: ActivityRewardAdBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityRewardAdBinding.inflate(layoutInflater)
    }
    private var isFirstLoading = false
    private var closedByUser = false
    private var doubleRequested = false
    private var taskPosition : String = ""

    override fun onAdLoaded(adFlyweight: AdFlyweight2) {
        adFlyweight.showIn(this, binding.adContainer, object : AdEventListener {
            override fun onAdShown() {
            }

            override fun onAdFailed(adError: AdError) {
                closeAd()
            }

            override fun onAdClicked() {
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
                showHint(StringDecoder.decode("", ""))
                TaskAdReporter.report(taskPosition, AdShowInfo(uuid, slotId, platformId, adId, price, adActivityTime))
            }
        })
    }

    override fun initView() {
        WindowUtils.setImmersive(this, true)
        window.setDimAmount(0.0f)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        // 获取启动参数
        needDouble = intent?.getBooleanExtra(needDoubleExtraKey, false) ?: false
        coins = intent?.getIntExtra(coinsExtraKey, 0) ?: 0
        taskPosition = intent?.getStringExtra(taskPositionExtraKey) ?: StringDecoder.decode("", "")
        isFirstLoading = intent?.getBooleanExtra(firstLoadingExtraKey, false) ?: false
        needDouble = if (coins < RewardThreshold) false else needDouble

        // 注册事件
        binding.closeButton.setOnClickListener(this)
        binding.actionButton.setOnClickListener(this)
        updateUi(needDouble)

        if (!isFirstLoading) {
            AdSlotManager.getInstanceLazy().requestAds(1040, getScreenWidth(this), resources.getDimension(R.dimen.GyG1y662yyy).toInt(), object : AdStateListener {
                override fun onAdLoaded(adFlyweight: AdFlyweight2) {
                    binding.adLayout.visible()
                    adFlyweight.showIn(this@RewardAdActivity, binding.adLayout, object : AdEventListener {
                        override fun onAdShown() {
                        }

                        override fun onAdFailed(adError: AdError) {
                            binding.adLayout.gone()
                        }

                        override fun onAdClicked() {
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
                            binding.adLayout.gone()
                        }
                    })
                }

                override fun onAdFailed() {

                }
            }, lifecycleScope)
        }


        ServiceLocator.get(EventBus::class.java)
            .observe(
                owner = this,
                eventName = TaskSlot::class.java.name,
                minState = Lifecycle.State.STARTED,
                dispatcher = Dispatchers.Main.immediate,
                isSticky = false
            ) { taskCompletedMessage: TaskSlot ->
                lifecycleScope.launchWhenResumed {
                    delay(600L)
                    coins += taskCompletedMessage.taskReward
                    if (isFirstLoading) {
                        start(this@RewardAdActivity, true, coins, StringDecoder.decode("", ""))
                    } else {
                        start(this@RewardAdActivity, false, coins, StringDecoder.decode("", ""))
                    }
                    finish()
                }
            }
        
    }

    fun closeAd() {
        dismissTextDialog()
        if (!isFirstLoading) {
            showToast(StringDecoder.decode("", ""))
            needDouble = false
            updateUi(needDouble)
        } else {
            showToast(StringDecoder.decode("", ""))
            finish()
        }
    }

    
    override fun onAdFailed() {
        closeAd()
    }

    fun handleCloseRequest() {
        if (closedByUser) {
            finish()
            return
        }
        if (doubleRequested) {
            return
        }
        doubleRequested = true
        showHint(StringDecoder.decode("", ""))
        AdSlotManager.getInstanceLazy().requestAds(2000, listener = this)
    }

    fun updateUi(needDouble: Boolean) {
        this.needDouble = needDouble
        if (isFirstLoading) {
            binding.contentView.visibility = View.INVISIBLE
        }
        val title = if (coins >= RewardThreshold) {
            String.format(StringDecoder.decode("", ""), coins.toFloat() / 10000)
        } else {
            StringDecoder.decode("", "")
        }
        
        val fontSize = 25
        val spannabable = SpannableString(title)
        if (title.indexOf(" ") > 0) {
            spannabable.setSpan(AbsoluteSizeSpan(fontSize, true), 0,title.indexOf(" "), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.titleView.text = spannabable

        if (needDouble) {
            binding.actionButton.setText(R.string.Dggg1Dg870g)
        } else {
            binding.actionButton.setText(R.string.Fqqqq737q3F)
        }

        if (isFirstLoading) {
            showHint(StringDecoder.decode("", ""))
            AdSlotManager.getInstanceLazy().requestAds(2000, listener = this)
        }
    }

    override fun finish() {
        if (!needDouble && coins > 0 && !isFirstLoading) {
            val event = CoinReward(coins)
            ServiceLocator.get(EventBus::class.java)
                .post(CoinReward::class.java.name, event, 0L)
        }
        super.finish()
        if (!needDouble && !isFirstLoading) {
            Handler(Looper.getMainLooper()).postDelayed({
               showPromoPopup()
            }, 200)
        }
    }


    private fun showPromoPopup() {
        PromoPopup.showOnTopActivity(logoResId = R.mipmap.C1ffCfff349,
            picResId = R.mipmap.C229wwCww3w,titleResId = R.string.FFff1ff329f,
            descResId = R.string.F3w551wwwFw, clickListener = null)
    }

    override fun onClick(v: View?) {
        v?.let {
            if(it == binding.closeButton){
                closedByUser = true
                needDouble = false
                finish()
            }else if(it == binding.actionButton){
                if (needDouble) {
                    handleCloseRequest()
                } else {
                    finish()
                }
            }
        }
    }

    

    companion object {
        const val RewardThreshold = 100
        @JvmField
        val coinsExtraKey = StringDecoder.decode("", "")
        @JvmField
        val needDoubleExtraKey = StringDecoder.decode("", "")
        @JvmField
        val taskPositionExtraKey = StringDecoder.decode("", "")
        @JvmField
        val firstLoadingExtraKey = StringDecoder.decode("", "")

        /**
         * 启动激励广告Activity
         * @param context Context
         * @param needDouble 是否展示双倍奖励
         */
        fun start(context: Context?, needDouble: Boolean, coins: Int, taskPosition:String,isFirstLoading:Boolean = false) {
            context ?: return
            val intent = Intent(context, RewardAdActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra(coinsExtraKey, coins)
            intent.putExtra(needDoubleExtraKey,needDouble)
            intent.putExtra(taskPositionExtraKey,taskPosition)
            intent.putExtra(RewardAdActivity.firstLoadingExtraKey,isFirstLoading)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
        }
    }
}
