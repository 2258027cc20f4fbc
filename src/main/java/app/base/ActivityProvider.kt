package app.base

import android.app.Activity

fun interface ActivityProvider {
    fun getCurrentActivity(): Activity?
}
