package app.flop

interface IndexSelectedListener {
    fun onIndexSelected(index: Int)
}
