/*
 * Loads info from the sheet tracker and then opens the competition screen. It runs as an Orbit
 * intent extension on the quest dialog's state. Loading toggles isProgress, and each outcome
 * starts a new intent on the view model that calls goToCompetition.
 */
package quest.ui

import com.example.englishapp.feature.quest.dialog.view.goToCompetition
import com.example.englishapp.feature.quest.dialog.view.QuestDialogEvent
import com.example.englishapp.feature.quest.dialog.view.QuestDialogViewModel
import flows.collectRequest
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<QuestDialogViewState, QuestDialogEvent>.GoToPvpLambda(viewModel: QuestDialogViewModel){
    val flow = requestFlow {
        viewModel.sheetTracker.fetchInfo()
    }
    // On failure the competition screen is still opened, only without the loaded info
    collectRequest(flow, doOnLoading = {
        reduce {
            // The flag that collectRequest passes while the request runs is copied straight into
            // isProgress.
            state.copy(isProgress = it)
        }
    }, doOnError = {
        viewModel.intent { goToCompetition(viewModel, null) }
    }) {
        viewModel.intent { goToCompetition(viewModel, it) }
    }
}
