package app.dialogue

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import dialogue2.DialoguePhrase

class ListSizeTracker(
    val visible: MutableState<Boolean>,
    val items: State<List<DialoguePhrase>>,
    val count: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    // Shows the item and records how many phrases have been displayed so far
    override suspend fun invoke(p1: CoroutineScope) {
        if (!visible.value) {
            visible.value = true
        }
        // Recording the current size makes showWithAnimation false in PhraseListItems until the
        // list grows again.
        count.value = items.value.size
    }
}
