package app.reward.dialog

/** The coin-claim dialog under the name DialogUtils opens it by ([RewardAdDialog.create]). */
typealias RewardAdDialog2 = RewardAdDialog
