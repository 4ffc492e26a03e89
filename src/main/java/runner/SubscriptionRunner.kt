package runner

import kotlinx.coroutines.CoroutineScope

/**
 * Adapts a subscription to the block form that runBlocking takes.
 */
class SubscriptionRunner(private val subscription: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        subscription()
    }
}
