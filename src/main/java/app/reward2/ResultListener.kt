package app.reward2

interface ResultListener {
    fun onSuccess()
    fun onFailed()
}
