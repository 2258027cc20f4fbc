package app.permission

import android.annotation.SuppressLint
import android.content.Context

@SuppressLint("StaticFieldLeak")
object AppContextHolder {
    @JvmField
    var context: Context? = null

    fun getContext(): Context = context!!

    fun setContext(context: Context) {
        this.context = context
    }
}
