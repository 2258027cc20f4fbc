// Stand-in for Coil's ImageRequest under the name the code imports: its builder hands on to coil's.
package imagerequest

import android.content.Context
import android.widget.ImageView

class ImageRequest private constructor() {

    /** Coil's ImageRequest.Builder: [data] names what to load, the target hands on as it is. */
    class ImageRequestBuilder(context: Context) {
        private val builder = coil.request.ImageRequest.Builder(context)

        var data: Any? = null

        fun target(imageView: ImageView): ImageRequestBuilder = apply { builder.target(imageView) }

        fun build(): coil.request.ImageRequest = builder.data(data).build()
    }
}
