package app.chatbot.dialogue3

/**
 * Each phase selects one screen in DialogueStageContent.
 */
internal enum class DialoguePhase {
    Start,
    Conversation,
    Finish
}
