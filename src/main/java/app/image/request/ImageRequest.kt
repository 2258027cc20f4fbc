// Stand-in for the outside image-loading library (see ImageLoader.kt).
package app.image.request

import android.content.Context
import android.widget.ImageView

/**
 * Fixed pair of a resource and a target view, made through Builder.
 */
class ImageRequest private constructor(
    val resourceId: Int,
    val targetView: ImageView?
) {

    /**
     * The context stays on the builder; decoding uses the loader's own context.
     */
    class Builder(val context: Context) {
        /**
         * Must be set before build; left at 0 it names no resource.
         */
        var resourceId: Int = 0
        private var targetView: ImageView? = null

        fun setTargetView(view: ImageView): Builder {
            targetView = view
            return this
        }

        fun build(): ImageRequest = ImageRequest(resourceId, targetView)
    }
}
