package app.support.write2

import androidx.datastore.preferences.protobuf.k1_2
import com.example.englishapp.feature.support.view.write.WriteMessageViewModel
import navigation.NavigationEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import writemessage.WriteMessageEffect
import writemessage.WriteMessageState

suspend fun SimpleSyntax<WriteMessageState, WriteMessageEffect>.onSend(
        message: String,
        viewModel: WriteMessageViewModel,
) = when {
    message.isBlank() -> reduce { state.copy(isSending = true) }
    else -> {
        // Content is stored before sending, so a later retry can resend the same text.
        reduce { state.copy(content = message) }
        postSideEffect(WriteMessageEffect.Sending)

        // Any exception thrown by the send is caught and handled by the failure branch below.
        val result = runCatching {
            viewModel.supportRepository.sendMessage(state.email, message, state.files, false)
        }
        when {
            result.isSuccess -> {
                // The topic is the type's name in lowercase, so "BUG" is logged as "bug".
                val topic = viewModel.argsState.value.type.name.lowercase()
                viewModel.analyticsUseCase.logEvent(
                        "support_ticket_sent",
                        mapOf("topic" to topic)
                )
                viewModel.sessionCoordinator.postResult(true, "result_key_send")
                viewModel.sessionCoordinator.post(
                        NavigationEvent.Factory.create(null, k1_2.j, 3)
                )
            }

            else -> {
                viewModel.analyticsUseCase.logScreen("support_contact_error")
                postSideEffect(WriteMessageEffect.SendFailed)
            }
        }
    }
}
