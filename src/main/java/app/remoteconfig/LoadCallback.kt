package app.remoteconfig

interface LoadCallback<T> {

    fun onSuccess(data: T? = null)

    fun fail()
}
