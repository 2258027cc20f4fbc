package app.splash

import app.browser.BrowserActivity2
import app.launch.LaunchVariant
import app.launch.SplashViewModel
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.tracking.EventTracker
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import neo.android.ctscroge.tjb.R

/**
 * 基础的 ViewBinding Fragment
 */
abstract class BaseViewBindingFragment<VB : ViewBinding> : BaseBindingDialogFragment<VB>() {
    
    val viewModel: SplashViewModel by activityViewModels()
    
    override fun getLogTag(): String = StringDecoder.decode("", "")
    
    /**
     * 切换到 alternate 模式
     */
    open fun onLoadingRequested() {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        viewModel.splashState.value = LaunchVariant.Alternate
    }
    
    /**
     * 切换到 compact 模式
     */
    open fun onRetryRequested() {
        EventTracker.trackEvent(StringDecoder.decode("", ""))
        viewModel.splashState.value = LaunchVariant.Compact
    }
    
    fun showCompletionToast() {
        BrowserActivity2.launcher.launch(requireContext(), getString(R.string.stringItem017))
    }
    
    fun showAlternateToast() {
        BrowserActivity2.launcher.launch(requireContext(), getString(R.string.stringItem020))
    }

    // The privacy dialogs open the two pages by these names
    fun showInfoDialog() = showCompletionToast()

    fun showSecondaryInfo() = showAlternateToast()
    
}
