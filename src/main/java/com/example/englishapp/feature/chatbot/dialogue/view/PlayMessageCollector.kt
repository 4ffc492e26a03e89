/*
 * Marks a chat message as played inside an Orbit intent, then asks the view model to check whether
 * training is finished. The invoke extension first reduces state by clearing the player producer
 * on each message whose key matches the played one. It then starts a separate intent on the view
 * model, so the finish check runs after that state update.
 */
package com.example.englishapp.feature.chatbot.dialogue.view

import app.chatbot.dialogue3.DialogueEffect
import app.chatbot.dialogue3.checkFinishTraining
import app.chatbot.dialogue3.ChatBotDialogueViewState
import app.chatbot.ChatMessage
import app.chatbot.chatMessageKey
import app.chatbot.withPlayerProducer
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

internal class PlayMessageCollector(
    private val viewModel: ChatBotDialogueViewModel,
    private val message: ChatMessage
) {

    suspend operator fun SimpleSyntax<ChatBotDialogueViewState, DialogueEffect>.invoke() {
        reduce(MarkMessagePlayedReducer(message))
        // The finish check runs in its own intent rather than this one, so it starts only after
        // the reduce above has been applied.
        viewModel.intent { checkFinishTraining(viewModel) }
    }

    // Drops the player producer from the message that has just been played.
    private class MarkMessagePlayedReducer(
        private val message: ChatMessage
    ) : (SimpleContext<ChatBotDialogueViewState>) -> ChatBotDialogueViewState {

        override fun invoke(scope: SimpleContext<ChatBotDialogueViewState>): ChatBotDialogueViewState {
            return scope.state.run {
                copy(
                    messages = messages.map { msg ->
                        val key1 = msg.chatMessageKey()
                        val key2 = message.chatMessageKey()
                        // Messages are matched by chatMessageKey, not by identity, so every
                        // message sharing the key is cleared, not just the first one.
                        if (key1 == key2) {
                            msg.withPlayerProducer(null)
                        } else {
                            msg
                        }
                    }
                )
            }
        }
    }
}
