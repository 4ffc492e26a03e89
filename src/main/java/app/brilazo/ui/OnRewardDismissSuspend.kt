package app.brilazo.ui

import app.training.state.NewBrilaZoState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b_2
import orbit.syntax.d
import org.letmespeak.R

internal suspend fun onRewardDismiss(viewModel: NewBrilaZoViewModel, scope: b_2<NewBrilaZoState, Any?>) {
    val resources = viewModel.resources
    // The sound plays only when the setting is enabled, but the progress flag is set either way.
    if (resources.settings.isEnabled()) {
        resources.playSound(R.raw.success_training)
    }
    // Reduces the current state
    scope.d { a.copy(isProgress = true) }
}
