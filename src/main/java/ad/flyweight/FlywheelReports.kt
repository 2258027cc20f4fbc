/*
 * Two AdFlyweight extensions that pass their platform id, unit id and price unchanged to the ad's
 * own reporters.
 */
package ad.flyweight

//穿山甲Banner的曝光与点击上报
fun AdFlyweight.reportFlywheelShow(platformId: Int, platformAdId: String?, price: String) =
    reportLoadResult(platformId, platformAdId, price)

fun AdFlyweight.reportFlywheelClick(platformId: Int, platformAdId: String?, price: String) =
    reportShowSuccess(platformId, platformAdId, price)
