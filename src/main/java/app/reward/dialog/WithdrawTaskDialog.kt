package app.reward.dialog

/** The lucky-wheel withdraw dialog under the name the coin dialog shows it by (`show(fm, item)`). */
typealias WithdrawTaskDialog = app.withdraw.ui.NoviceWalletDialogFragment
