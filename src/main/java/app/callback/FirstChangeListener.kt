package app.callback

interface FirstChangeListener {
    fun onFirstChanged(isFirst: Boolean)
}
