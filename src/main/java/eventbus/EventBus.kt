/*
 * Routes values by string name through kotlinx SharedFlows, two per name: a sticky one that
 * replays the latest value and a plain one that replays nothing. postEvent emits every value into
 * both, and each observer collects the one it chose from inside its owner's lifecycleScope, so the
 * owner's state gates it and its destruction cancels it. Delayed posts wait on the bus's own
 * main-thread scope, which no lifecycle cancels.
 */
package eventbus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStateAtLeast
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The app-wide event bus: one flow per event name (callers name events after their payload class). An observer
 * gets the values posted while its owner is at least in the given state, until the owner is destroyed; a sticky
 * observer first gets the last value posted before it came.
 */
object EventBus {

    /**
     * Keyed by event name; a name gets its flow in each map on first use, by a poster or an
     * observer alike.
     */
    private val eventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val stickyEventFlows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val scope = MainScope()

    /**
     * getOrPut on a ConcurrentMap keeps only the first flow stored for a name, so racing posters
     * and observers still share one flow.
     */
    private fun flowOf(eventName: String, isSticky: Boolean): MutableSharedFlow<Any> =
        (if (isSticky) stickyEventFlows else eventFlows).getOrPut(eventName) {
            // Replay 1 hands a late sticky observer the last value; the unlimited extra buffer
            // means tryEmit never finds it full, so a slow observer never makes a post fail.
            MutableSharedFlow(replay = if (isSticky) 1 else 0, extraBufferCapacity = Int.MAX_VALUE)
        }

    fun <T> observeEvent(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ) {
        owner.lifecycleScope.launch {
            // whenStateAtLeast runs the block only while the lifecycle is at least minState and
            // cancels it at DESTROYED; collect on a SharedFlow never returns, so observation lasts
            // until then.
            owner.lifecycle.whenStateAtLeast(minState) {
                flowOf(eventName, isSticky).collect { value ->
                    @Suppress("UNCHECKED_CAST")
                    withContext(dispatcher) { onReceived(value as T) }
                }
            }
        }
    }

    /**
     * Forwards unchanged to observeEvent, as the string subscribe below does.
     */
    fun <T> observe(
        owner: LifecycleOwner,
        eventName: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean,
        onReceived: (T) -> Unit
    ) = observeEvent(owner, eventName, minState, dispatcher, isSticky, onReceived)

    fun <T> subscribe(
        lifecycleOwner: LifecycleOwner,
        eventType: String,
        minState: Lifecycle.State,
        dispatcher: CoroutineDispatcher,
        sticky: Boolean,
        onReceived: (T) -> Unit
    ) = observeEvent(lifecycleOwner, eventType, minState, dispatcher, sticky, onReceived)

    /** Observes the event named after the payload class [T]. */
    inline fun <reified T> subscribe(
        owner: LifecycleOwner,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        dispatcher: CoroutineDispatcher,
        isSticky: Boolean = false,
        noinline onReceived: (T) -> Unit
    ) = observeEvent(owner, T::class.java.name, minState, dispatcher, isSticky, onReceived)

    /** Posts [eventData] under [eventType], after [delayMillis] when that is above zero. */
    fun postEvent(eventType: String, eventData: Any, delayMillis: Long) {
        // A positive delay reposts with zero from the bus's own MainScope, e.g. a 500 ms post
        // waits there and then emits as postEvent(name, value, 0) would, even if the caller is
        // gone; zero or negative emits at once.
        if (delayMillis > 0) {
            scope.launch {
                delay(delayMillis)
                postEvent(eventType, eventData, 0L)
            }
            return
        }
        // Emitting to both lets one post reach current observers of either kind and stay stored
        // for sticky observers who come later.
        flowOf(eventType, false).tryEmit(eventData)
        flowOf(eventType, true).tryEmit(eventData)
    }

    /**
     * This and the six methods below forward unchanged to postEvent.
     */
    fun post(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun send(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun open(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun enqueue(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun register(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun schedule(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)

    fun postDelayed(eventName: String, value: Any, delayMillis: Long) = postEvent(eventName, value, delayMillis)
}

/** Observes, on the app-wide [EventBus], the event named after the payload class [T]. */
inline fun <reified T> observeEvent(
    owner: LifecycleOwner,
    lifecycle: Lifecycle.State,
    context: CoroutineDispatcher,
    isSticky: Boolean,
    noinline onReceived: (T) -> Unit
) = EventBus.observeEvent(owner, T::class.java.name, lifecycle, context, isSticky, onReceived)
