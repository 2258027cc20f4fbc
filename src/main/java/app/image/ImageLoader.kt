// Stand-in for the outside image-loading library (a Coil-like loader) that RawAnimationDialog and SdkModule use;
// it has just the members they call.
package app.image

import android.content.Context
import android.graphics.drawable.Animatable
import app.image.request.ImageRequest

/**
 * Built only through Builder; its context and chain stay fixed for the loader's life.
 */
class ImageLoader private constructor(
    private val context: Context,
    private val processorChain: ProcessorChain
) {

    class Builder(private val context: Context) {
        /**
         * Starts as an empty chain, which decodes nothing, so a loader built without setting it
         * never shows an image.
         */
        var processorChain: ProcessorChain = ProcessorChain.Builder().build()

        fun build(): ImageLoader = ImageLoader(context, processorChain)
    }

    // Decodes the request's resource with the first processor that can and shows it in the target view;
    // an animated result starts playing.
    fun load(request: ImageRequest) {
        // A request without a target view is dropped before any decoding.
        val target = request.targetView ?: return
        // Nothing is shown when no processor returns a drawable.
        val drawable = processorChain.decode(context, request.resourceId) ?: return
        target.setImageDrawable(drawable)
        (drawable as? Animatable)?.start()
    }
}
