package app.ads.tracking

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.tracking.EventTracker
import app.util2.WindowUtils
import com.app.mob.ui.noviceaward.NoviceAwardDialog as NoviceAwardFragment
import databinding.NoviceAwardBinding

class NoviceAwardDialog: BaseBindingDialogFragment<NoviceAwardBinding>() {

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): NoviceAwardBinding = NoviceAwardBinding.inflate(inflater, container, false)

    override fun getWidth(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int
        = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getDimAmount(): Float
        = 0f

    override fun initViews() {
        WindowUtils.setStatusBarLight(requireActivity(), false)
        isCanceledOnTouchOutside = false
        isCancelable = false

        ValueAnimator.ofFloat(0.2f, 1.0f).apply {
            addUpdateListener { animator ->
                val value = animator.animatedValue as Float
                binding.actionButton.scaleX = value
                binding.actionButton.scaleY = value
            }
            interpolator = OvershootInterpolator(1.3f)
            duration = 400
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    ObjectAnimator.ofFloat(binding.rotatingImage, StringDecoder.decode("", ""), 360f).apply {
                        duration = 7000
                        interpolator = LinearInterpolator()
                        repeatMode = ObjectAnimator.RESTART
                        repeatCount = ObjectAnimator.INFINITE
                        start()
                    }
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
        }

        binding.actionButton.setOnClickListener {
            EventTracker.trackEventFour(StringDecoder.decode("", ""))
            requireActivity().supportFragmentManager.beginTransaction()
                .add(NoviceAwardFragment(), StringDecoder.decode("", ""))
                .commitAllowingStateLoss()
            dismissAllowingStateLoss()
        }
    }
}
