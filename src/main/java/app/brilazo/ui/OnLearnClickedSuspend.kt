/*
 * Same steps as the back handler: the result screen for the state's wordSetId goes to the
 * preferences' backTo.
 */
package app.brilazo.ui

import app.navigation.ScreenActions
import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel

internal suspend fun onLearnClicked(viewModel: NewBrilaZoViewModel, state: NewBrilaZoState) {
    val wordSetId = state.wordSetId
    val screen = ScreenActions.openResult(wordSetId)
    viewModel.preferences.backTo(screen)
}
