package app.loading

import app.databinding.LottieDialogBinding
import app.image.ImageLoader
import app.image.ProcessorChain
import app.image.processor.LegacyProcessor
import app.image.processor.ModernProcessor
import app.image.request.ImageRequest
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import com.app.mobile.ui.core.R

class RawAnimationDialog : BaseBindingDialogFragment<LottieDialogBinding>() {

    override fun initViews() {
        isCanceledOnTouchOutside = false
        isCancelable = true

        val safeContext = requireContext()
        val imgLoaderB = ImageLoader.Builder(safeContext)
        val fxChain = ProcessorChain.Builder()
        // Android 9 and later get a different processor than older releases
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            fxChain.addProcessor(ModernProcessor.Factory())
        } else {
            fxChain.addProcessor(LegacyProcessor.Factory())
        }
        imgLoaderB.processorChain = fxChain.build()
        val imgLoader = imgLoaderB.build()

        val resId = R.raw.loading_animation
        val target = binding.lottieView
        val pipeline = imgLoader
        val ctxRef = target.context
        val requestBuilder = ImageRequest.Builder(ctxRef)
        requestBuilder.resourceId = resId
        pipeline.load(requestBuilder.setTargetView(target).build())
    }

    // ================== Tag ==================
    override fun getLogTag(): String = StringDecoder.decode(
        "",
        ""
    )

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LottieDialogBinding.inflate(inflater, container, false)

    override fun getDimAmount(): Float = 0.85f

    override fun isLoggingEnabled(): Boolean = false

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
