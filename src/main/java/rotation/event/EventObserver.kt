/*
 * Contract for starting a callback subscription and later ending it.
 */
package rotation.event

interface EventObserver {
    fun subscribe(callback: () -> Unit)
    fun unsubscribe()
}
