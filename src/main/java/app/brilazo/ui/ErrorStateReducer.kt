/*
 * Reducer for a failed training end: copies the current state with wordSetId taken from the view
 * model's level and isProgress turned off, keeping every other field.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class ErrorStateReducer(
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
