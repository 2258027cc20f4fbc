package app.dialog2

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import app.permission.setGone
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import databinding.AnimatedDismissDialogBinding
import app.prefs.PrefsHolder

class AnimatedDismissDialog : BaseBindingDialogFragment<AnimatedDismissDialogBinding>() {

    override fun getLogTag(): String
        = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) = AnimatedDismissDialogBinding.inflate(inflater, container, false)

    override fun initViews() = with(binding) {
        introView.Dggg1gD848g(StringDecoder.decode("", ""))
        introView.D957rrDr1rr(StringDecoder.decode("", ""))
        introView.C3Cqq341qqq(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                binding.introView.setGone()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        dismissView.Dggg1gD848g(StringDecoder.decode("", ""))
        dismissView.D957rrDr1rr(StringDecoder.decode("", ""))
        dismissView.Cyy1yC402yy()
        dismissView.C3Cqq341qqq(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {}
        })
        PrefsHolder.get().saveLong(StringDecoder.decode("", ""), 7990L)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.introView.C9792kkCkkk()
        binding.dismissView.C9792kkCkkk()
    }

    companion object {
        @JvmStatic
        fun newInstance() = AnimatedDismissDialog()
    }
}
