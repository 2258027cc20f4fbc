package app.permission

import kotlin.math.abs

object ClickGuard {
    const val THROTTLE_MS = 500L
    @JvmField
    var lastClickTime = 0L

    fun tryClick(): Boolean {
        val current = System.currentTimeMillis()
        if (abs(current - lastClickTime) > THROTTLE_MS) {
            lastClickTime = current
            return true
        }
        return false
    }

    fun checkClick(): Boolean {
        val current = System.currentTimeMillis()
        if (abs(current - lastClickTime) < THROTTLE_MS) {
            return false
        }
        lastClickTime = current
        return true
    }
}
