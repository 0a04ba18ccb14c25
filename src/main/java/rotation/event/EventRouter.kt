package rotation.event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This singleton maintains the [updates] flow of [rotation.event.RouterEvent]s and allows for
 * observing and notifying specific events.
 */
object EventRouter {
    /**
     * Shared flow without replay: each event reaches every collector subscribed when it is sent,
     * and an event sent while none is subscribed is dropped. A collector still busy with an earlier
     * event gets only the latest, so it never holds the others back.
     */
    val updates = MutableSharedFlow<RouterEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    fun notifyUpdate() {
        // Launched so callers never block.
        GlobalScope.launch {
            updates.emit(RouterEvent.EVENT_UPDATE)
        }
    }

    /** The observer under the names the start screen and the older main screen use. */
    @Suppress("FunctionName")
    fun EventObserver(event: RouterEvent) = ChannelEventObserver(event)
    fun create() = ChannelEventObserver(RouterEvent.EVENT_UPDATE)

    class ChannelEventObserver(val event: RouterEvent) : EventObserver {
        private var job: Job? = null

        private class CallbackEmitter(private val callback: () -> Unit) : FlowCollector<RouterEvent> {
            /**
             * Runs the callback on the main thread so that UI updates can be performed
             * directly.
             */
            override suspend fun emit(value: RouterEvent) {
                withContext(Dispatchers.Main) {
                    callback()
                }
            }
        }

        override fun subscribe(callback: () -> Unit) {
            // Cancels any earlier collection so one observer never runs two callbacks.
            job?.cancel()
            job = GlobalScope.launch {
                updates
                    .collect(EventFilterCollector(CallbackEmitter(callback), this@ChannelEventObserver))
            }
        }

        override fun unsubscribe() {
            job?.cancel()
            job = null
        }

        fun observe(callback: () -> Unit) = subscribe(callback)
        fun release() = unsubscribe()
    }
}
