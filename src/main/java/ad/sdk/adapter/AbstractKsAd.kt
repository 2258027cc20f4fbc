/*
 * Base for the Ks ad adapters. It lazily builds one KsScene per instance from the request's
 * platform ad id, lets subclasses adjust the builder, and turns nullable eCPM values into strings.
 */
package ad.sdk.adapter

import ad.flyweight.AdFlyweight
import ad.flyweight.AdRequest
import com.kwad.sdk.api.KsScene

abstract class AbstractKsAd(adInfo: AdRequest) : AdFlyweight(adInfo) {
    
    /**
     * 构建 KsScene
     * 子类可以重写此方法来修改场景参数
     */
    protected open fun configureScene(builder: KsScene.Builder): KsScene.Builder {
        return builder
    }
    
    /**
     * 获取 KsScene，使用懒加载
     */
    protected val scene by lazy {
        // A null platformAdId falls back to 0; the scene is built on first access, through any
        // subclass's configureScene override.
        configureScene(KsScene.Builder(adInfo.platformAdId?.toLong() ?: 0)).build()
    }
    
    /**
     * 格式化 ECPM 为字符串
     */
    protected fun formatEcpm(originalEcpm: Int?): String {
        return (originalEcpm ?: 0).toString()
    }
}
