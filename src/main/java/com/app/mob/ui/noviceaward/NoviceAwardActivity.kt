package com.app.mob.ui.noviceaward

import app.account.DialogView as LoginCallback
import app.account.UserManager
import app.ads.error.BaseError as AdErrors
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.ads.tracking.NoviceAwardCallback
import app.ads.tracking.NoviceAwardManager
import app.ads.tracking.TaskListViewModel
import app.permission.ToastUtils
import app.remoteconfig.BaseActivity
import com.app.mobile.ui.core.R as CoreR
import com.app.mobile.ui.core.R
import app.dayplan.dao.PrefillDatabaseCallable as AppDatabase
import app.dayplan.dao.NoviceAwardDayTask
import app.dayplan.dao.NoviceAwardDayTaskJson
import databinding.NoviceAwardBinding
import eventbus.EventBus
import eventbus.ServiceLocator
import flipper.MessageAdapter
import ad.flyweight.AdFlyweight2 as AdManager
import ad.flyweight.AdEventListener as AdShowListener
import app.permission.AppContextHolder as AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model2.ErrorInfo
import app.model2.WeChatLoginHelper
import ad.slot.AdStateListener as AdLoadListener
import ad.slot.AdSlotManager as AdLoader
import app.sound.SoundPlayer
import app.util2.setLightStatusBar
import app.text.StringDecoder
import app.tracking.EventTracker

class NoviceAwardActivity : BaseActivity(), NoviceAwardCallback {
    override val viewModel: TaskListViewModel by viewModels()

    // Binding
    override val binding: NoviceAwardBinding by lazy { NoviceAwardBinding.inflate(layoutInflater) }

    override fun getPageName(): String
        = StringDecoder.decode("", "")

    val taskAdapter by lazy {
        NoviceAwardAdapter(this, NoviceAwardManager.MANAGER.getDaysSinceStart(), this)
    }
    val bannerAdapter by lazy { FeatureAdapter(this) }

    // The count shown last, from which the next count is animated
    private var shownCount = 0

    override fun initView() {
        setLightStatusBar(false)
        // Load the avatar with a circle crop
        val avatarView = binding.avatar
        val avatar = UserManager.userInfoState.value?.avatar
        val imageLoader = Dc528cccD9c.C192gg1gCgg_2.C1ffCfff349(avatarView.context)
        val requestBuilder = DiD754iiii8.C5374Cooooo_2.C158yyyyyC_2(avatarView.context)
        requestBuilder.C1ffCfff349_4 = avatar
        val targetBuilder = requestBuilder.DaaDa715a8a(avatarView)
        targetBuilder.Df46ffDf1f(Djj4jjDj279.C192gg1gCgg_2())
        imageLoader.C1ffCfff349(targetBuilder.C348k9kkCkk())
        binding.nicknameText.text = UserManager.userInfoState.value?.nickname ?: ""
        binding.backButton.setOnClickListener { finish() }
        binding.bannerList.adapter = bannerAdapter
        binding.taskList.isNestedScrollingEnabled = false
        binding.taskList.adapter = taskAdapter
        lifecycleScope.launchWhenResumed {
            viewModel.tasksState.collect { names ->
                val messageAdapter = MessageAdapter<String>(this@NoviceAwardActivity)
                messageAdapter.setMessages(names.map { getString(R.string.reward_congrats, it) })
                binding.messageFlipper.setAdapter(messageAdapter)
                binding.messageFlipper.startFlipping()
            }
        }
        lifecycleScope.launchWhenResumed {
            AppDatabase.getSharedDatabase()
                .observeCompletedRewardByDayMode(NoviceAwardManager.MANAGER.getSelectedDay())
                .collect { count ->
                    val start = shownCount
                    shownCount = count ?: 0
                    val countView = binding.countText
                    val target: Number = count ?: 0
                    val animator = ValueAnimator.ofFloat(start.toFloat(), target.toFloat())
                    animator.duration = 500
                    val format = StringDecoder.decode("", "") +
                        StringDecoder.decode(
                            if (target is Float) "" else "",
                            ""
                        ) + 'f'
                    animator.interpolator = AccelerateInterpolator()
                    animator.addUpdateListener {
                        countView.text = format.format(it.animatedValue)
                    }
                    animator.start()
                    val progressAnimator = ValueAnimator.ofInt(start, count ?: 0)
                    progressAnimator.addUpdateListener {
                        binding.progressBar.progress = (it.animatedValue as Int) / 10
                    }
                    progressAnimator.interpolator = LinearInterpolator()
                    progressAnimator.duration = 500
                    progressAnimator.start()
                }
        }
        lifecycleScope.launchWhenResumed {
            AppDatabase.getSharedDatabase()
                .queryByDayMode(NoviceAwardManager.MANAGER.getSelectedDay()).collect { result ->
                    val map = result.groupBy { it.day }
                    taskAdapter.setItems(map.entries.toList(), true)
                }
        }
        lifecycleScope.launch(Dispatchers.IO) {
            if (UserManager.isLoggedIn()) {
                AppDatabase.getSharedDatabase().markProgressCompleted(
                    NoviceAwardManager.MANAGER.getSelectedDay(),
                    NoviceAwardDayTask.TYPE_SIGN_IN
                )
            }
        }
        // Handle login results delivered through the event bus
        ServiceLocator.get(EventBus::class.java).observeEvent(
            this,
            ErrorInfo::class.java.name,
            Lifecycle.State.CREATED,
            Dispatchers.Main.immediate,
            false
        ) { event: ErrorInfo ->
            WeChatLoginHelper.handleLoginResponse(this@NoviceAwardActivity, event, object : LoginCallback {
                override fun getCloseButton() {
                    dismissTextDialog()
                    ToastUtils.show(
                        "",
                        "",
                        AppHolder.context
                    )
                    lifecycleScope.launch(Dispatchers.IO) {
                        AppDatabase.getSharedDatabase().markProgressCompleted(
                            NoviceAwardManager.MANAGER.getSelectedDay(),
                            NoviceAwardDayTask.TYPE_SIGN_IN
                        )
                    }
                }

                override fun getConfirmButton() {
                    dismissTextDialog()
                    ToastUtils.show(
                        "",
                        "",
                        AppHolder.context
                    )
                }

                override fun getTitleView() {}

                override fun getMessageView() {}
            })
        }
    }

