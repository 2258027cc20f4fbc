package app.reward2

interface WithdrawErrorListener {
    /**
     * Called when a withdrawal fails with the given error code
     */
    fun onWithdrawError(withdrawErrorCode: WithdrawResult, msg: String)
}
