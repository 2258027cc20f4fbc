package app.ad.express

import android.view.View

interface ExpressFeed {
    fun getView(): View?
    fun getData(): Any?
    fun getAdInfo(): PlatformAdInfo?
}
