package ads.container

import app.ad.express.ToStringBuilders as StringFieldAppender
import app.text.StringDecoder
import app.ad.express.ToStringBuilders as IntFieldAppender

data class TagStyle(val name: String, val backgroundColor: Int){
    override fun toString(): String {
        val builder = StringBuilder()
        builder.append(StringDecoder.decode("",""))
        StringFieldAppender.append(builder, name, "HRlaV1pdUhMLQVtTcFZVCkAO\n","MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n")
        return IntFieldAppender.appendAndClose(builder, backgroundColor, ')')
    }
}
