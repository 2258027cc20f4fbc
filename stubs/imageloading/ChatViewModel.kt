// Stand-in for Coil's singleton loader under the name the code imports: load() runs the request (Coil's execute).
package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult

object ChatViewModel {

    fun imageLoader(context: Context): Loader = Loader(Coil.imageLoader(context))

    class Loader(private val imageLoader: ImageLoader) {
        suspend fun load(request: ImageRequest): ImageResult = imageLoader.execute(request)
    }
}
