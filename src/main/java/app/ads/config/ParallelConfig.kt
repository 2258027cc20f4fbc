package app.ads.config

//并行
 data class ParallelConfig(val parallelSize:Int,//并行的个数
                           val parallelTime:Int,
                           val waterfall:MutableList<AdConfig>?)
