/*
 * Adds more property names to the binding dialogs. The two dismiss-listener names read and write
 * the same dismissListener, and walletItemListener reads and writes coordinator, so whichever name
 * is set last wins.
 */
package app.reward2

import app.remoteconfig.ActivityLauncher
import app.remoteconfig.BaseBindingDialogFragment
import app.remoteconfig.CoordinatedBinding

// The names under which the wallet's callers set a dialog's dismiss listener.

var BaseBindingDialogFragment<*>.onDismissListener: ActivityLauncher?
    get() = dismissListener
    set(value) {
        dismissListener = value
    }

var BaseBindingDialogFragment<*>.baseDialog: ActivityLauncher?
    get() = dismissListener
    set(value) {
        dismissListener = value
    }

/** The status dialogs' coordinator under the name the "watch 5 ads" dialogs use. */
var CoordinatedBinding<*>.walletItemListener: WalletItemListener?
    get() = coordinator
    set(value) {
        coordinator = value
    }
