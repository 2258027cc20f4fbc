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

    // The browser's extras and the page's arguments that travel beside the one under the hidden key: hidden keys
    // are all "" in this build, so values under them would overwrite one another. Each key is its own name.
    const val EXTRA_NEED_INTERNAL = "EXTRA_NEED_INTERNAL"
    const val EXTRA_POST_DATA = "EXTRA_POST_DATA"
    const val EXTRA_LOAD_MODE = "EXTRA_LOAD_MODE"
    const val EXTRA_URL = "EXTRA_URL"
}
