package app.remoteconfig

interface ResultCallback<T> {

    fun onResult(t: T)
}
