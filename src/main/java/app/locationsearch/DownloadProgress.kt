package app.locationsearch

import app.text.StringDecoder

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 显示下载进度
 */
fun showDownloadProgress(dialog: LocationSearchDialog, downloadTest: DownloadTest) {
    dialog.distanceText = dialog.getDistanceFormat().format(downloadTest.speed)
    dialog.updateTexts(
        dialog.binding.titleView,
        dialog.binding.valueView,
        dialog.binding.progressBar,
        dialog.distanceText,
        StringDecoder.decode("", "")
    )
    dialog.lifecycleScope.launch(Dispatchers.Main) { // 显式指定主线程
        dialog.animateValue(
            from = dialog.lastSpeed,
            to = 0f,
            duration = 200L,
            listener = HideAnimationListener(dialog)
        )
    }
}
