package app.remoteconfig

import app.reward2.WalletItemListener
import androidx.viewbinding.ViewBinding

/**
 * Base binding class holding an optional coordinator
 * @property coordinator WalletItemListener?
 * @param VB Generic View binding object
 */
public abstract class CoordinatedBinding<VB : ViewBinding>(
) : BaseBindingDialogFragment<VB>() {
    public var coordinator: WalletItemListener? = null

    // The setters the coin dialog calls on the withdraw dialog it opens
    public fun setWalletItemListener(listener: WalletItemListener?) {
        coordinator = listener
    }

    public fun setActivityLauncher(launcher: ActivityLauncher?) {
        dismissListener = launcher
    }
}
