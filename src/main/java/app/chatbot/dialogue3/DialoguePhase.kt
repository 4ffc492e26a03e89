/*
 * Phases of a dialogue; the stage content shows one screen per phase.
 */
package app.chatbot.dialogue3

enum class DialoguePhase {
    Start,
    Conversation,
    Finish
}
