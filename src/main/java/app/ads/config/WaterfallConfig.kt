package app.ads.config

//瀑布流
 data class WaterfallConfig(val waterfall:MutableList<AdConfig>?)
