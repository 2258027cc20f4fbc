package ads.anythink

/**
 * 广告卡片封装类。
 * @param netType 网络类型
 * @param title 标题
 * @param description 描述
 * @param coverUrl 封面大图地址
 * @param iconUrl 小 Icon 地址
 * @param choiceIconUrl Choice Icon 地址（可能为空）
 * @param from 来源（可能为空）
 * @param call2Action 引导按钮文案（可能为空）
 */
data class PromoCard(
    val netType: Int,
    val title: String,
    val description: String,
    val coverUrl: String,
    val iconUrl: String,
    val choiceIconUrl: String?,
    val from: String?,
    val call2Action: String?
)
