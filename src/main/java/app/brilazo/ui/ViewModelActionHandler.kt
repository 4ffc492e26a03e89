/*
 * Ignores the state it receives and calls onViewReady, then transferUiEvent, on the view model in
 * that order.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel

internal class ViewModelActionHandler(
    private val viewModel: NewBrilaZoViewModel
) : (NewBrilaZoState) -> Unit {
    override fun invoke(state: NewBrilaZoState) {
        viewModel.onViewReady()
        viewModel.transferUiEvent()
    }
}
