package app.mvi.store

import app.flow.subscription.RefCountFlow
import app.flow.subscription.RefCountStateFlow
import app.flow.subscription.SubscribedCounter
import app.mvi.MviStore
import app.mvi.StoreConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import orbit.syntax.Action
import orbit.syntax.Event
import app.ui.mvi.MviStore as StoreContext

/**
 * The store itself: state in a StateFlow, side effects in a Channel (each one reaches exactly one
 * collector), events launched in [scope], reductions one at a time. Collectors of [state] and
 * [sideEffects] are counted, which is what repeatOnSubscription follows.
 */
class StoreContainer<S, SE>(
    private val initialState: S,
    private val scope: CoroutineScope,
    private val config: StoreConfig<S>,
) : MviStore<S, SE> {

    private val internalState = MutableStateFlow(initialState)
    private val sideEffectChannel = Channel<SE>(Channel.UNLIMITED)
    private val subscribedCounter = SubscribedCounter(scope, 100L)
    private val reduceMutex = Mutex()
    private val created = AtomicBoolean(false)

    private val context = StoreContext<S, SE>(
        config.settings,
        { sideEffectChannel.send(it) },
        { internalState.value },
        { reducer ->
            reduceMutex.withLock {
                internalState.value = reducer(internalState.value)
                config.stateListener?.invoke(internalState.value)
            }
        },
        subscribedCounter,
    )

    private val stateFlow = RefCountStateFlow(internalState, subscribedCounter)
    private val sideEffectFlow = RefCountFlow(sideEffectChannel.receiveAsFlow(), subscribedCounter)

    // onCreate runs on first use, not in the constructor, so an owner that builds the store in
    // its own constructor is complete by the time the callback reaches it.
    override val state: StateFlow<S>
        get() = stateFlow.also { runOnCreate() }

    override val sideEffects: Flow<SE>
        get() = sideEffectFlow.also { runOnCreate() }

    override suspend fun handleEvent(event: Event<S, SE>) {
        runOnCreate()
        scope.launch { event.invoke(context) }
    }

    override suspend fun handleAction(action: Action<S, SE>) {
        runOnCreate()
        action.invoke(context)
    }

    private fun runOnCreate() {
        if (created.compareAndSet(false, true)) config.onCreate?.invoke(initialState)
    }
}
