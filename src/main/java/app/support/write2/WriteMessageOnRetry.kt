/*
 * Resends the stored message content by running onSend again as a separate intent on the view
 * model.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageSideEffect>.onRetry(
    viewModel: WriteMessageViewModel,
) {
    // Read before the intent starts; onSend stores each non-blank message here first.
    val content = state.content
    // Resending runs as a separate intent on the view model.
    viewModel.intent { onSend(content, viewModel) }
}
