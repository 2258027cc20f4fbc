package app.dialog

import ad.flyweight.AdEventListener
import ad.flyweight.AdFlyweight2
import ad.slot.AdSlotManager
import ad.slot.AdStateListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import app.ad.AdEvent
import app.ads.bidding.TaskCoordinator
import app.ads.error.BaseError
import app.ads.ui.DialogHelper
import app.animation.cancelOnDestroy
import app.animation.createButtonPressAnimator
import app.animation.createDialogShowAnimator
import app.launch.ReferrerHelper
import app.permission.AppContextHolder
import app.permission.CountdownTimer
import app.permission.ToastUtils as MessageHelper
import app.permission.visible
import app.remoteconfig.BaseBindingDialogFragment
import app.reward.TaskSlot
import app.text.ObfuscatedStrings
import app.tracking.EventTracker
import ads.container.TextUpdateListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.app.mobile.ui.core.DialogUtils
import databinding.InputValidator
import eventbus.EventBus
import eventbus.ServiceLocator
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

private const val STRING_KEY = "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n"

private fun d(encoded: String): String = ObfuscatedStrings.decode(encoded, STRING_KEY)

class AdDialogFragment : BaseBindingDialogFragment<InputValidator>(),
	AdStateListener,
	AdEventListener {

	companion object {
		fun newInstance(isO: Boolean, isOAttach: Boolean): AdDialogFragment {
			val fragment = AdDialogFragment()
			val args = Bundle().apply {
				putBoolean(d(""), isO)
				putBoolean(d(""), isOAttach)
			}
			fragment.arguments = args
			return fragment
		}
	}

	private var isOnlyAd: Boolean = false
	private var isOnlyAttach: Boolean = false

	override fun getLogTag(): String {
		return if (isOnlyAd) {
			d("")
		} else if (isOnlyAttach) {
			d("")
		} else {
			d("")
		}
	}

	override fun inflateBinding(
		inflater: LayoutInflater,
		container: ViewGroup?,
	): InputValidator {
		return InputValidator.inflate(inflater, container, false)
	}

	override fun initViews() {
		val b = binding

		isOnlyAd = requireArguments().getBoolean(d(""), false)

		isOnlyAttach = requireArguments().getBoolean(d(""), false)

		// 配置对话框样式
		setCanceledOnTouchOutside(false)
		setCancelable(false)

		val views = arrayOf<View>(b.confirmButton)
		val createButtonAnimator = createButtonPressAnimator(*views)

		val buttonHintRotateAnimator = ValueAnimator.ofFloat(360f).apply {
			addUpdateListener {
				val value = it.animatedValue as Float
				binding.rotateImage.rotation = value
			}
			interpolator = LinearInterpolator()
			duration = 3 * 1000L
			repeatMode = ValueAnimator.RESTART
			repeatCount = ValueAnimator.INFINITE
		}
		cancelOnDestroy(createButtonAnimator, buttonHintRotateAnimator)

		val customizeDialog = createDialogShowAnimator(b.layer).apply {
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationEnd(animation: Animator) {
					createButtonAnimator.start()
					buttonHintRotateAnimator.start()
					AdSlotManager.instanceLazy.requestAdsForSlot(2001)
				}

				override fun onAnimationStart(animation: Animator) {}

				override fun onAnimationCancel(animation: Animator) {}

				override fun onAnimationRepeat(animation: Animator) {}
			})
		}

		customizeDialog.start()

		lifecycleScope.launch {
			// 延迟启动动画
			delay(250L)
			ValueAnimator.ofFloat(0f, 6.66f).apply {
				// 设置动画持续时间
				duration = 1200L

				// 设置插值器
				interpolator = AccelerateInterpolator()

				// 添加更新监听器
				addUpdateListener(
					TextUpdateListener(
						binding.hintView,
						d("") + d("") + "f",
					)
				)

				// 启动动画
				start()
			}
		}

		// 倒计时结束后显示关闭按钮，并在确认按钮仍可点击时自动点击
		var second = 4
		CountdownTimer.repeatingFlow(
			1.toDuration(DurationUnit.SECONDS),
			maxCount = second,
		).onEach {
			binding.countText.text = getString(
				com.app.mobile.ui.core.R.string.countdown_seconds,
				second
			)
			second--
		}.onCompletion {
			binding.closeButton.visible()
			// 配置对话框样式
			setCanceledOnTouchOutside(false)
			setCancelable(false)
			if (binding.confirmButton.isClickable) {
				binding.confirmButton.performClick()
			}
		}.launchIn(lifecycleScope)

		b.confirmButton.setOnClickListener {
			it.isClickable = false
			if (isOnlyAd) {
				EventTracker.trackEvent(
					d(""),
				)
				dismissAllowingStateLoss()
				ReferrerHelper.startLaunchActivity(
					AppContextHolder.context!!,
					d(""),
				)
			} else {
				EventTracker.trackEvent(
					d(""),
				)
				this.notifyHostCancelled()
				AdSlotManager.instanceLazy.requestAds(
					2000,
					adStateListener = this,
					lifecycleScope = lifecycleScope,
				)
			}
		}

		b.closeButton.setOnClickListener {
			dismissAllowingStateLoss()
		}

		ServiceLocator.get(EventBus::class.java).observeEvent(
			this@AdDialogFragment,
			TaskSlot::class.java.name,
			Lifecycle.State.STARTED,
			Dispatchers.Main.immediate,
			false,
		) { event: TaskSlot ->
			if (event.taskPosition == d("")) {
				val dialog = DialogUtils.getCoinDialog(event.taskReward)
				val fragmentManager = requireActivity().supportFragmentManager
				DialogHelper.showDialog(
					"",
					STRING_KEY,
					fragmentManager,
					"",
					STRING_KEY,
					dialog,
					fragmentManager,
				)

				this@AdDialogFragment.notifyHostClosed()
				this@AdDialogFragment.notifyHostAffirmed()
				dismissAllowingStateLoss()
			}
		}
	}

	override fun getWidth(): Int {
		return WindowManager.LayoutParams.MATCH_PARENT
	}

	override fun getHeight(): Int {
		return WindowManager.LayoutParams.MATCH_PARENT
	}

	override fun getDimAmount(): Float {
		return 0f
	}

	override fun onAdLoaded(adFlyweight: AdFlyweight2) {
		this.notifyHostClosed()

		adFlyweight.loadInto(
			requireActivity(),
			binding.adContainer,
			this,
		)
	}

	override fun onAdShown() {
	}

	override fun onAdFailed() {
		val fail = d("")

		MessageHelper.showMessage(fail)

		binding.confirmButton.isClickable = true

		this.notifyHostClosed()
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
		requestId: String,
	) {
		this.notifyHostClosed()

		val success = d("")

		showHint(success)

		TaskCoordinator.submitTask(
			d(""),
			AdEvent(
				uuid,
				slotId,
				platformId,
				adId,
				price,
				adActivityTime,
			),
		)
	}

	override fun onAdFailed(adError: BaseError) {
		val fail = d("")

		MessageHelper.showMessage(fail)

		this.notifyHostAffirmed()

		this.notifyHostClosed()
	}
}
