package app.rewards

object TaskStatus {
    const val STATUS_LOCKED = 0
    const val STATUS_UNLOCKED = 1
    const val STATUS_CLAIMED = 2
}
