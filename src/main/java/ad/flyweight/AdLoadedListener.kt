package ad.flyweight

// 广告加载监听器
fun interface AdLoadedListener {
    fun onAdLoaded(adFlyweight: AdFlyweight2?)
}
