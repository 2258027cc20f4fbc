package app.ads.ui

import android.animation.Animator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.util2.WindowUtils
import com.app.mobile.ui.core.R

class FunctionSheetFragment : BaseBindingDialogFragment<ViewBindings.SheetBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBindings.SheetBinding {
        return ViewBindings.SheetBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
        // Keep the animation clear of the status bar
        (binding.animationView.layoutParams as FrameLayout.LayoutParams).setMargins(0, (WindowUtils.getStatusBarHeight(requireContext()) + resources.getDimension(R.dimen.function_sheet_top_margin)).toInt(), 0, 0)
        // Without its animation the sheet closes at once, as it does once the animation has played
        binding.animationView.setFailureListener { dismissAllowingStateLoss() }
        binding.animationView.setAnimation(StringDecoder.decode("", ""))
        binding.animationView.setImageAssetsFolder(StringDecoder.decode("", ""))
        binding.animationView.setRepeatCount(0)
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) = Unit
            // The sheet closes itself once the animation has played
            override fun onAnimationEnd(animation: Animator) = dismissAllowingStateLoss()
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationStart(animation: Animator) = Unit
        })
        binding.animationView.playAnimation()
    }

    override fun onResume() {
        super.onResume()
        WindowUtils.setStatusBarMode(requireActivity(), true)
    }

    override fun getLogTag(): String = StringDecoder.decode("", "")
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getDimAmount(): Float = 0f
}
