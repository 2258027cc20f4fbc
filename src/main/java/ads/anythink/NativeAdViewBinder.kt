package ads.anythink

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.SdkContext

abstract class NativeAdViewBinder {
    val adViews = mutableListOf<View>()
    val clickViews = mutableListOf<View>()

    /**
     * 创建广告布局
     *
     * @return 返回广告布局的View对象
     */
    abstract fun createView(): View

    /**
     * xml布局和对应的元素需要自行创建,用以渲染广告
     *
     * @return 返回广告布局的资源id
     */
    abstract fun getLayoutId(): Int

    /**
     * 填充广告信息
     */
    abstract fun bindView(container: View?, topOnNativeData: PromoCard?)

    /**
     * 用应用上下文把广告布局加载到rootView中，再填充广告信息
     */
    fun inflateView(rootView: ViewGroup, nativeData: PromoCard) {
        val context = SdkContext.appContext!!
        val inflateView = LayoutInflater.from(context).inflate(getLayoutId(), rootView)
        bindView(inflateView, nativeData)
    }
}
