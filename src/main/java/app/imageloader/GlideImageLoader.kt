package app.imageloader

import coil.request.ImageRequest
import coil.imageLoader
import coil.transform.RoundedCornersTransformation as RoundedCorners
import com.luck.picture.lib.engine.ImageEngine as ImageLoader
import com.luck.picture.lib.utils.ActivityCompatHelper as ContextValidator
import android.content.Context
import android.widget.ImageView
import com.app.mobile.ui.core.R

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return

        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        requestBuilder.target(imageView)
        val request = requestBuilder.build()
        context.imageLoader.enqueue(request)
    }

    override fun loadCircleImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        requestBuilder.transformations(RoundedCorners(8f, 8f, 8f, 8f))
        requestBuilder.size(180, 180)
        requestBuilder.placeholder(R.drawable.Fqqqq737q3F)
        requestBuilder.target(imageView)
        val request = requestBuilder.build()
        context.imageLoader.enqueue(request)
    }

    override fun loadResized(
        context: Context?,
        imageView: ImageView?,
        url: String?,
        maxWidth: Int,
        maxHeight: Int
    ) {
        if (!ContextValidator.isValid(context)) return
        if (context != null) {
            val builder = ImageRequest.Builder(context)
            if (maxWidth > 0 && maxHeight > 0) builder.size(maxWidth, maxHeight)
            if (imageView != null) {
                builder.data(url)
                builder.target(imageView)
            }
            context.imageLoader.enqueue(builder.build())
        }
    }

    override fun init(context: Context?) {

    }

    override fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = ImageRequest.Builder(context)
        requestBuilder.data(url)
        requestBuilder.size(270, 270)
        requestBuilder.placeholder(R.drawable.Fqqqq737q3F)
        requestBuilder.target(imageView)
        context.imageLoader.enqueue(requestBuilder.build())
    }

    override fun release(context: Context?) {

    }
}
