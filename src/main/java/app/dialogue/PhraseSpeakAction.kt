/*
 * Binds one phrase to a callback; user rows wrap their onClick in it.
 */
package app.dialogue

import dialogue2.DialoguePhrase

class PhraseSpeakAction(
    val action: (DialoguePhrase) -> Unit,
    val phrase: DialoguePhrase,
) : Function0<Unit> {
    override fun invoke() {
        action(phrase)
    }
}
