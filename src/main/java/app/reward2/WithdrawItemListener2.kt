package app.reward2

interface WithdrawItemListener2 {
    fun onWithdrawResult(withdrawErrorCode: WithdrawResult, withdrawItemData: WithdrawItem)
}
