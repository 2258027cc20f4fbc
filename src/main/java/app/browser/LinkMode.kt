package app.browser

import app.text.StringDecoder

object LinkMode {

    const val MODE_WEB_VIEW = 0
    const val MODE_IGNORE = 1
    const val MODE_EXTERNAL = 2

    @JvmField val LOG_TAG = StringDecoder.decode("", "")
    @JvmField val KEY_ONE = StringDecoder.decode("", "")
    @JvmField val KEY_TWO = StringDecoder.decode("", "")
    @JvmField val KEY_THREE = StringDecoder.decode("", "")
    @JvmField val KEY_FOUR = StringDecoder.decode("", "")
    @JvmField val KEY_FIVE = StringDecoder.decode("", "")
    @JvmField val KEY_SIX = StringDecoder.decode("", "")
}
