package rotation.event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This singleton maintains a channel for [rotation.event.RouterEvent]s and allows for
 * observing and notifying specific events.
 */
object EventRouter {
    /**
     * Unbuffered channel: each send suspends until a collector receives it, and each event reaches
     * only one collector.
     */
    val channel = Channel<RouterEvent>()
    fun notifyUpdate() {
        // Launched so callers never block; with no collector, this coroutine stays suspended until
        // one subscribes.
        GlobalScope.launch {
            channel.send(RouterEvent.EVENT_UPDATE)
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
                channel
                    .receiveAsFlow()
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
