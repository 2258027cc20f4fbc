// Stand-in for the outside image-loading library (see ImageLoader.kt).
package app.image.processor

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

// Decodes with BitmapFactory for releases before Android 9; an animated image shows its first frame.
class LegacyProcessor : Processor {

    /**
     * BitmapFactory gives null when it cannot decode the resource, so the chain moves on to its
     * next processor.
     */
    override fun decode(context: Context, resourceId: Int): Drawable? =
        BitmapFactory.decodeResource(context.resources, resourceId)?.let { BitmapDrawable(context.resources, it) }

    class Factory : Processor.Factory {
        /**
         * Each call makes a new processor; it holds no state.
         */
        override fun create(): Processor = LegacyProcessor()
    }
}
