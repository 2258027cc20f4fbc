package app.dialog

// 数据封装类
class NoviceState(
    val isNovice: Boolean,
)
