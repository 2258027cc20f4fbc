package app.permission

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var context: Context? = null

    val appContext: Context?
        get() = context

    fun getContext(): Context = context!!

    fun setContext(context: Context) {
        this.context = context
    }

    // Called by the ad SDK start-up with the application; the config is not kept here.
    fun instance(context: Context, config: Any?): AppContextHolder {
        setContext(context)
        return this
    }
}
