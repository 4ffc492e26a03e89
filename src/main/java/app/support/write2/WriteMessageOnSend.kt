/*
 * Sends a support message. Blank input only sets the error flag. Any other input is stored, a
 * Sending effect is posted, and the message is submitted. Success logs analytics and exits the
 * session with a result; failure posts a send error.
 */
package app.support.write2

import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import app.support.contract.WriteMessageSideEffect
import app.support.contract.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageSideEffect>.onSend(
        message: String,
        viewModel: WriteMessageViewModel,
) = when {
    message.isBlank() -> reduce { state.copy(isError = true) }
    else -> {
        // Stored before sending, so onRetry can resend the same text after a failure.
        reduce { state.copy(content = message) }
        postSideEffect(WriteMessageSideEffect.Sending)

        // runCatching sends any exception thrown by the support call to the error branch, so it
        // does not end the intent.
        val result = runCatching {
            viewModel.support(state.topic, message, state.attachments, false)
        }
        when {
            result.isSuccess -> {
                val topic = viewModel.argsState.value.type.name.lowercase()
                viewModel.analyticsUseCase.logEvent(
                        "support_ticket_sent",
                        mapOf("topic" to topic)
                )
                viewModel.sessionProvider.sendResult("result_key_send", true)
                viewModel.sessionProvider.exit()
            }

            else -> {
                viewModel.analyticsUseCase.logScreen("support_contact_error")
                postSideEffect(WriteMessageSideEffect.SendError)
            }
        }
    }
}
