package app.dialog

import app.reward2.WithdrawItem

// The huge-tier flag under the name the reward dialog's coin progress reads
val WithdrawItem.isHuge: Boolean
    get() = huge
