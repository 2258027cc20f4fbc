/*
 * Opens the withdraw task dialog of a tier through one shared instance built in the companion; the
 * helper keeps no state, so each call just shows WithdrawTaskDialog on the given FragmentManager
 * with that tier.
 */
package app.reward2

import androidx.fragment.app.FragmentManager
import app.reward.dialog.WithdrawTaskDialog

/** Starts the withdraw task of the tier the wallet dialog has just selected: its task dialog shows. */
class TaskCoordinatorHelper private constructor() {

    fun notifyShakingStart(item: WithdrawItem, fragmentManager: FragmentManager) {
        WithdrawTaskDialog.show(fragmentManager, item)
    }

    companion object {
        private val instance = TaskCoordinatorHelper()

        fun getInstance(): TaskCoordinatorHelper = instance
    }
}
