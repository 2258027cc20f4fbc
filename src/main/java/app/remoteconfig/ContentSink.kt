package app.remoteconfig

interface ContentSink {

    fun display(content: String? = null)
}
