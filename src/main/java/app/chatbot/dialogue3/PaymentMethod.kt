package app.chatbot.dialogue3

import app.exercise.ExerciseType
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.dialogue.view.ChatBotDialogueViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * Opens the conversation's one material: a grammar rule by its target id. Other kinds open nothing.
 */
internal class PaymentMethod(
    private val model: ChatBotSideTaskModel,
    private val viewModel: ChatBotDialogueViewModel,
) {
    suspend fun run(scope: SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>) {
        val targetId = model.taskTargetId ?: return
        if (model.taskType == ExerciseType.Grammar) OpenGrammarCoroutine(viewModel, targetId).run()
    }
}
