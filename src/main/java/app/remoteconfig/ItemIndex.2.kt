package app.remoteconfig

import strings.StringDecoder

data class ItemIndex(val index: Int) {
    override fun toString() = buildString {
        append(StringDecoder.decode("", ""));
        append(index); append(')')
    }

}
