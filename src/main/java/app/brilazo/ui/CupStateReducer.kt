/*
 * Builds the next training state from the finish-word-set response, storing the starting cup
 * progress and the cup total for the end screen.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.ui.CupsProgressItem
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import org.orbitmvi.orbit.syntax.simple.SimpleContext

internal class CupStateReducer(
    private val response: BrilaZoWordSetResponse,
    private val viewModel: NewBrilaZoViewModel,
) : (SimpleContext<NewBrilaZoState>) -> NewBrilaZoState {

    override fun invoke(
        reduceScope: SimpleContext<NewBrilaZoState>,
    ): NewBrilaZoState {
        val state = reduceScope.state

        // A missing cups object or a missing field in it counts as 0, so cups with progress 3 and
        // no count give CupsProgressItem(progress 3, cups 0).
        val progress = response.cups?.let { cups ->
            CupsProgressItem(
                progress = cups.progress ?: 0,
                cups = cups.count ?: 0,
            )
        } ?: CupsProgressItem(
            progress = 0,
            cups = 0,
        )
        // total is read from the view model's state rather than reduceScope.state, and falls back
        // to 0 when cup is null.
        return state.copy(
            startCupsProgress = progress,
            total = viewModel.state.cup?.total ?: 0,
        )
    }
}
