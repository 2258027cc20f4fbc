package provider

import android.content.Context
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode

class ContextHolder {
	private lateinit var context: Context

	fun setContext(context: Context) {
		this.context = context
	}
	fun getContext(): Context = requireContext()
	fun requireContext(): Context = context

	val requireContext: Context
		get() = context

	companion object {
		val lazyInstance: Lazy<ContextHolder> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ContextHolder() }
		fun getInstance(): ContextHolder = lazyInstance.value
		fun instance(): ContextHolder = lazyInstance.value

		val lazy: ContextHolder
			get() = lazyInstance.value

		val instance: ContextHolder
			@JvmName("instanceValue") get() = lazyInstance.value
	}
}
