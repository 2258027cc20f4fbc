package app.reward.dialog

/** The hand-wave reward-ad dialog under the name DialogUtils.getDialog() opens it by. */
typealias PromoDialogFragment = AdDialogFragment
