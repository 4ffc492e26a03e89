/*
 * Launches an intent that records a negative rating by calling sendResult with isGood false.
 */
package solrovel

import com.example.englishapp.feature.grammar.explain.view.SolroVelViewModel
import org.orbitmvi.orbit.syntax.simple.intent

fun onBadButtonClickCoroutine(
    viewModel: SolroVelViewModel
) = viewModel.intent {
    sendResult(viewModel, isGood = false)
}
