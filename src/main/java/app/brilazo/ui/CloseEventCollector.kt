package app.brilazo.ui

import app.prilevik.PrileVikModel
import app.training.state.NewBrilaZoState
import app.training.state.RewardDialogState
import bb0.g_2
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import orbit.syntax.b_2
import orbit.syntax.c

internal class CloseEventCollector(
    private val scope: b_2<NewBrilaZoState, RewardDialogState>,
    private val viewModel: NewBrilaZoViewModel,
) : g_2<Unit> {
    override suspend fun emit(value: Unit) {
        // Every close event reopens the reward dialog with the current learned words and an
        // PrileVikModel built from an empty list.
        scope.c(
            RewardDialogState.ShowRewardDialog(
                wordSetElements = viewModel.state.learnedWords,
                prileVikModel = PrileVikModel(emptyList()),
            ),
        )
    }
}
