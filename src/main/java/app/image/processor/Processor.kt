// Stand-in for the outside image-loading library (see ImageLoader.kt).
package app.image.processor

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Decoders that a ProcessorChain tries in turn.
 */
interface Processor {

    /**
     * Null means this processor cannot decode the resource, letting the next one try.
     */
    fun decode(context: Context, resourceId: Int): Drawable?

    interface Factory {
        fun create(): Processor
    }
}
