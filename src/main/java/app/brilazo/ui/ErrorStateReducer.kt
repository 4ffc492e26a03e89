package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.a_2

internal class ErrorStateReducer(
    private val viewModel: NewBrilaZoViewModel,
) : (a_2<NewBrilaZoState>) -> NewBrilaZoState {

    override fun invoke(
        reduceScope: a_2<NewBrilaZoState>,
    ): NewBrilaZoState {
        val state = reduceScope.a

        // Same result as the profile reducer: item is cleared and wordSetId is refreshed even
        // though the finish failed.
        return state.copy(
            wordSetId = viewModel.state.wordSetId,
            item = null,
        )
    }
}
