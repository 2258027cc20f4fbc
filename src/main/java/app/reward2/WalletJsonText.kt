package app.reward2

/** The plain-function form of [String.fromJson]. */
fun fromJson(json: String?): WithdrawItem? = toWalletItem(json)
