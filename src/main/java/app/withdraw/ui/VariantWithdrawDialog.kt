package app.withdraw.ui

/** The variant withdraw confirmation, under the name the lucky-wheel dialog opens it by. */
typealias VariantWithdrawDialog = WithdrawDialogFragment
