/*
 * Composes the list item at an index and animates in a newly added first phrase. expanded holds
 * the phrase count last recorded, and ListSizeTracker, run as the LaunchedEffect block, marks the
 * item visible and stores the current count.
 */
package app.dialogue

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dialogue.StoryDialogContentKt
import dialogue2.DialoguePhrase

class PhraseListItems(
    val list: List<DialoguePhrase>,
    val expanded: MutableState<Int>,
    val itemsState: State<List<DialoguePhrase>>,
    val padding: Long,
    val onItemClick: (DialoguePhrase) -> Unit,
    val onItemLongClick: (DialoguePhrase) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    @Composable
    override fun invoke(
        p1: LazyItemScope,
        index: Int,
        p3: Composer,
        changed: Int
    ) {
        val phrase = list[index]
        // A newly added first phrase starts hidden so that it animates in
        val showWithAnimation = index == 0 && itemsState.value.size > expanded.value
        // Remembered per phrase id, so it resets only when a different phrase lands at this index;
        // example: expanded 3 with four phrases makes index 0 start false.
        val visible = remember(phrase.id) {
            mutableStateOf(
                !showWithAnimation
            )
        }
        StoryDialogContentKt.PhraseContent(
            key = visible.value,
            content = composableLambda(
                p3,
                -977788924,
                true,
                PhraseItemContent(
                    scope = p1,
                    phrase = phrase,
                    backgroundColor = padding,
                    onClick = onItemClick,
                    onLongClick = onItemLongClick
                )
            ),
        )
        val tracker = remember(visible, expanded, itemsState) {
            ListSizeTracker(visible, itemsState, expanded)
        }
        // tracker is the effect block, keyed on visible: it runs on entry and again once visible
        // turns true, setting expanded to 4 in the example.
        LaunchedEffect(visible.value, tracker)
    }
}
