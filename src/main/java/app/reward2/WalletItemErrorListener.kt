package app.reward2

interface WalletItemErrorListener {

    fun onWithdrawFailed(withdrawErrorCode: WithdrawResult, walletItemData: CoinBalance)

}
