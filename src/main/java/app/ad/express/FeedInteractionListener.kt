package app.ad.express

interface FeedInteractionListener {
    fun onAdExposed(expressFeed: ExpressFeed<*>?)
    fun onAdClicked(expressFeed: ExpressFeed<*>?)
}
