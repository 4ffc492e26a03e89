// Stand-in for the Orbit MVI library (org.orbit-mvi, not served): Compose collection over the
// app's own composestate functions.
package org.orbitmvi.orbit.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import app.mvi.StoreOwner
import composestate.collectSideEffect as storeCollectSideEffect
import composestate.collectState

@Composable
fun <S, SE> StoreOwner<S, SE>.collectAsState(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
): State<S> = collectState(lifecycleState)

@Composable
fun <S, SE> StoreOwner<S, SE>.collectSideEffect(
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
    sideEffect: suspend (SE) -> Unit,
) = storeCollectSideEffect(lifecycleState, sideEffect)
