/*
 * Wraps a description in a SpannableString and colors matched keywords with a ForegroundColorSpan.
 * Both functions always return a new SpannableString, which stays uncolored when there is nothing
 * to match.
 */
package app.permission

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

/**
 * keyword highlighter
 *
 */
object KeywordHighlighter {

    /**
     * e.g. desc is "你好，世界~"
     * search keyword "你好"
     */
    fun highlightKey(desc: String, key: String, textColor: Int): SpannableString {
        return if (!TextUtils.isEmpty(key)) {
            val stringBuilder = SpannableString(desc)
            val span = ForegroundColorSpan(textColor)
            // Only the first occurrence is colored: for desc "abcab" and key "ab", the span covers
            // 0 to 2 and the second match stays plain.
            val start = stringBuilder.indexOf(key)
            if (start >= 0) {
                stringBuilder.setSpan(span, start, stringBuilder.indexOf(key) + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            stringBuilder
        } else {
            SpannableString(desc)
        }
    }


    /**
     * e.g. desc is "你好，世界"
     * search keywords ["你好"，“世界”]
     */
    fun highlightKeys(desc: String, keys: List<String>?, textColor: Int): SpannableString {
        return if (keys != null) {
            val stringBuilder = SpannableString(desc)
            for (key in keys) {
                // Each key needs a fresh span, because setting the same span object again would
                // move it rather than add a second one.
                val span = ForegroundColorSpan(textColor)
                val start = stringBuilder.indexOf(key)
                if (start >= 0) {
                    stringBuilder.setSpan(span, start, stringBuilder.indexOf(key) + key.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
            }
            stringBuilder
        } else {
            SpannableString(desc)
        }
    }

}
