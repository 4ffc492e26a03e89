/*
 * A closed set of one-shot side effects for the dialogue screen; only ShowToast carries data, and
 * its message may be null.
 */
package app.chatbot.dialogue3

sealed interface DialogueEffect {
    data object ClearInput : DialogueEffect
    data object ScrollToEnd : DialogueEffect
    data object Retry : DialogueEffect
    data object OpenProfile : DialogueEffect
    data object Finish : DialogueEffect
    data class ShowToast(val message: String?) : DialogueEffect
    data object PlaySound : DialogueEffect
    data object Dismiss : DialogueEffect
}
