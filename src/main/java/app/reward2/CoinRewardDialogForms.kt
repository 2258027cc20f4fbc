package app.reward2

/** Opens the withdraw dialog of the wallet dialog [dialog] (its ad callbacks call it so). */
internal fun showWithdrawSheetFrom(dialog: CoinRewardDialog) = dialog.showWithdrawSheet()
