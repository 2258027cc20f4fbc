package app.imageloader

import imagerequest.ImageRequest
import imageprovider.ImageLoaderProvider
import transform.RoundedCorners
import imageengine.ImageLoader
import validation.ContextValidator
import android.content.Context
import android.widget.ImageView
import com.luck.picture.lib.R

class GlideImageLoader : ImageLoader {
    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return

        val requestBuilder = ImageRequest.ImageRequestBuilder(context)
        requestBuilder.url = url
        requestBuilder.into(imageView)
        val request = requestBuilder.build()
        ImageLoaderProvider.get(context).load(request)
    }

    override fun loadCircleImage(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = ImageRequest.ImageRequestBuilder(context)
        requestBuilder.url = url
        requestBuilder.transform(RoundedCorners(8f, 8f, 8f, 8f))
        requestBuilder.resize(180, 180)
        requestBuilder.placeholder(R.drawable.Fqqqq737q3F)
        requestBuilder.into(imageView)
        val request = requestBuilder.build()
        ImageLoaderProvider.get(context).load(request)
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
            val builder = ImageRequest.ImageRequestBuilder(context)
            if (maxWidth > 0 && maxHeight > 0) builder.resize(maxWidth, maxHeight)
            if (imageView != null) {
                builder.url = url
                builder.into(imageView)
            }
            ImageLoaderProvider.get(context).load(builder.build())
        }
    }

    override fun init(context: Context?) {

    }

    override fun loadThumbnail(context: Context, url: String, imageView: ImageView) {
        if (!ContextValidator.isValid(context)) return
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        val requestBuilder = ImageRequest.ImageRequestBuilder(context)
        requestBuilder.url = url
        requestBuilder.resize(270, 270)
        requestBuilder.placeholder(R.drawable.Fqqqq737q3F)
        requestBuilder.into(imageView)
        ImageLoaderProvider.get(context).load(requestBuilder.build())
    }

    override fun release(context: Context?) {

    }
}
