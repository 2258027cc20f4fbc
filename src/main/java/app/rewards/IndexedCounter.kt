package app.rewards

interface IndexedCounter {
    fun countAt(index: Int): Int
}
