// Stand-in for Coil's ImageRequest under its obfuscated name: C158yyyyyC_2 is its Builder (C1ffCfff349_4 = data,
// DaaDa715a8a = target, Df46ffDf1f = transformations, C348k9kkCkk = build).
package DiD754iiii8

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.transform.Transformation

class C5374Cooooo_2 private constructor() {

    class C158yyyyyC_2(context: Context) {
        private val builder = ImageRequest.Builder(context)

        var C1ffCfff349_4: Any? = null

        fun DaaDa715a8a(imageView: ImageView): C158yyyyyC_2 = apply { builder.target(imageView) }

        fun Df46ffDf1f(vararg transformations: Transformation): C158yyyyyC_2 =
            apply { builder.transformations(*transformations) }

        fun C348k9kkCkk(): ImageRequest = builder.data(C1ffCfff349_4).build()
    }
}
