package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.a_2

internal class ProfileStateReducer(
    private val viewModel: NewBrilaZoViewModel,
) : (a_2<NewBrilaZoState>) -> NewBrilaZoState {

    override fun invoke(
        reduceScope: a_2<NewBrilaZoState>,
    ): NewBrilaZoState {
        val state = reduceScope.a

        // Clears item and copies wordSetId from the view model. This gives the same result as the
        // error reducer.
        return state.copy(
            wordSetId = viewModel.state.wordSetId,
            item = null,
        )
    }
}
