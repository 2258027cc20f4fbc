package app.ads.config

//竞价
 data class BiddingConfig(val biddingTime:Int,
                          val waterfall:MutableList<AdConfig>?)
