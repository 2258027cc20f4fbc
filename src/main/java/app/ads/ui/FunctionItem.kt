package app.ads.ui

data class FunctionItem(
    val alias: String,
    val iconRes: Int,
    val adornRes: Int,
    val title: String,
    val desc: String,
    val bgColor: Int
)
