/*
 * Sets progress to the phrase's one-based position divided by the phrase count, so the third of
 * four phrases gives 0.75.
 */
package dialogue

import dialogue2.DialoguePhrase
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

suspend fun setPhraseProgress(
  scope: SimpleSyntax<DialogueViewState, DialogueEvent>,
  phraseItem: DialoguePhrase,
) {
  scope.reduce {
    // If the id is not in a nonempty list, the index is -1 and progress becomes 0.
    val index = state.phraseItems.indexOfFirst { item -> item.id == phraseItem.id }
    state.copy(
      progress = ((index + 1).toFloat() / state.phraseItems.size),
    )
  }
}
