/*
 * Caches one object per Class in a concurrent map, so repeated lookups of a class return the same
 * instance.
 */
package eventbus

import java.lang.reflect.Modifier
import java.util.concurrent.ConcurrentHashMap

/**
 * Hands out the app-wide instance of a class (the [EventBus] above all): a Kotlin object's own instance, else
 * one made by the class's no-argument constructor on first request.
 */
object ServiceLocator {

    private val services = ConcurrentHashMap<Class<*>, Any>()

    val instance: ServiceLocator
        get() = this

    @JvmName("obtainInstance")
    fun getInstance(): ServiceLocator = this

    @JvmStatic
    operator fun <T : Any> get(cls: Class<T>): T = cls.cast(services.getOrPut(cls) { create(cls) })

    inline fun <reified T : Any> get(): T = get(T::class.java)

    fun <T : Any> getViewModel(cls: Class<T>): T = get(cls)

    fun <T : Any> getService(cls: Class<T>): T = get(cls)

    private fun create(cls: Class<*>): Any {
        // A Kotlin object compiles to a class with a static INSTANCE field of its own type, read
        // here with get(null); other classes need an accessible no-argument constructor, or
        // getDeclaredConstructor or newInstance throws.
        val objectInstance = cls.declaredFields.firstOrNull {
            it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) && it.type == cls
        }
        return objectInstance?.get(null) ?: cls.getDeclaredConstructor().newInstance()
    }
}
