package analytics.core

import analytics.listener.AnalyticsListener2
import java.util.concurrent.ArrayBlockingQueue

/**
 * Queue of events that are handed to the listener once one is attached.
 */
internal class EventQueue {
    /**
     * Holds at most 512 events until a listener is set.
     */
    private val queue = ArrayBlockingQueue<AnalyticsEvent>(512)
    private val lock = Any()
    private var listener: ((AnalyticsEvent) -> Unit)? = null

    fun setListener(listener: AnalyticsListener2?) {
        val drain = mutableListOf<AnalyticsEvent>()
        synchronized(lock) {
            this.listener = listener
            queue.drainTo(drain)
        }
        // Events are delivered outside the lock, in queue order, so the listener runs without
        // holding it.
        for (event in drain) {
            listener!!(event)
        }
    }
}
