package app.remoteconfig

import provider.ContextHolder

object ConfigTextLookup {
    const val MAX_CONFIG_ID = 10000

    fun lookupText(configId: Int): String {
        val string = ContextHolder.lazy.requireContext().getString(configId)
        return string
    }
}
