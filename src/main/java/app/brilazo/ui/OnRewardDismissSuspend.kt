/*
 * Finishes reward dismissal by optionally playing the success sound and then marking progress as
 * animating in the screen state.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.letmespeak.R

internal suspend fun onRewardDismiss(viewModel: NewBrilaZoViewModel, scope: SimpleSyntax<NewBrilaZoState, RewardDialogState>) {
    val resources = viewModel.resources
    // Only the sound depends on the music setting; the reduce below runs either way, so progress
    // still animates when music is off.
    if (resources.settings.isMusicEnabled()) {
        resources.playRaw(R.raw.success_training)
    }
    // Reduces the current state
    scope.reduce { state.copy(isProgressAnimate = true) }
}
