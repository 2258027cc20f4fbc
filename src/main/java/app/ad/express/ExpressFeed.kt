package app.ad.express

import android.view.View

interface ExpressFeed<T> {
    fun getView(): View?
    fun getData(): T
    fun getAdInfo(): PlatformAdInfo?
}