    override fun onTaskClicked(task: NoviceAwardDayTask) {
        val params = LinkedHashMap<String, String>()
        val json = NoviceAwardDayTaskJson.toJson(task)
        for (key in json.keys()) {
            params[key] = json.get(key).toString()
        }
        EventTracker.trackEvent(
            StringDecoder.decode("", ""),
            params = params
        )
        task.claimed = true
        lifecycleScope.launch(Dispatchers.IO) {
            AppDatabase.getSharedDatabase().updateEntry(task)
        }
        taskAdapter.notifyDataSetChanged()
        NoviceAwardRewardFragment.newInstance(task.taskReward)
            .show(
                supportFragmentManager,
                StringDecoder.decode("", "")
            )
        SoundPlayer.play(CoreR.raw.start00)
    }


    override fun onTaskFinished(task: NoviceAwardDayTask, overdue: Boolean) {
        val params = LinkedHashMap<String, String>()
        val json = NoviceAwardDayTaskJson.toJson(task)
        for (key in json.keys()) {
            params[key] = json.get(key).toString()
        }
        EventTracker.trackEvent(
            StringDecoder.decode(
                if (overdue) "" else "",
                ""
            ),
            params = params
        )
        when (if (overdue) 2 else task.taskType) {
            1 -> WeChatLoginHelper.sendLoginRequest(this)
            2 -> {
                showHintResource(CoreR.string.aignore_toast)
                AdLoader.instance.loadAd(2000, listener = object : AdLoadListener {
                    override fun onAdLoaded(adFlyweight: AdManager) {
                        dismissTextDialog()
                        val layout = binding.layout
                        adFlyweight.show(this@NoviceAwardActivity, layout, object : AdShowListener {
                            override fun onAdClicked() {}

                            override fun onAdFailed(adError: AdErrors) {}

                            override fun onAdShown() {}

                            override fun onBidWon(
                                uuid: String,
                                slotId: Int,
                                platformId: Int,
                                adId: String,
                                price: Long,
                                adActivityTime: Long,
                                requestId: String
                            ) {
                                dismissTextDialog()
                                if (task.day != NoviceAwardManager.MANAGER.getSelectedDay() || task.taskProgressCurrent < task.taskProgressTotal - 3) {
                                    task.taskProgressCurrent++
                                    if (task.taskProgressCurrent == task.taskProgressTotal) {
                                        SoundPlayer.play(CoreR.raw.logo_energy_reward)
                                    } else {
                                        SoundPlayer.play(CoreR.raw.boost_charge_success)
                                    }
                                    lifecycleScope.launch(Dispatchers.IO) {
                                        AppDatabase.getSharedDatabase().updateEntry(task)
                                    }
                                    taskAdapter.notifyDataSetChanged()
                                    NoviceAwardTimesFragment
                                        .newInstance(
                                            task.taskProgressTotal - task.taskProgressCurrent,
                                            task.taskReward
                                        ).show(
                                            supportFragmentManager,
                                            StringDecoder.decode(
                                                "",
                                                ""
                                            )
                                        )
                                } else {
                                    NoviceAwardManager.MANAGER.markShown()
                                }
                            }
                        })
                    }

                    override fun onAdFailed() {
                        dismissTextDialog()
                        ToastUtils.show(
                            "",
                            "",
                            AppHolder.context
                        )
                    }
                }, scope = lifecycleScope)
            }
        }
    }
}
