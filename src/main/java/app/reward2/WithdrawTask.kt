package app.reward2

data class WithdrawTask(
    val flag: String?,
    val viewCount: Int,
    val needViewCount: Int,
    val loginDay: Int,
    val needLoginDays: Int,
    val canWithDraw: Boolean,
) {
    val completed: Boolean get() = canWithDraw

    val remainCount: Int get() = needViewCount

    val key: String? get() = flag

    val message: String? get() = flag
}
