package app.locationsearch

import app.text.StringDecoder

class DownloadUiUpdate(
   private val dialog: LocationSearchDialog,
   private val downloadTest: DownloadTest
) {

   fun run() {
      val latencyValue = dialog.binding.downloadValue
      val latencyUnit = dialog.binding.downloadUnit
      val progressBar = dialog.binding.downloadProgress
      val formattedSpeed = dialog.distanceFormat.format(downloadTest.speed)
      val unit = StringDecoder.decode("", "")
      dialog.updateTexts(latencyValue, latencyUnit, progressBar, formattedSpeed, unit)
      if (!dialog.loadingFlag) {
         dialog.animateValue(dialog.lastSpeed, downloadTest.speed.toFloat(), 300L, null)
         dialog.lastSpeed = downloadTest.speed.toFloat()
      }
   }
}
