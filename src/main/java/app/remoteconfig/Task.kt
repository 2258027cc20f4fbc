package app.remoteconfig

interface Task {

    fun run()
}
