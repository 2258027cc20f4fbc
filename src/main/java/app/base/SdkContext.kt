/*
 * A process-wide singleton whose fields are written from outside and read by the ad code. The
 * aliases instance, getInstance, get, context and defaultConfig return the same object or value.
 * appContext and clusterConfig are plain mutable fields.
 */
package app.base

import android.content.Context
import android.content.res.Resources

/**
 * The ad layer's process-wide state: the application context and the ClusterConfig that
 * GatherConduit.init stores, with the screen helpers the adapters use.
 */
object SdkContext {
    @JvmField
    val instance: SdkContext = this

    @JvmStatic
    fun getInstance(): SdkContext = this

    @JvmStatic
    fun get(): SdkContext = this

    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun getAppContext(): Context? = appContext

    val context: Context?
        get() = appContext

    @JvmField
    var clusterConfig: ClusterConfig? = null

    /**
     * Built once on first use, so every reader before init shares the same default config.
     */
    private val emptyConfig by lazy { ClusterConfig.Builder().build() }

    // Until init has run the config holds the Builder's defaults.
    @get:JvmName("currentConfig")
    val config: ClusterConfig
        get() = clusterConfig ?: emptyConfig

    @JvmStatic
    fun getConfig(): ClusterConfig = config

    val defaultConfig: ClusterConfig
        get() = config

    val activityProvider: ActivityProvider?
        get() = config.activityProvider

    /**
     * Before appContext is set, metrics come from the system resources.
     */
    private val displayMetrics
        get() = appContext?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics

    val screenWidth: Int
        get() = displayMetrics.widthPixels

    val screenHeight: Int
        get() = displayMetrics.heightPixels

    fun screenHeight(): Int = screenHeight

    /**
     * Adds 0.5 before truncating, which rounds: 10 dp at density 2.75 gives 27.5 + 0.5, truncated
     * to 28 px.
     */
    fun dpToPx(dp: Float): Int = (dp * displayMetrics.density + 0.5f).toInt()

    fun pxToDp(px: Int): Float = px / displayMetrics.density

    fun startOfDay(timeMillis: Long): Long = app.permission.startOfDay(timeMillis)
}
