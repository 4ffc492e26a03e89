/*
 * Counts active subscribers and publishes Subscribed or Unsubscribed through a StateFlow, delaying
 * the switch to Unsubscribed by stopTimeoutMillis. Both subscribe and unsubscribe run under one
 * Mutex, change a volatile counter through a field updater, and cancel or start a single pending
 * stop job that is held in another field.
 */
package app.flow.subscription

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Suppress("EXPERIMENTAL_API_USAGE")
public class SubscribedCounter internal constructor(private val scope: CoroutineScope, private val stopTimeoutMillis: Long) : SubscriptionController {


    private val subscribedState: MutableStateFlow<SubscriptionState> = MutableStateFlow(SubscriptionState.Unsubscribed)

    private val subscribedFlow: StateFlow<SubscriptionState> = subscribedState.asStateFlow()

    override val state: StateFlow<SubscriptionState>
        get() = subscribedFlow


    private val mutex = Mutex()


    /**
     * An arriving subscriber cancels any pending stop job, so a collector that returns within the
     * timeout keeps the state Subscribed with no flip in between.
     */
    override suspend fun subscribe() {
        mutex.withLock {
            SUBSCRIBER_COUNT_UPDATER.incrementAndGet(this)

            PENDING_JOB_UPDATER.getAndSet(this, null)?.cancel()
            subscribedState.value = SubscriptionState.Subscribed
        }
    }

    override suspend fun unsubscribe() {
        mutex.withLock {
            // getAndUpdate returns the count from before the decrement, so 1 means this call
            // brought it to 0; the clamp keeps an extra unsubscribe at 0, and that call starts no
            // job.
            val count = SUBSCRIBER_COUNT_UPDATER.getAndUpdate(this) { if (it > 0) it - 1 else 0 }
            if (count == 1) {
                PENDING_JOB_UPDATER.getAndSet(
                    this,
                    scope.launch {
                        delay(stopTimeoutMillis)
                        mutex.withLock {
                            // This is rechecked under the mutex, so with a 5000 ms timeout, a
                            // subscriber that arrives at 2000 ms keeps the state from turning
                            // Unsubscribed.
                            if (SUBSCRIBER_COUNT_UPDATER.get(this@SubscribedCounter) == 0) {
                                subscribedState.value = SubscriptionState.Unsubscribed
                            }
                        }
                    }
                )?.cancel()
            }
        }
    }


    // Subscriber count; the field updater looks this field up by its name.
    @Volatile
    private var e = 0


    // Pending delayed stop job; the field updater looks this field up by its name.
    @Volatile
    private var g: Job? = null

    internal companion object {

        private val SUBSCRIBER_COUNT_UPDATER = AtomicIntegerFieldUpdater.newUpdater(
            SubscribedCounter::class.java,
            "e"
        )

        private val PENDING_JOB_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            SubscribedCounter::class.java,
            Job::class.java,
            "g"
        )
    }
}
