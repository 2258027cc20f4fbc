package app.locationsearch

import app.text.StringDecoder

class PingResultUiUpdate(
   private val dialog: LocationSearchDialog,
   private val avgRtt: Double
) {

   fun run() {
      dialog.speedText = LocationSearchDialog.getDistanceFormat(dialog).format(avgRtt).toString()
      val latencyValue = dialog.binding.pingValue
      val latencyUnit = dialog.binding.pingUnit
      val progressBar = dialog.binding.pingProgress
      val formattedSpeed = dialog.speedText
      val unit = StringDecoder.decode("", "")
      dialog.updateTexts(latencyValue, latencyUnit, progressBar, formattedSpeed, unit)
      dialog.startSearch()
   }
}
