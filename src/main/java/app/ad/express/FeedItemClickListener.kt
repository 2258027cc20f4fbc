package app.ad.express

interface FeedItemClickListener {
    fun onItemClick(adPosition: Int, expressFeed: ExpressFeed<*>)
}
