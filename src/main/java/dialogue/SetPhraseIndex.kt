/*
 * Reducer that returns a copy of the dialogue state with only currentVisiblePhraseIndex set to the
 * given index.
 */
package dialogue

import orbit.syntax.ReduceScope

class SetPhraseIndex(private val index: Int) : (ReduceScope<DialogueViewState>) -> DialogueViewState {
    override operator fun invoke(scope: ReduceScope<DialogueViewState>): DialogueViewState {
        return scope.state.copy(
            currentVisiblePhraseIndex = index
        )
    }
}
