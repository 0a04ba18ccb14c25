package rotation.event

/**
 * Events carried on EventRouter's channel; each observer filters for one value.
 */
enum class RouterEvent {
    EVENT_UPDATE
}
