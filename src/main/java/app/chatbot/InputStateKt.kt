/*
 * Resets input: returns a fresh default state with MicState.Idle, ignoring the receiver's values.
 */
package app.chatbot

import app.chat.MicState

fun ChatBotInputState.defaultInputState() = ChatBotInputState(micState = MicState.Idle)
