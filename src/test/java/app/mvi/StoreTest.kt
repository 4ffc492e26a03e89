/*
 * Tests stores made by createStore on a scope: an initial state, a config block with its onCreate
 * hook, and an optional error handler. Intents run through the collectIn and collectLatestIn
 * extensions, which need a StoreOwner. The shared scope runs on Dispatchers.Default and is
 * cancelled after each test, so store coroutines do not outlive it.
 */
package app.mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import orbit.syntax.collectIn
import orbit.syntax.collectLatestIn
import orbit.syntax.postSideEffect
import orbit.syntax.reduce
import orbit.syntax.repeatOnSubscription
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreTest {
    /**
     * With SupervisorJob, a failing child does not cancel the scope for the other coroutines in
     * the test.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun tearDown() = scope.cancel()

    /**
     * Wraps a store so the StoreOwner extension functions can be called on it.
     */
    private fun owner(store: MviStore<Int, String>) = object : StoreOwner<Int, String> {
        override val store = store
    }

    @Test
    fun reducesPostsOnceAndRunsOnCreateLazily() = runBlocking {
        var created = 0
        val store = scope.createStore<Int, String>(1, { config.onCreate = { created++ } }, null)
        // onCreate does not run when the store is created; by the last assertion it has run
        // exactly once, after the first intent.
        assertEquals(0, created)
        owner(store).collectIn { reduce { state + 1 }; postSideEffect("done") }
        assertEquals(2, store.state.value)
        // The one-second timeout makes a side effect that never comes fail the test instead of
        // hanging it.
        assertEquals("done", withTimeout(1000) { store.sideEffects.first() })
        assertEquals(1, created)
    }

    @Test
    fun errorHandlerGetsIntentFailures() {
        val errors = mutableListOf<Throwable>()
        val store = scope.createStore<Int, String>(0, {}, { errors += it })
        owner(store).collectIn { error("boom") }
        // single() also fails if the handler got more than one error.
        assertEquals("boom", errors.single().message)
    }

    @Test
    fun repeatOnSubscriptionFollowsCollectors() = runBlocking {
        var runs = 0
        val store = scope.createStore<Int, String>(0, {}, null)
        owner(store).collectLatestIn { repeatOnSubscription { runs++ } }
        delay(200)
        // With no collector on state, the repeatOnSubscription block has not run after 200 ms.
        assertEquals(0, runs)
        // Each round subscribes, waits until runs passes the round number, then unsubscribes. The
        // 300 ms pause lets the next collector count as a new subscription, so two rounds give
        // exactly 2.
        repeat(2) { round ->
            val collector = scope.launch { store.state.collect {} }
            withTimeout(1000) { while (runs == round) delay(10) }
            collector.cancel()
            delay(300)
        }
        assertEquals(2, runs)
    }
}
