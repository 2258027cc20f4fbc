/*
 * Suffix test on a string. The result is receiver.endsWith with the decoded suffix, honoring
 * ignoreCase, and the suffix is decoded again on every call.
 */
package checks

import app.text.StringDecoder

object DeviceChecks {

    /**
     * [text] ends with the suffix held as the hidden string ([suffixCipher], [suffixKey]), in the argument order the
     * file opener writes: the checked text with the hidden name it is checked under, then the suffix with the text
     * again, then the case rule; the last two are the default-argument mask and marker, which change nothing.
     */
    fun endsWith(
        nameCipher: String,
        nameKey: String,
        text: String,
        suffixCipher: String,
        suffixKey: String,
        receiver: String,
        ignoreCase: Boolean,
        mask: Int,
        marker: Any?
    ): Boolean = receiver.endsWith(StringDecoder.decode(suffixCipher, suffixKey), ignoreCase)
}
