package app.reward2

object RefreshPrimaryItemsLambda {
    suspend fun refreshPrimaryItems() {
        WalletManager.fetchPaymentPolicy(PrimaryItemsLoadCallback())
    }
}
