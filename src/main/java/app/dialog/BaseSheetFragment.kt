/*
 * Shows the reward layout in a dialog fragment anchored to the bottom of the screen. View setup is
 * left to subclasses, since initViews does nothing here.
 */
package app.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.RewardDialogBinding
import app.remoteconfig.BaseBindingDialogFragment

/** The base of the wallet's claim sheet: a dialog at the bottom of the screen over the reward layout (dialog_reward). */
open class BaseSheetFragment : BaseBindingDialogFragment<RewardDialogBinding>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): RewardDialogBinding {
        // Passing false leaves attaching to the caller; the container only provides layout params.
        return RewardDialogBinding.inflate(inflater, container, false)
    }

    override fun initViews() {
    }

    /**
     * Logs under the runtime class's simple name, so each subclass gets its own tag.
     */
    override fun getLogTag(): String = javaClass.simpleName

    override fun getGravity(): Int = Gravity.BOTTOM
}
