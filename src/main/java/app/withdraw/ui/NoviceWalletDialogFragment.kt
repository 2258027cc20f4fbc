package app.withdraw.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.tracking.AdLogHelper
import app.databinding.DialogNoviceWalletBinding
import eventbus.EventBus as EventDispatcher
import eventbus.ServiceLocator
import app.loading.ActionListener
import app.permission.ToastUtils
import app.reward.TaskSlot
import app.reward2.CoinBalance
import app.reward2.ResultListener
import app.reward2.WalletManager
import app.reward2.WithdrawItem
import app.reward2.WithdrawRepository
import app.reward2.entryToJson
import app.reward2.fromJson
import app.reward2.parseEntry
import app.reward2.toJson
import app.reward2.toWalletItem
import app.ads.manager.AppRuntime as AppSettings
import app.text.StringDecoder
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.GridSpacingItemDecoration
import Tracking.Logger
import com.app.mobile.ui.core.DialogUtils as AppInfo
import com.app.mobile.ui.core.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NoviceWalletDialogFragment : BaseBindingDialogFragment<DialogNoviceWalletBinding>(),
    ActionListener {
    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    companion object {
        private var showing = false
        fun show(fragmentManager: FragmentManager, fakeNoviceWalletItemData: WithdrawItem? = null) {
            Logger.d(
                StringDecoder.decode("", "") + showing
            )
            if (showing) return
            showing = true
            GlobalScope.launch {
                Logger.d(
                    StringDecoder.decode("", "") + showing
                )
                Logger.d(
                    StringDecoder.decode("", "") + showing
                )
                WalletManager.fetchPaymentPolicy(object : ResultListener {
                    override fun onSuccess() {
                        val a = WalletManager.firstConfig
                        val coinBalance = if (a != null && a.additional?.canWithDraw == true && a.remain > 0 &&
                            WalletManager.balanceFlow.value >= a.coin
                        ) {
                            WalletManager.firstConfig
                        } else null
                        NoviceWalletDialogFragment().also {
                            it.arguments = Bundle().apply {
                                putString(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ), "${coinBalance?.entryToJson()}"
                                )
                                putString(
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    ),
                                    "${fakeNoviceWalletItemData?.toJson()}"
                                )
                            }
                        }.show(
                            fragmentManager,
                            StringDecoder.decode("", "")
                        )
                        showing = false
                    }

                    override fun onFailed() {
                        AdLogHelper.log(
                            "",
                            "",
                            ToastUtils
                        )
                        showing = false
                        Logger.d(
                            StringDecoder.decode("", "") + showing
                        )
                    }
                })
            }
        }
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    private val helper: SelectionAdapter by lazy {
        SelectionAdapter(requireContext())
    }

    private var selectedItem: CoinBalance? = null
    private var withdrawItem: WithdrawItem? = null
    private val viewModel by viewModels<LuckyDrawViewModel>()

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getDimAmount(): Float {
        return 0f
    }

    override fun initViews() {
        withdrawItem = (arguments?.getString(
            StringDecoder.decode(
                "",
                ""
            )
        )).fromJson()
        selectedItem = (arguments?.getString(
            StringDecoder.decode(
                "",
                ""
            )
        )).parseEntry()
        binding.recyclerView.adapter = helper
        val columnSpanPx = resources.getDimension(R.dimen.item_spacing).toInt()
        binding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3,
                columnSpanPx,
                columnSpanPx,
                false
            )
        )
        lifecycleScope.launchWhenCreated {
            viewModel.cashItems.collect {
                helper.addItems(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            viewModel.selectedIndex.collect {
                helper.setSelectedIndex(it)
            }
        }
        lifecycleScope.launchWhenCreated {
            WithdrawRepository.dao().getAllItems().collect {
                it.forEach { v ->
                    if (!v.fakeNovice && v.cash == 30) {
                        progress += (v.cash * 100)
                    }
                }
            }
        }

        binding.confirmButton.setOnClickListener { view ->
            view.isEnabled = false
            pulseAnimator.cancel()
            binding.confirmButton.scaleX = 1f
            binding.confirmButton.scaleY = 1f
            val total = (selectedItem?.coin ?: 0) + progress
            belowLimit = total < WalletManager.balanceFlow.value
            Logger.d(
                StringDecoder.decode("", "") + progress +
                        StringDecoder.decode("", "") +
                        WalletManager.balanceFlow.value +
                        StringDecoder.decode(
                            "",
                            ""
                        ) + belowLimit
            )
            val item = selectedItem
            val amount = if (item != null && item.additional?.canWithDraw == true && belowLimit) item.coin else 0
            AppSettings.config()
            val cents = (amount * 100 / 10000.0f).toInt()
            Logger.d(
                StringDecoder.decode(
                    "",
                    ""
                ) + selectedItem +
                        StringDecoder.decode(
                            "",
                            ""
                        ) + cents
            )
            AppSettings.config()
            viewModel.requestWithdraw(cents, this)
            WalletManager.refresh()
            val event = TaskSlot("", 0)
            ServiceLocator.get(EventDispatcher::class.java).post(TaskSlot::class.java.name, event, 0L)
        }
        binding.closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        lifecycleScope.launchWhenCreated {
            while (true) {
                delay(250)
                if (binding.lightOn.visibility == View.VISIBLE) {
                    binding.lightOn.visibility = View.INVISIBLE
                    binding.lightOff.visibility = View.VISIBLE
                } else {
                    binding.lightOn.visibility = View.VISIBLE
                    binding.lightOff.visibility = View.INVISIBLE
                }
            }
        }

        ValueAnimator.ofFloat(0.3f, 1f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.contentContainer.scaleX = scale
                binding.contentContainer.scaleY = scale
                binding.contentContainer.alpha = scale
            }
            interpolator = OvershootInterpolator()
            duration = 300
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    if (view != null) pulseAnimator.start()
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })
        }.start()

    }

    private val pulseAnimator by lazy {
        ValueAnimator.ofFloat(1f, 0.9f).apply {
            addUpdateListener { animator ->
                val scale = animator.animatedValue as Float
                binding.confirmButton.scaleX = scale
                binding.confirmButton.scaleY = scale
            }
            repeatMode = ValueAnimator.REVERSE  // 顺逆播放
            repeatCount = ValueAnimator.INFINITE
        }
    }

    var belowLimit = false

    override fun onDestroyView() {
        pulseAnimator.cancel()
        super.onDestroyView()
    }

    override fun onAction() {
        if (selectedItem != null && belowLimit) {
            if (withdrawItem == null) {
                lifecycleScope.launch(Dispatchers.IO) {
                    selectedItem?.let {
                        WithdrawRepository.dao().insertItem(it.toWalletItem())
                    }
                    delay(500)
                    val key = selectedItem?.additional?.key
                    val items = if (key != null) WithdrawRepository.dao().getItemsByKey(key) else null
                    lifecycleScope.launchWhenResumed {
                        if (!items.isNullOrEmpty()) {
                            if (AppInfo.variant() == StringDecoder.decode(
                                    "",
                                    ""
                                )
                            ) {
                                VariantWithdrawDialog.newInstance(items[0]).show(
                                    requireActivity().supportFragmentManager,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                            } else {
                                WithdrawDialog.newInstance(items[0]).show(
                                    requireActivity().supportFragmentManager,
                                    StringDecoder.decode(
                                        "",
                                        ""
                                    )
                                )
                            }
                        }
                    }
                    dismissAllowingStateLoss()
                }
            } else {
                lifecycleScope.launchWhenResumed {
                    delay(500)
                    if (AppInfo.variant() == StringDecoder.decode(
                            "",
                            ""
                        )
                    ) {
                        VariantWithdrawDialog.newInstance(withdrawItem!!).show(
                            requireActivity().supportFragmentManager,
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    } else {
                        WithdrawDialog.newInstance(withdrawItem!!).show(
                            requireActivity().supportFragmentManager,
                            StringDecoder.decode(
                                "",
                                ""
                            )
                        )
                    }
                    dismissAllowingStateLoss()
                }
            }

        } else {
            lifecycleScope.launchWhenResumed {
                delay(500)
                AnimatedDialog().show(
                    requireActivity().supportFragmentManager,
                    StringDecoder.decode(
                        "",
                        ""
                    )
                )
                dismissAllowingStateLoss()
            }
        }

    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogNoviceWalletBinding {
        return DialogNoviceWalletBinding.inflate(inflater, container, false)
    }

    private var progress = 0
}
