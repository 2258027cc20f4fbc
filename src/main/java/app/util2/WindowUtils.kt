/*
 * Gathers window and status-bar calls in one object. The members that do the work use
 * WindowCompat's insets controller and window flags, and applyStatusBar combines colour,
 * edge-to-edge layout and icon appearance. The many other spellings pass on their arguments
 * unchanged, except where they fix a colour or an orientation.
 */
package app.util2

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Window and status-bar helpers: bar height, full screen and immersive mode, keep-screen-on, bar colour and
 * light (dark-icon) appearance, orientation. Its other spellings at callers hand on to the member that does the job.
 */
object WindowUtils {

    /** Height in px of the status bar, from the system's status_bar_height dimen (0 when there is none). */
    fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 for an unknown resource, and the check turns that into a height
        // of 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** Hides the status bar and sets FLAG_FULLSCREEN, or shows the bar and clears the flag. */
    fun setFullScreen(activity: Activity, fullScreen: Boolean) {
        val window = activity.window
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (fullScreen) {
            // Both the window flag and the insets controller are set, and the else branch reverses
            // both.
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            controller.hide(WindowInsetsCompat.Type.statusBars())
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            controller.show(WindowInsetsCompat.Type.statusBars())
        }
    }

    fun setFullscreen(activity: Activity, fullScreen: Boolean) = setFullScreen(activity, fullScreen)

    /** Lays the content under the system bars and hides them until swiped in, or brings them back. */
    fun setImmersive(activity: Activity, immersive: Boolean) {
        val window = activity.window
        // false lets the content draw under the bars; leaving immersive mode makes the decor fit
        // them again.
        WindowCompat.setDecorFitsSystemWindows(window, !immersive)
        val controller = WindowCompat.getInsetsController(window, window.decorView)
        if (immersive) {
            // A swipe at an edge shows the bars for a short time, and then they hide again.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars())
        }
    }

    fun setKeepScreenOn(activity: Activity, keepOn: Boolean) {
        if (keepOn) {
            // The screen stays on only while this window is visible; clearing the flag lets the
            // screen time out again.
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    fun keepScreenOn(activity: Activity, keepOn: Boolean) = setKeepScreenOn(activity, keepOn)

    /** A light status bar has dark icons (APPEARANCE_LIGHT_STATUS_BARS); otherwise the icons are light. */
    fun setLightStatusBar(activity: Activity, light: Boolean) {
        val window = activity.window
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = light
    }

    fun setStatusBarLight(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    fun setStatusBarMode(activity: Activity, light: Boolean) = setLightStatusBar(activity, light)

    /** Paints the status bar background in [color]. */
    fun setStatusBarColor(activity: Activity, color: Int) {
        val window = activity.window
        // The window draws statusBarColor only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = color
    }

    fun setStatusBarColor(activity: Activity, color: Int, light: Boolean) = applyStatusBar(activity, color, light)

    /**
     * alpha runs from 0 to 255 and replaces the colour's own alpha: black 0xFF000000 with alpha
     * 128 becomes 0x80000000, half transparent.
     */
    fun setStatusBarColor(activity: Activity, color: Int, alpha: Int, light: Boolean) =
        applyStatusBar(activity, ColorUtils.setAlphaComponent(color, alpha), light)

    /**
     * Lays the content under a shown status bar of [color] with light or dark icons; callers move their top views
     * down by [getStatusBarHeight].
     */
    fun applyStatusBar(activity: Activity, color: Int, light: Boolean) {
        val window = activity.window
        // The decor stops fitting the system bars and nothing here restores that;
        // setImmersive(activity, false) is what sets it back.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setStatusBarColor(activity, color)
        // Shows the status bar through the controller again, undoing a hide by setFullScreen or
        // setImmersive.
        WindowCompat.getInsetsController(window, window.decorView).show(WindowInsetsCompat.Type.statusBars())
        setLightStatusBar(activity, light)
    }

    /** [applyStatusBar] with a transparent bar. */
    fun applyStatusBar(activity: Activity, light: Boolean) = applyStatusBar(activity, Color.TRANSPARENT, light)

    /**
     * setStatusBar and setStatusBarStyle pass their arguments to applyStatusBar unchanged.
     */
    fun setStatusBar(activity: Activity, color: Int, light: Boolean) = applyStatusBar(activity, color, light)

    fun setStatusBarStyle(activity: Activity, color: Int, light: Boolean) = applyStatusBar(activity, color, light)

    /**
     * From here to setupWindow, every name gives the transparent bar of applyStatusBar(activity,
     * light).
     */
    fun setStatusBarTransparent(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    fun applyWindowFlags(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    fun setFlag(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    fun applySystemBars(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    fun updateWindow(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    fun setupWindow(activity: Activity, light: Boolean) = applyStatusBar(activity, light)

    /** [applyStatusBar] with the colour resource [statusColorId], or a transparent bar when it is -1. */
    fun applyWindow(activity: Activity, lightStatusBar: Boolean, statusColorId: Int = -1) = applyStatusBar(
        activity,
        if (statusColorId == -1) Color.TRANSPARENT else ContextCompat.getColor(activity, statusColorId),
        lightStatusBar
    )

    /**
     * Only paints the colour; the layout, the bar's visibility and the icon appearance stay as
     * they are.
     */
    fun adjustWindow(activity: Activity, color: Int) = setStatusBarColor(activity, color)

    /** Requests an [ActivityInfo] screen orientation (-1: unspecified). */
    fun setOrientation(activity: Activity, orientation: Int) {
        activity.requestedOrientation = orientation
    }

    /**
     * false gives portrait, not unspecified; the Int overload with -1 releases the orientation.
     */
    fun setOrientation(activity: Activity, landscape: Boolean) = setOrientation(
        activity,
        if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    )
}

/**
 * Extension forms that pass the receiving Activity as the first argument.
 */
fun Activity.setTransparent(light: Boolean) = WindowUtils.setStatusBarTransparent(this, light)

fun Activity.setLightStatusBar(light: Boolean) = WindowUtils.setLightStatusBar(this, light)
