// Stand-in for Coil's singleton loader under the name the code imports: load() queues the request (Coil's enqueue).
package imageprovider

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

object ImageLoaderProvider {

    fun get(context: Context): Loader = Loader(Coil.imageLoader(context))

    class Loader(private val imageLoader: ImageLoader) {
        fun load(request: ImageRequest): Disposable = imageLoader.enqueue(request)
    }
}
