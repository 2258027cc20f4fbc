package app.account

interface FunctionCallback {
    fun onFunction(functionCode: Int)
}
