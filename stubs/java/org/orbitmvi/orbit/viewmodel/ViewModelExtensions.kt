// Stand-in for the Orbit MVI library (org.orbit-mvi, not served): view model containers and
// lifecycle-bound observation over the app's own store machinery.
package org.orbitmvi.orbit.viewmodel

import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.mvi.StoreOwner
import kotlinx.coroutines.launch
import org.orbitmvi.orbit.Container
import storage.StoreFactory

/** A container host's container in viewModelScope, whose state survives in [savedStateHandle]. */
fun <O, S : Parcelable, SE : Any> O.container(
    initialState: S,
    savedStateHandle: SavedStateHandle,
    onCreate: ((S) -> Unit)? = null,
): Container<S, SE> where O : ViewModel, O : StoreOwner<S, SE> = StoreFactory.create(this, initialState, savedStateHandle, onCreate)

/** A container host's container in viewModelScope. */
fun <O, S : Any, SE : Any> O.container(
    initialState: S,
    onCreate: ((S) -> Unit)? = null,
): Container<S, SE> where O : ViewModel, O : StoreOwner<S, SE> = StoreFactory.create(this, initialState, onCreate)

/** Hands states and side effects to the callbacks while [lifecycleOwner] is at least [lifecycleState]. */
fun <S, SE> StoreOwner<S, SE>.observe(
    lifecycleOwner: LifecycleOwner,
    state: (suspend (S) -> Unit)? = null,
    sideEffect: (suspend (SE) -> Unit)? = null,
    lifecycleState: Lifecycle.State = Lifecycle.State.STARTED,
) {
    lifecycleOwner.lifecycleScope.launch {
        lifecycleOwner.repeatOnLifecycle(lifecycleState) {
            state?.let { launch { store.state.collect { state(it) } } }
            sideEffect?.let { launch { store.sideEffects.collect { sideEffect(it) } } }
        }
    }
}
