/*
 * Width in pixels from display metrics; @JvmName keeps the two JVM signatures apart.
 */
package device.info

import android.content.Context

// Screen width in px.
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

@JvmName("screenWidthOf")
fun Context.getScreenWidth(): Int = getScreenWidth(this)
