package orbit.syntax

import app.flow.subscription.SubscriptionState
import app.mvi.StoreOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import runner.SubscriptionRunner

/**
 * Wraps [collector] in a [CollectInSubscription] and runs it with [runBlocking].
 *
 * @param collector The suspendable callback handed to the subscription.
 */
public fun <S : Any, SE : Any> StoreOwner<S, SE>.collectIn(
    collector: suspend StoreScope<S, SE>.() -> Unit,
) {
    val subscription = CollectInSubscription(this, true, collector)
    // runBlocking holds the calling thread until the subscription finishes, so this returns only
    // after the collector is done.
    runBlocking(block = SubscriptionRunner(subscription))
}

/**
 * Wraps [collector] in a [CollectLatestInSubscription] and runs it with [runBlocking].
 *
 * @param collector The suspendable callback handed to the subscription.
 */
public fun <S : Any, SE : Any> StoreOwner<S, SE>.collectLatestIn(
    collector: suspend StoreScope<S, SE>.() -> Unit,
) {
    val subscription = CollectLatestInSubscription(this, true, collector)
    // The store only queues the block in its scope, so runBlocking returns right away.
    runBlocking(block = SubscriptionRunner(subscription))
}

/**
 * Posts a side effect through the store's side effect handler.
 *
 * @param sideEffect The side effect to be posted.
 */
public suspend fun <S : Any, SE : Any> StoreScope<S, SE>.postSideEffect(sideEffect: SE) {
    container.effectHandler.invoke(sideEffect)
}

/**
 * Hands a reduce operation to the store's reduce handler.
 *
 * @param reducer Builds the new state from a [ReduceScope] holding the current one.
 */
public suspend fun <S : Any, SE : Any> StoreScope<S, SE>.reduce(reducer: ReduceScope<S>.() -> S) {
    // The handler supplies the state to reduce from; the reducer sees it only through a fresh
    // ReduceScope.
    container.dispatch.invoke { reducerState -> ReduceScope(reducerState).reducer() }
}

/**
 * Runs [block] each time the subscription state becomes [SubscriptionState.Subscribed].
 * A new state value cancels the [block] started for the previous one.
 */
public suspend fun <S : Any, SE : Any> StoreScope<S, SE>.repeatOnSubscription(
    block: suspend CoroutineScope.() -> Unit,
) {
    // coroutineScope keeps this call suspended until the launched collection ends, as long as the
    // subscription flow runs.
    coroutineScope {
        launch {
            container.coroutineScope.state.collectLatest {
                // Any other state still cancels a running block, since collectLatest restarts on
                // every emission.
                if (it == SubscriptionState.Subscribed) {
                    block(this)
                }
            }
        }
    }
}
