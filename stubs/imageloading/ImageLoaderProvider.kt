// Stand-in for Coil's singleton loader under the name the code imports.
package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaderProvider {

    fun get(context: Context): ImageLoader = Coil.imageLoader(context)
}
