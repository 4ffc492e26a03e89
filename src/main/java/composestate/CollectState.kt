/*
 * Bridges an MVI store into Compose: state becomes Compose State and side effects go to a
 * callback, both collected only while the lifecycle is at least the given state.
 */
package composestate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.StoreOwner

/**
 * The store's state as Compose state, collected while the screen is at least [lifecycleState].
 */
@Composable
fun <S, SE> StoreOwner<S, SE>.collectState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> {
    val stateFlow = store.state
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // remember keeps the lifecycle-aware flow across recompositions and rebuilds it only when the
    // flow, the lifecycle or the target state changes.
    val flow = remember(stateFlow, lifecycle, lifecycleState) { stateFlow.flowWithLifecycle(lifecycle, lifecycleState) }
    return flow.collectAsState(stateFlow.value)
}

/**
 * Hands each side effect to [sideEffect] while the screen is at least [lifecycleState].
 */
@Composable
fun <S, SE> StoreOwner<S, SE>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (SE) -> Unit,
) {
    val sideEffects = store.sideEffects
    // rememberUpdatedState lets a new lambda take effect without restarting the LaunchedEffect and
    // its collection.
    val handler by rememberUpdatedState(sideEffect)
    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(sideEffects, lifecycleOwner) {
        // repeatOnLifecycle cancels collection when the lifecycle drops below the state and starts
        // it again when it comes back.
        lifecycleOwner.lifecycle.repeatOnLifecycle(lifecycleState) {
            sideEffects.collect { handler(it) }
        }
    }
}
