package app.browser

/**
 * Hears what a web page does: its load starting, its title, its load finishing, and a failure to open a link.
 */
interface WebPageListener {

    fun onError(e: Exception)

    fun onPageStarted(url: String?)

    fun onTitleReceived(title: String?)

    fun onPageFinished(url: String?)
}
