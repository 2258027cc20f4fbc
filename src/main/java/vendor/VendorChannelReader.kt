/*
 * Passes the context and CHANNEL_KEY to getMetaData and returns its result unchanged, null
 * included.
 */
package vendor

import android.content.Context
import app.permission.getMetaData

/**
 * The channel a vendor's build of the app declares in its manifest (meta-data [CHANNEL_KEY]); none in this build's
 * manifest, so the next channel strategy decides.
 */
object VendorChannelReader {
    const val CHANNEL_KEY = "VENDOR_CHANNEL"

    fun readChannel(context: Context?): String? = getMetaData(context, CHANNEL_KEY)
}
