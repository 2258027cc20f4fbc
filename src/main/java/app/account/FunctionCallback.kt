package app.account

interface FunctionCallback {
    fun onFunctionClick(functionCode: Int)
}
