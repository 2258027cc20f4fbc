package app.ads.ui

interface FunctionClickListener {
    fun onFunctionClick(funcAlias: String)
}
