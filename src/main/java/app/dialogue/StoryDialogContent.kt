/*
 * Renders a story dialogue as a bottom-aligned, reversed lazy list. It shows the phrases up to the
 * current index, or a loading item in their place while loading. A place colour comes from the
 * dialogue location, and each phrase item receives an anchor index that it can replace through a
 * callback.
 */
package app.dialogue

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exercise.LocationType
import app.ui.placecolor.placeColor
import com.example.englishapp.feature.story.map.data.model.response.StoryDialogModel
import dialogue2.DialoguePhrase

@Composable
internal fun StoryDialogContent(
    dialog: StoryDialogModel,
    index: Int,
    modifier: Modifier = Modifier,
    phraseList: List<DialoguePhrase>,
    isLoading: Boolean = false,
    onSpeakerClick: (DialoguePhrase) -> Unit,
    onTranslateClick: (DialoguePhrase) -> Unit
) {
    val lazyListState = rememberLazyListState()
    // Phrases shown so far, newest first for the reversed layout
    val visibleList by remember(phraseList, index) {
        // With index 2 and five phrases, this keeps phrases 0 to 2 and reverses them to 2, 1, 0,
        // so the newest comes first. An index of -1 gives an empty list.
        derivedStateOf { phraseList.take(index + 1).reversed() }
    }
    // Falls back to the airport colour when the dialogue has no location code, and is recomputed
    // only when that code changes.
    val placeColor = remember(dialog.location?.code) {
        (dialog.location?.code ?: LocationType.Airport).placeColor()
    }
    // Initialised once from the first visible count and not reset when index or phraseList change.
    var anchorIndex by remember { mutableStateOf(visibleList.size) }

    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        reverseLayout = true,
        state = lazyListState
    ) {
        // The first item sits at the bottom in a reversed layout, so this spacer pads below the
        // newest phrase.
        item { Spacer(modifier = Modifier.height(spacing)) }
        if (isLoading) {
            item { DialogueLoadingItem() }
        } else {
            items(
                items = visibleList,
                key = { phrase -> phrase.id },
                contentType = { "phrase_item_type" }
            ) { phrase ->
                val reversedIndex = visibleList.size - 1 - visibleList.indexOf(phrase)
                // reversedIndex maps the item back to its position in the original order. In the
                // list 2, 1, 0, the item at position 0 gets index 2.
                DialoguePhraseItem(
                    phrase = phrase,
                    placeColor = placeColor,
                    index = reversedIndex,
                    anchorIndex = anchorIndex,
                    onTranslateClick = onTranslateClick,
                    onSpeakerClick = onSpeakerClick,
                    updateAnchorIndex = { anchorIndex = it },
                )
            }
        }
        // This item is added last, so the reversed layout places the translation item at the top,
        // above the phrases.
        item { DialogueTranslationItem(dialog = dialog) }
    }
}

private val spacing= 20.dp
