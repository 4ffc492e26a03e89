package update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.Outcome
import app.model.ParcelableFlag
import app.mvi.MviStore
import app.mvi.StoreOwner
import app.storage.createStore
import orbit.syntax.postSideEffect
import orbit.syntax.subscribe

class UpdateAppViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    StoreOwner<ParcelableFlag, Outcome> {

    override val store: MviStore<ParcelableFlag, Outcome> =
        createStore(ParcelableFlag(), savedStateHandle)

    fun onUpdateClicked() {
        subscribe {
            // The fragment opens the store listing only for Outcome.Idle, so both must keep using
            // this value.
            postSideEffect(Outcome.Idle)
        }
    }
}
