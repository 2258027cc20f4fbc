package app.ad.express

interface FeedAdLoader {
    fun loadAd()
    fun destroy()
}
