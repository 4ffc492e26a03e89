/*
 * Binds one phrase to a callback; NPC rows wrap their onLongClick in it.
 */
package app.dialogue

import dialogue2.DialoguePhrase

class PhraseFavoriteAction(
    val action: (DialoguePhrase) -> Unit,
    val phrase: DialoguePhrase,
) : Function0<Unit> {
    override fun invoke() {
        action(phrase)
    }
}
