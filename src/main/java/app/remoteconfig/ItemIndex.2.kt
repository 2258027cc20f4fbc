package app.remoteconfig

import app.text.StringDecoder

data class ItemIndex(val index: Int) {
    override fun toString() = buildString {
        append(StringDecoder.decode("", ""));
        append(index); append(')')
    }

}
