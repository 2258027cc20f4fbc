/*
 * Returns the cached strategy for key 3, or an empty string when absent.
 */
package ads.baidu

import app.base.CacheManager

object ConfigHolder {
    // 百度内容联盟用百度平台的appId
    fun getCpuAppId(): String = CacheManager.instance.getStrategyFor(3) ?: ""
}
