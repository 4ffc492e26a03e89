/*
 * Holds the update screen's MVI store, built by StoreFactory with a default ParcelableFlag state
 * and the saved-state handle. A click never changes state; it only posts Outcome.Idle as a side
 * effect, which the fragment turns into opening the store page.
 */
package update

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.model.Outcome
import app.model.ParcelableFlag
import app.mvi.MviStore
import app.mvi.StoreOwner
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import storage.StoreFactory

class UpdateAppViewModel(savedStateHandle: SavedStateHandle) : ViewModel(),
    StoreOwner<ParcelableFlag, Outcome> {

    override val store: MviStore<ParcelableFlag, Outcome> =
        StoreFactory.createStore(this, ParcelableFlag(), savedStateHandle)

    fun onUpdateClicked() {
        intent {
            postSideEffect(Outcome.Idle)
        }
    }
}
