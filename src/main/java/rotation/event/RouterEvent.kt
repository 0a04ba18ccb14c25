package rotation.event

/**
 * Events carried on EventRouter's updates flow; each observer filters for one value.
 */
enum class RouterEvent {
    EVENT_UPDATE
}
