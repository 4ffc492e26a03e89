/*
 * Pairs an identity store with an event queue; the companion keeps a lock and a string-keyed
 * registry of instances.
 */
package analytics.core

internal class Analytics private constructor(
) {
    val identityStore = IdentityStore()
    val eventQueue = EventQueue()

    companion object {

        private val lock = Any()
        private val registry = LinkedHashMap<String, Analytics>()
    }

}
