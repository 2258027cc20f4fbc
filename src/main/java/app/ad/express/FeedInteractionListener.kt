package app.ad.express

interface FeedInteractionListener {
    fun onAdExposed(expressFeed: ExpressFeed?)
    fun onAdClicked(expressFeed: ExpressFeed?)

    // The names the feed loaders call the same two events by
    fun onAdImpressed(expressFeed: ExpressFeed?) = onAdExposed(expressFeed)
    fun onAdShow(expressFeed: ExpressFeed?) = onAdExposed(expressFeed)
    fun onAdClick(expressFeed: ExpressFeed?) = onAdClicked(expressFeed)
}
