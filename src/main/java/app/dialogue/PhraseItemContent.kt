/*
 * Renders one phrase row of the dialogue list: a full-width box with bottom spacing whose position
 * changes animate over 500 ms with linear easing. The speaker's role picks between the NPC and
 * user layouts, and each gets the row's two callbacks bound to its phrase through small
 * no-argument wrappers.
 */
package app.dialogue

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import character.SpeakerRole
import dialogue2.DialoguePhrase

class PhraseItemContent(
    val scope: LazyItemScope,
    val phrase: DialoguePhrase,
    val backgroundColor: Long,
    val onClick: (DialoguePhrase) -> Unit,
    val onLongClick: (DialoguePhrase) -> Unit,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    override fun invoke(p1: Composer, changed: Int) {
        // with(scope) is required because animateItemPlacement is only available inside
        // LazyItemScope.
        val modifier = with(scope) {
            Modifier
                .fillMaxWidth()
                .padding(bottom = phraseItemSpacing)
                .animateItemPlacement(tween(durationMillis = 500, easing = LinearEasing))
        }
        Box(modifier = modifier) {
            // NPC phrases keep the default placement, the others are aligned to the end
            if (phrase.speaker.role == SpeakerRole.Npc) {
                NpcPhraseItem(
                    phrase,
                    backgroundColor,
                    onClick = PhraseClickAction(onClick, phrase),
                    onLongClick = PhraseFavoriteAction(onLongClick, phrase),
                )
            } else {
                // Arguments are positional here: the fourth wraps onClick and the fifth wraps
                // onLongClick, so UserPhraseItem's parameter order decides which gesture gets
                // which.
                UserPhraseItem(
                    phrase,
                    backgroundColor,
                    Modifier.align(Alignment.CenterEnd),
                    PhraseSpeakAction(onClick, phrase),
                    PhraseDetailAction(onLongClick, phrase),
                )
            }
        }
    }
}
