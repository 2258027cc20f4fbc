// Stand-in for Coil's ImageRequest under the name the code imports: its builder hands on to coil's.
package imagerequest

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.request.CachePolicy
import coil.transform.Transformation

class ImageRequest private constructor() {

    /** Coil's ImageRequest.Builder: [data] (or [url]) names what to load, the rest hands on as it is. */
    class ImageRequestBuilder(context: Context) {
        private val builder = coil.request.ImageRequest.Builder(context)

        var data: Any? = null

        var url: String?
            get() = data as? String
            set(value) {
                data = value
            }

        fun target(imageView: ImageView): ImageRequestBuilder = apply { builder.target(imageView) }

        fun into(imageView: ImageView): ImageRequestBuilder = target(imageView)

        fun resize(width: Int, height: Int): ImageRequestBuilder = apply { builder.size(width, height) }

        fun transform(transformation: Transformation): ImageRequestBuilder = apply { builder.transformations(transformation) }

        fun placeholder(@DrawableRes drawableResId: Int): ImageRequestBuilder = apply { builder.placeholder(drawableResId) }

        fun setCacheable(cacheable: Boolean): ImageRequestBuilder = apply {
            val policy = if (cacheable) CachePolicy.ENABLED else CachePolicy.DISABLED
            builder.memoryCachePolicy(policy).diskCachePolicy(policy)
        }

        fun build(): coil.request.ImageRequest = builder.data(data).build()
    }
}
