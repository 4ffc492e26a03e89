/*
 * Turns a failed transaction event into view state inside an Orbit intent. The event's error is
 * parsed into a ReasonModel, and its reason decides between setting only the trial flag and
 * showing the generic failure title with the event.
 */
package app.fragments2

import app.wallet.eventbus.TransactionEventModel
import com.example.englishapp.feature.core.data.model.ReasonModel
import com.example.englishapp.feature.wallet.transaction.progress.view.TransactionProgressViewModel
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun SimpleSyntax<TransactionProgressViewState, Any>.handleError(
    viewModel: TransactionProgressViewModel,
    event: TransactionEventModel,
) {
    // With no error on the event, parsing is skipped and reason stays null, so the generic failure
    // branch runs.
    val error = event.error?.let { viewModel.errorParser.parse(it, ReasonModel::class.java) }
    val reason = error?.reason

    // Специальная обработка для CymeLinDueTrial
    if (reason == "CymeLinDueTrial") {
        viewModel.claimAnalyticsInteractor.onClaimBlocked("trial_period")
        // Only the flag changes here, so title and event keep whatever earlier reduces set.
        reduce {
            state.copy(isCymeLinDueTrial = true)
        }
    } else {
        reduce {
            state.copy(
                title = viewModel.resourceService.getString(R.string.transaction_progress_failed_title),
                event = event,
                isCymeLinDueTrial = false,
            )
        }
    }
}
