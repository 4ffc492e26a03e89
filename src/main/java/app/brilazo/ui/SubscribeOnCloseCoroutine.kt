/*
 * Subscribes to the main event bus's close events and hands each one to a CloseEventCollector
 * bound to the given scope, which reopens the reward dialog; this call suspends while collection
 * runs.
 */
package app.brilazo.ui

import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b_2

internal class SubscribeOnCloseCoroutine(
    private val viewModel: NewBrilaZoViewModel,
) : suspend (b_2<NewBrilaZoState, RewardDialogState>) -> Unit {
    override suspend operator fun invoke(scope: b_2<NewBrilaZoState, RewardDialogState>) {
        viewModel.mainEventBus.closeEvents
            .collect(CloseEventCollector(scope, viewModel))
    }
}
