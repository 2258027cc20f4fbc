package app.webpage

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.browser.WebPageListener
import app.imageloader.GlideImageLoader
import com.luck.picture.lib.PictureSelector as MediaSelector
import com.luck.picture.lib.PictureSelectionModel as SelectionModel
import com.luck.picture.lib.interfaces.OnResultCallbackListener as ResultViewModel
import android.webkit.WebChromeClient as BaseWebChromeClient
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia

/**
 * Web 文件选择回调处理器
 * <p>
 * 作用: 拦截页面文件选择请求, 调用图片选择器
 */
class WebChromeHandler(
    @JvmField val listener: WebPageListener? = null,
    @JvmField val activity: FragmentActivity
) : BaseWebChromeClient() {

    /**
     * 处理页面标题变化, 通知监听器
     */
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        listener?.onTitleReceived(title)
    }

    /**
     * 处理页面文件上传请求, 打开图片选择器
     *
     * @param webView           页面 WebView
     * @param filePathCallback  文件选择结果回调
     * @param fileChooserParams 选择器参数 (类型/标题)
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ): Boolean {
        // 获取图片选择器实例, 配置图片加载器与回调
        val selector = MediaSelector.create(activity)
        val model = SelectionModel(selector, 1)
        PictureSelectionConfig.DoDooo6544o = GlideImageLoader()
        val callback = FileChooserCallback(filePathCallback)
        val singleModel = model.maxSelectNum(1) // 只选一张
        singleModel.config.Ci8Ciiii382 = false
        singleModel.forResult(callback)
        return true
    }

    /**
     * 图片选择结果回调, 取第一张选中图片
     */
    private class FileChooserCallback(
        private val callback: ValueCallback<Array<Uri>>?
    ) : ResultViewModel<LocalMedia> {

        override fun onResult(result: ArrayList<LocalMedia>?) {
            if (result == null) return
            // 取第一张选中图片, 转换为 Uri 回传给 WebView
            val media = result[0] ?: return
            callback?.onReceiveValue(
                arrayOf(Uri.parse(media.C3Cqq341qqq()))
            )
        }

        override fun onCancel() {
            callback?.onReceiveValue(null)
        }
    }
}
