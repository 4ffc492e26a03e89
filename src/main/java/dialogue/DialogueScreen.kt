package dialogue

/**
 * The values of [DialogueViewState.screen]: the start screen, the conversation, the lose screen
 * and the finish screen.
 */
object DialogueScreen {
    const val DIALOGUE = 1
    const val CHAT = 2
    const val END_SCREEN = 3
    const val FINISh = 4
}
