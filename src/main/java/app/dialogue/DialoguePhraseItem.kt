package app.dialogue

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.exercise.Role
import dialogue2.DialoguePhrase

/**
 * One row of the dialogue: the NPC's lines on the left with the avatar, the learner's on the right.
 * A row past the anchor is new and fades in; the anchor then moves past it, so it shows only once.
 */
@Composable
internal fun DialoguePhraseItem(
    phrase: DialoguePhrase,
    placeColor: Color,
    index: Int,
    anchorIndex: Int,
    onTranslateClick: (DialoguePhrase) -> Unit,
    onSpeakerClick: (DialoguePhrase) -> Unit,
    updateAnchorIndex: (Int) -> Unit,
) {
    val visible = remember(phrase.id) { MutableTransitionState(index < anchorIndex).apply { targetState = true } }
    LaunchedEffect(phrase.id) {
        if (index >= anchorIndex) updateAnchorIndex(index + 1)
    }
    AnimatedVisibility(visibleState = visible, enter = fadeIn() + expandVertically()) {
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp)) {
            if (phrase.original.phraseType == Role.User) {
                PhraseItem(
                    phrase = phrase,
                    backgroundColor = placeColor,
                    modifier = Modifier.align(Alignment.CenterEnd),
                    onTranslateClick = { onTranslateClick(phrase) },
                    onSpeakerClick = { onSpeakerClick(phrase) },
                )
            } else {
                PhraseCard(
                    phrase = phrase,
                    backgroundColor = placeColor,
                    onTranslateClick = { onTranslateClick(phrase) },
                    onSpeakerClick = { onSpeakerClick(phrase) },
                )
            }
        }
    }
}

/** The row shown while the next lines load. */
@Composable
internal fun DialogueLoadingItem() {
    LoadingIndicator(modifier = Modifier.padding(bottom = 20.dp))
}
