/*
 * Reveals the player for one NPC phrase. The reducer finds the matching item in phraseItems and
 * swaps in a copy with isPlayerVisible set to true. The rest of the list and the other state
 * fields are carried over by copy.
 */
package dialogue

import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import dialogue2.DialoguePhrase

class PlayNpcSoundCoroutine(
    private val phrase: DialoguePhrase
) {
    suspend operator fun invoke(scope: SimpleSyntax<DialogueViewState, DialogueEvent>) {
        scope.reduce(MarkItemReducer(phrase))
    }

    class MarkItemReducer(
        private val phrase: DialoguePhrase
    ) : (SimpleContext<DialogueViewState>) -> DialogueViewState {
        override fun invoke(reduce: SimpleContext<DialogueViewState>): DialogueViewState {
            val state = reduce.state
            var phrases = state.phraseItems

            // findLast means that when ids repeat, only the last matching item changes. With no
            // match the index is -1.
            val index = phrases
                .withIndex()
                .findLast { it.value.id == phrase.id }
                ?.index ?: -1

            // Every index that findLast returns already passes these bounds checks. On -1 the
            // original list is kept, but state.copy still produces a new state.
            if (index != -1 && index >= 0 && index < phrases.size) {
                // The edit is made on a copy, so the list held by the previous state is never
                // changed in place.
                val mutablePhrases = phrases.toMutableList()
                val currentPhrase = mutablePhrases[index]

                mutablePhrases[index] = currentPhrase.copy(isPlayerVisible = true)
                phrases = mutablePhrases
            }

            return state.copy(
                phraseItems = phrases
            )
        }
    }
}
