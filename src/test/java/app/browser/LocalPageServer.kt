/*
 * Wraps the JDK's built-in HTTP server. start() binds it to the loopback address on a free port
 * and answers every path from PAGES. url() builds addresses on that port, and linkIn() fetches a
 * page to resolve its first link. The server runs until stop() is called.
 */
package app.browser

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URL

/**
 * Pages for the browser tests and the README's example, served on this machine (127.0.0.1, a free port): a first
 * page with a link to a second one.
 */
class LocalPageServer private constructor(private val http: HttpServer) {

    /**
     * The port is the one the system chose when the server was bound to port 0.
     */
    fun url(path: String): String = "http://127.0.0.1:${http.address.port}/$path"

    /** Fetches [page] from the server, as a browser would, and gives the address its first link points to. */
    fun linkIn(page: String): String {
        val html = URL(page).readText()
        val href = Regex("href=\"([^\"]+)\"").find(html)?.groupValues?.get(1) ?: error("no link in $page")
        // The href is resolved against the page's address, so "next.html" in /index.html becomes
        // /next.html on the same port.
        return URL(URL(page), href).toString()
    }

    fun stop() = http.stop(0)

    companion object {
        val PAGES = mapOf(
            "/index.html" to "<html><head><title>First page</title></head>" +
                "<body><a href=\"next.html\">Next page</a></body></html>",
            "/next.html" to "<html><head><title>Second page</title></head><body>The end.</body></html>"
        )

        fun start(): LocalPageServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/") { exchange ->
                val page = PAGES[exchange.requestURI.path]?.toByteArray()
                exchange.responseHeaders.set("Content-Type", "text/html; charset=utf-8")
                // An unknown path gets 404 with length -1, which means no body; a known page is
                // sent with its exact byte length.
                exchange.sendResponseHeaders(if (page == null) 404 else 200, page?.size?.toLong() ?: -1)
                page?.let { exchange.responseBody.use { out -> out.write(it) } }
                exchange.close()
            }
            http.start()
            return LocalPageServer(http)
        }
    }
}
