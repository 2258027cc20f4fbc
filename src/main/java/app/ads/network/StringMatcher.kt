/*
 * Tests two encoded fragments, both decoded through StringDecoder: one must be a prefix of text,
 * and the other must occur in the separate partText. Both tests honour ignoreCase.
 */
package app.ads.network

import app.text.StringDecoder

/**
 * Whether a text fits a hidden pattern: it starts with the first hidden string and holds the second. The caller
 * passes [mask] and [marker] in the form of a call with default arguments; they change nothing.
 */
object StringMatcher {

    fun matches(
        prefixCipher: String?,
        prefixKey: String?,
        text: String,
        partCipher: String?,
        partKey: String?,
        partText: String,
        ignoreCase: Boolean,
        mask: Int,
        marker: Any?
    ): Boolean {
        // Because && short-circuits, the second fragment is decoded only when the prefix matches.
        return text.startsWith(StringDecoder.decode(prefixCipher, prefixKey), ignoreCase) &&
            partText.contains(StringDecoder.decode(partCipher, partKey), ignoreCase)
    }
}
