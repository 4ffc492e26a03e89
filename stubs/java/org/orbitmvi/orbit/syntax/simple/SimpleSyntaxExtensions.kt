// Stand-in for the Orbit MVI library (org.orbit-mvi, not served): the simple syntax over the app's
// own store machinery in orbit.syntax.
package org.orbitmvi.orbit.syntax.simple

import app.mvi.StoreOwner
import kotlinx.coroutines.CoroutineScope
import orbit.syntax.ReduceScope
import orbit.syntax.StoreScope
import orbit.syntax.collectIn
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect as storePostSideEffect
import orbit.syntax.reduce as storeReduce
import orbit.syntax.repeatOnSubscription as storeRepeatOnSubscription

typealias SimpleSyntax<S, SE> = StoreScope<S, SE>

typealias SimpleContext<S> = ReduceScope<S>

/** Launches [transformer] in the store's scope. */
fun <S : Any, SE : Any> StoreOwner<S, SE>.intent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit) =
    collectLatestIn(transformer)

/** Runs [transformer] to its end on the calling thread. */
fun <S : Any, SE : Any> StoreOwner<S, SE>.blockingIntent(transformer: suspend SimpleSyntax<S, SE>.() -> Unit) =
    collectIn(transformer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.reduce(reducer: SimpleContext<S>.() -> S) =
    storeReduce(reducer)

suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.postSideEffect(sideEffect: SE) =
    storePostSideEffect(sideEffect)

/** Runs [block] while the store has subscribers (a screen observing it), cancelling it otherwise. */
suspend fun <S : Any, SE : Any> SimpleSyntax<S, SE>.repeatOnSubscription(block: suspend CoroutineScope.() -> Unit) =
    storeRepeatOnSubscription(block)
