package app.ads.tracking

import android.app.Application
import app.remoteconfig.ResourceViewModel
import app.text.ObfuscatedStrings
import kotlinx.coroutines.flow.MutableStateFlow

class TaskListViewModel(application: Application) : ResourceViewModel(application) {
    val defaultTasks: List<String> by lazy {
        listOf(
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", ""),
            ObfuscatedStrings.decode("", "")
        )
    }

    val tasksState: MutableStateFlow<List<String>> = MutableStateFlow(defaultTasks)
}
