package app.webpage

import android.content.Context
import app.ads.manager.AdTrackerFacade
import app.ads.network.AdShowState
import app.ads.network.StringMatcher
import app.browser.BrowserActivity2
import app.text.StringDecoder
import com.app.mobile.ui.core.R

/**
 * 附加数据构造与页面打开调度
 * <p>
 * 作用: 构造附加的数据包, 并根据页面地址决定打开方式
 */
object ContentSigner {

    /** The setting (a system property) that names the page to open instead of R.string.page_url. */
    const val PAGE_URL_PROPERTY = "app.page.url"

    /** 解码得到的常量字符串 */
    @JvmField
    val encodedTag = StringDecoder.decode(
        "",
        ""
    )

    /**
     * 构造附加数据包
     * 初始化后将解码出的字符串片段与状态值拼接, 转为字节数组
     *
     * @return UTF-8 编码的字节数组
     */
    fun buildPayload(): ByteArray {
        AdTrackerFacade.config().init()
        val adState = AdShowState.state().toString()
        val sep1 = StringDecoder.decode("", "")
        val sep2 = StringDecoder.decode(
            "",
            ""
        )
        val sep3 = StringDecoder.decode("", "")
        val sep4 = StringDecoder.decode("", "")
        val prefix = StringDecoder.decode("", "")

        val payload = prefix + sep1 + sep3 + sep2 + sep4 + adState
        return payload.toByteArray(Charsets.UTF_8)
    }

    /**
     * 根据页面地址, 选择打开方式
     * 地址匹配时携带附加数据打开, 否则按常规方式打开
     *
     * @param context 调用上下文
     */
    fun launchPage(context: Context) {
        val pageUrl = System.getProperty(PAGE_URL_PROPERTY) ?: context.resources.getString(R.string.page_url)

        val urlMatches = StringMatcher.matches(
            "UlZWQlxOQU8WUUZYRktaAEEdVQdNYRJH1rGfMx1CRRNYV18YW0FqBwFRUVVSWlI6R0FeSw==\n",
            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
            pageUrl,
            "RUFbGEhHGwILWQ==\n",
            "MTk4Njk2NWFkNDU3Mzk5ZTIzMmI5MmY1NDE5YTMxMWE=\n",
            pageUrl,
            false,
            2,
            null
        )
        if (urlMatches) {
            BrowserActivity2.launcher.launch(context, pageUrl, byteArray = buildPayload())
        } else {
            BrowserActivity2.launcher.launch(context, pageUrl)
        }
    }
}
