/*
 * Two kinds of step build the text: the cipher overloads append a value plus a decoded label and
 * return the builder for chaining, and the Char overloads append the last value plus the end
 * character and return the finished String. create starts a builder with its first text, and each
 * named variant calls one of the two.
 */
package app.ad.express

import app.text.StringDecoder

/**
 * Builds the toString texts of the models: each field's value is followed by the decoded label
 * of the next field, and the last value by the closing character.
 */
object ToStringBuilders {
    /**
     * A null value is appended as the text null, as StringBuilder does.
     */
    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, cipher: String?, key: String?): StringBuilder =
        builder.append(value).append(StringDecoder.decode(cipher, key))

    @JvmStatic
    fun appendField(builder: StringBuilder, value: Any?, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    @JvmStatic
    fun appendFieldTo(builder: StringBuilder, value: Any?, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    @JvmStatic
    fun appendIntField(builder: StringBuilder, value: Int, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    @JvmStatic
    fun appendWithLabel(builder: StringBuilder, value: Any?, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    @JvmStatic
    fun appendWithDecodedSuffix(builder: StringBuilder, value: Any?, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    @JvmStatic
    fun appendDecoded(builder: StringBuilder, value: Any?, cipher: String?, key: String?) =
        append(builder, value, cipher, key)

    /**
     * Example: a builder holding "a=1, b=" with value 2 and end ')' returns "a=1, b=2)".
     */
    @JvmStatic
    fun append(builder: StringBuilder, value: Any?, end: Char): String =
        builder.append(value).append(end).toString()

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun close(builder: StringBuilder, value: Any?, end: Char): String = append(builder, value, end)

    @JvmStatic
    fun create(value: Any?): StringBuilder = StringBuilder().append(value)
}
