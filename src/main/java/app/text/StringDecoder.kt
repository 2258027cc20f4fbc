/*
 * decode ignores key and returns cipher, or an empty string for null; decrypt and
 * decodeStringTable both end in decode.
 */
package app.text

/**
 * The app's hidden-string table. Its texts stay hidden in this build: decoding hands back the text it is given,
 * so no plain text is recovered from it.
 */
object StringDecoder {
    @JvmStatic
    fun decode(cipher: String?, key: String?): String = cipher.orEmpty()

    @JvmStatic
    fun decrypt(cipher: String?, key: String?): String = decode(cipher, key)
}

fun String.decodeStringTable(key: String?): String = StringDecoder.decode(this, key)
