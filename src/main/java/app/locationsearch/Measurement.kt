package app.locationsearch

import app.text.StringDecoder

data class Measurement(val desc: String, val unit: String) {

    override fun equals(other: Any?) =
        if (this === other) true
        else other is Measurement
            && desc == other.desc
            && unit == other.unit

    override fun hashCode() = desc.hashCode() * 31 + unit.hashCode()

    override fun toString() = StringBuilder()
        .append(StringDecoder.decode("", ""))
        .append(desc)
        .append(StringDecoder.decode("", ""))
        .append(unit)
        .append(')')
        .toString()

}
