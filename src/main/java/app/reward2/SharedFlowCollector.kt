package app.reward2

object SharedFlowCollector {
    suspend fun collectAdsShown() {
        WalletManager.adsShownFlow.collect(AdsShownCollector)
    }
}
