package storage

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.mvi.createStore

/**
 * Builds the store of a view model that owns it (its type arguments come from the owner) in its
 * viewModelScope. With a [SavedStateHandle] the state is kept
 * in it and restored from it. The ready handler runs once, on first use, only for a store that was
 * not restored.
 */
object StoreFactory {

    private const val SAVED_STATE_KEY = "state"

    fun <O, S : Parcelable, SE : Any> create(
        owner: O,
        initialState: S,
        stateHandle: SavedStateHandle,
        readyHandler: ((S) -> Unit)? = null,
    ): MviStore<S, SE> where O : ViewModel, O : StoreOwner<S, SE> {
        val savedState = stateHandle.get<S>(SAVED_STATE_KEY)
        return owner.viewModelScope.createStore(
            initialState = savedState ?: initialState,
            config = {
                config.onCreate = if (savedState == null) readyHandler else null
                config.stateListener = { stateHandle[SAVED_STATE_KEY] = it }
            },
            errorHandler = null,
        )
    }

    fun <O, S : Parcelable, SE : Any> createStore(
        owner: O,
        initialState: S,
        savedStateHandle: SavedStateHandle,
        onCreate: ((S) -> Unit)? = null,
    ): MviStore<S, SE> where O : ViewModel, O : StoreOwner<S, SE> =
        create(owner, initialState, savedStateHandle, onCreate)

    fun <O, S : Any, SE : Any> create(
        owner: O,
        initialState: S,
        readyHandler: ((S) -> Unit)? = null,
    ): MviStore<S, SE> where O : ViewModel, O : StoreOwner<S, SE> = owner.viewModelScope.createStore(initialState, { config.onCreate = readyHandler }, null)
}
