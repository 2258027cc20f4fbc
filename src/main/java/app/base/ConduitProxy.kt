/*
 * Wraps a GatherConduit in a java.lang.reflect.Proxy, so callers hold an Initializer whose calls
 * are all forwarded by reflection to that one object, which is created once and only on first use.
 */
package app.base

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy

/**
 * 中介代理
 */
class ConduitProxy(private val appConduit: Initializer) : InvocationHandler {

    fun createProxy(): Any =
        Proxy.newProxyInstance(
            appConduit.javaClass.classLoader,
            appConduit.javaClass.interfaces,
            this
        )

    override fun invoke(proxy: Any?, method: Method?, args: Array<Any?>?): Any? {
        // Null args, as for a method with no arguments, become an empty array for the spread.
        return method?.invoke(appConduit, *(args ?: emptyArray()))
    }


    companion object {

        private val lazyInstance: Lazy<Initializer> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ConduitProxy(GatherConduit()).createProxy() as Initializer }

        /**
         * Returns the same proxy on every call.
         */
        fun getInstance(): Initializer = lazyInstance.value

        fun getLazyInstance(): Lazy<Initializer> = lazyInstance

        fun getAppConduit() = getInstance()

        fun getProxyInstance(conduitProxy: ConduitProxy) = conduitProxy.createProxy()


        @JvmStatic
        fun preload() {
        }
    }
}
