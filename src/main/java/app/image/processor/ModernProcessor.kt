// Stand-in for the outside image-loading library (see ImageLoader.kt).
package app.image.processor

import android.content.Context
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import androidx.annotation.RequiresApi

// Decodes with ImageDecoder (Android 9 and later), which keeps animated images animated.
@RequiresApi(28)
class ModernProcessor : Processor {

    /**
     * Never returns null: a failure throws from ImageDecoder instead, so a chain does not move
     * past it.
     */
    override fun decode(context: Context, resourceId: Int): Drawable =
        ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.resources, resourceId))

    /**
     * The processor it makes needs API 28, as the class's annotation requires.
     */
    class Factory : Processor.Factory {
        override fun create(): Processor = ModernProcessor()
    }
}
