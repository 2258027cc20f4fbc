package app.locationsearch

import app.text.StringDecoder

class PingUiUpdate(
   private val dialog: LocationSearchDialog,
   private val pingTest: Pinger
) {

   fun run() {
      val latencyValue = dialog.binding.pingValue
      val latencyUnit = dialog.binding.pingUnit
      val progressBar = dialog.binding.pingProgress
      val formattedSpeed = dialog.distanceFormat.format(pingTest.averageLatency)
      val unit = StringDecoder.decode("", "")
      dialog.updateTexts(latencyValue, latencyUnit, progressBar, formattedSpeed, unit)
   }
}
