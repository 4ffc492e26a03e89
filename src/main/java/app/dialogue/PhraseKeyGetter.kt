/*
 * Keys each phrase by its id alone, ignoring the index; one shared instance.
 */
package app.dialogue

import dialogue2.DialoguePhrase

class PhraseKeyGetter : Function2<Int, DialoguePhrase, String> {
    override fun invoke(index: Int, phrase: DialoguePhrase): String = phrase.id

    companion object {
        val instance = PhraseKeyGetter()
    }
}
