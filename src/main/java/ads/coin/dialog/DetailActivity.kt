package ads.coin.dialog

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.remoteconfig.BaseActivity
import app.remoteconfig.ResourceViewModel
import app.text.ObfuscatedStrings
import app.util2.WindowUtils
import IxsaNix.DetailBinding
import coil.ImageLoader
import imageloading.ImageLoaderProvider
import imagerequest.ImageRequest.ImageRequestBuilder

class DetailActivity : BaseActivity() {

    override fun getPageName(): String {
        return ObfuscatedStrings.decode(
            "",
            ""
        )
    }

    private val resourceViewModel: ResourceViewModel by viewModels()

    override val viewModel: ResourceViewModel get() {
        return resourceViewModel
    }

    /**
     * 关闭页面
     */
    fun closeOnClick(v: View) {
        finish()
    }


    override fun initView() {
        WindowUtils.setupWindow(this, true)
        detailBinding.backButton.setOnClickListener {
            closeOnClick(it)
        }

        detailBinding.titleText.text = intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        )
        // 加载图片到 ImageView
        val imageView = detailBinding.image
        val imageUrl = intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        )
        val imageLoader: ImageLoader = ImageLoaderProvider.get(imageView.context)
        val requestBuilder = ImageRequestBuilder(imageView.context)
        requestBuilder.data = imageUrl
        imageLoader.enqueue(
            requestBuilder.target(
                imageView
            ).build()
        )
        detailBinding.descriptionText.text = intent.getStringExtra(
            ObfuscatedStrings.decode("", "")
        )
    }
    private val detailBinding: DetailBinding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DetailBinding.inflate(layoutInflater)
    }

    override val binding: DetailBinding get() {
        return detailBinding
    }

    companion object {
        // Opened from the retention page's share button.
        fun launchPage(context: Context) {
            context.startActivity(Intent(context, DetailActivity::class.java))
        }
    }

}
