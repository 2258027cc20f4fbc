/*
 * Passes decode and decrypt unchanged to StringDecoder and also exposes that object as a property,
 * for callers that reach it through this name.
 */
package app.text

/** The decoder's other name at many callers; it hands on to [app.text.StringDecoder]. */
object ObfuscatedStrings {
    val StringDecoder = app.text.StringDecoder

    fun decode(cipher: String?, key: String?): String = StringDecoder.decode(cipher, key)

    fun decrypt(cipher: String?, key: String?): String = StringDecoder.decrypt(cipher, key)

    /** The user-info address is a hidden string too, so it stays empty. */
    fun getText_user_info_post_url(): String = ""
}
