package app.random

import Tracking.Logger
import app.text.StringDecoder

fun log(content: String) {
  Logger.instance.getAdLogger(StringDecoder.decode("", "")).log(content)
}
