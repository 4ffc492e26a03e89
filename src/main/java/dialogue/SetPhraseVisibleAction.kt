package dialogue

import dialogue2.DialoguePhrase
import orbit.syntax.StoreScope
import orbit.syntax.reduce

internal class SetPhraseVisibleAction(
    private val phrase: DialoguePhrase,
) {

    suspend fun execute(scope: StoreScope<DialogueViewState, DialogueEvent>) {
        // An already visible phrase needs no update, so state is left untouched.
        if (!phrase.isHidden) return

        scope.reduce {
            var updatedPhrases = state.phraseItems
            // If several phrases share the id, only the last one is updated. The result is -1 when
            // none match.
            val index = state.phraseItems.indexOfLast {
                it.id == phrase.id
            }

            // Only a valid index gets a changed copy of the list; otherwise the list stays as it was
            if (index in updatedPhrases.indices) {
                val mutablePhrases = updatedPhrases.toMutableList()
                mutablePhrases[index] = mutablePhrases[index].copy(isHidden = false)
                updatedPhrases = mutablePhrases
            }

            state.copy(phraseItems = updatedPhrases)
        }
    }
}
