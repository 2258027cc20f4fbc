package app.account

interface CancellationListener {
    fun onCancel()
}
