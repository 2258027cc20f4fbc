package app.withdraw.ui

data class CashSlot(
    val cashNum: Int,
    val enable: Boolean,
)
