/*
 * Declares only the reward page's layout and which view acts as its popup controller. All other
 * behaviour comes from BaseBindingFragment.
 */
package app.ads.ui

import IxsaNix.RewardPageBinding
import ads.container.AdContainerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.text.StringDecoder

/**
 * A reward page: the base runs its start-up work (the task dialog and the slot ad shown in the page's root while
 * tasks are not available, the sign and day dialogs); the ad box at its foot is the page's popup controller, which
 * refreshes its ad while the page's window has focus.
 */
class RewardPageFragment : BaseBindingFragment<RewardPageBinding>() {

    override fun getScreenName(): String = StringDecoder.decode("", "")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardPageBinding {
        return RewardPageBinding.inflate(inflater, container, false)
    }

    /**
     * Reads the ad box from the binding, so it can only be asked for after inflateBinding has run.
     */
    override fun getPopupController(): AdContainerView = binding.adContainer
}
