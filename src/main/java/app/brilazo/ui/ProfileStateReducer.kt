/*
 * Reducer applied once the reward model is built: copies the current state, taking wordSetId from
 * the view model's level and turning isProgress off, with the rest unchanged.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ProfileStateReducer(
    private val viewModel: NewBrilaZoViewModel,
) : (SimpleContext<NewBrilaZoState>) -> NewBrilaZoState {

    override fun invoke(
        reduceScope: SimpleContext<NewBrilaZoState>,
    ): NewBrilaZoState {
        val state = reduceScope.state

        return state.copy(
            wordSetId = viewModel.state.level,
            isProgress = false,
        )
    }
}
