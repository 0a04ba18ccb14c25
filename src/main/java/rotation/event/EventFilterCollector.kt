package rotation.event

import kotlinx.coroutines.flow.FlowCollector

/**
 * This mechanism filters events received by the EventRouter for the current
 * event which our ChannelEventObserver needs to care about.
 */
class EventFilterCollector(
    private val upstream: FlowCollector<RouterEvent>,
    private val observer: EventRouter.ChannelEventObserver
) : FlowCollector<RouterEvent> {
    /**
     * Events that don't match are dropped here, for this observer only.
     */
    override suspend fun emit(value: RouterEvent) {
        if (value == observer.event) {
            upstream.emit(value)
        }
    }
}
