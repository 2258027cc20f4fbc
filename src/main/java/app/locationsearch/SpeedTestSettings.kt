/*
 * Resolves the download URL and the ping host from system properties, falling back to the app
 * server's base URL.
 */
package app.locationsearch

import http.HttpRequest
import java.net.URI

/**
 * Where the speed test and the ping screen go, always an address on this machine by default:
 * - the system property `app.speedtest.url` names the file the download test fetches (default: the base URL of the
 *   app's server, [HttpRequest.baseUrl]);
 * - the system property `app.ping.host` names the host pinged, "host" or "host:port" (default: the host of that URL).
 */
object SpeedTestSettings {
    const val DOWNLOAD_URL_PROPERTY = "app.speedtest.url"
    const val PING_HOST_PROPERTY = "app.ping.host"

    /**
     * System.getProperty gives null when the property is unset, which selects the fallback.
     */
    fun downloadUrl(): String = System.getProperty(DOWNLOAD_URL_PROPERTY) ?: HttpRequest.baseUrl()

    /**
     * URI.host keeps only the host, dropping scheme, port and path, while a property value is
     * returned as given, port included; an unparsable URL makes URI throw URISyntaxException.
     */
    fun pingHost(): String = System.getProperty(PING_HOST_PROPERTY) ?: URI(downloadUrl()).host
}
