// Stand-in for Coil's singleton loader under its obfuscated name: C1ffCfff349(context) is Coil.imageLoader, the
// loader's C1ffCfff349(request) is enqueue.
package Dc528cccD9c

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.Disposable
import coil.request.ImageRequest

object C192gg1gCgg_2 {

    @JvmStatic
    fun C1ffCfff349(context: Context): Loader = Loader(Coil.imageLoader(context))

    class Loader(private val imageLoader: ImageLoader) {
        fun C1ffCfff349(request: ImageRequest): Disposable = imageLoader.enqueue(request)
    }
}
