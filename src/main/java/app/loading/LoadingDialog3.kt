package app.loading

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import app.remoteconfig.BaseBindingDialogFragment
import app.text.StringDecoder
import app.databinding.LoadingDialogBinding2

class LoadingDialog3(val cancelable: Boolean = false) : BaseBindingDialogFragment<LoadingDialogBinding2>() {

    val adapter by lazy {
        StatusListAdapter(requireActivity())
    }

    val items by lazy {
        listOf(
            StatusItem(2, StringDecoder.decode("", "")),
            StatusItem(1, StringDecoder.decode("", "")),
            StatusItem(1, StringDecoder.decode("", ""))
        )
    }

    val progressValue by lazy {
        arguments?.getInt(StringDecoder.decode("", ""), 0) ?: 1332
    }

    override fun getDimAmount(): Float = 0f


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = LoadingDialogBinding2.inflate(
        requireContext().getSystemService(
            StringDecoder.decode("", "")
        ) as? LayoutInflater ?: inflater, container, false
    )

    override fun getWidth() = WindowManager.LayoutParams.MATCH_PARENT
    override fun getHeight() = WindowManager.LayoutParams.MATCH_PARENT

    override fun getLogTag(): String {
        return StringDecoder.decode("", "")
    }

    override fun initViews() {
        isCanceledOnTouchOutside = false
        isCancelable = cancelable
        binding.progressText.text = "${progressValue.div(100.0f)}"
        adapter.setItems(items, true)
        binding.recyclerView.adapter = adapter
        startRotation(binding.loadingIcon)
    }
    override fun isLoggingEnabled() = false

    fun startRotation(image: ImageView) {
        ObjectAnimator.ofFloat(
            image,
            StringDecoder.decode("", ""),
            0f, 360f
        ).apply {
            duration = 1000
            interpolator = LinearInterpolator()
            repeatCount = ObjectAnimator.INFINITE
            start()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction()
                .remove(this)
                .commit()
            super.show(manager, tag)
        } catch (_: Exception) {
        }
    }

}
