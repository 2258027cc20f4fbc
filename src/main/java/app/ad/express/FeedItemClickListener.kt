package app.ad.express

interface FeedItemClickListener {
    fun onItemClick(adPosition: Int, expressFeed: ExpressFeed)

    // The Pangle feed loader's name for the same callback: the ad for this position is rendered
    fun onAdRendered(adPosition: Int, expressFeed: ExpressFeed) = onItemClick(adPosition, expressFeed)
}
