/*
 * Picks the top bar of a grammar game screen from its current ScreenState. Preview goes to
 * ResultBackBar, the states in activeStates go to an animated RestoreHeartsPopup, and the finished
 * states go to ResultCloseBar, with the caller's callbacks passed straight through. Both bars pair
 * a clickable icon on the left with a LevelBadge at the right that shows state.energyNow.
 */
package app.game.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.game2.ScreenState
import app.grammar.coroutines.GrammarGameState
import app.hearts.restore.RestoreHeartsPopup
import app.ui.LevelBadge
import org.letmespeak.R

// Screen states that show the heart restore popup.
val activeStates = setOf(
    ScreenState.Training,
    ScreenState.Success,
    ScreenState.Error,
)

// Screen states that show only the close bar.
val finishedStates = setOf(
    ScreenState.Complete,
    ScreenState.Failure,
)

/**
 * Draws nothing for a state that is not Preview and not in either set, since the when has no else
 * branch.
 */
@Composable
fun GameResultScreen(
    state: GrammarGameState,
    onCloseClick: () -> Unit,
    onActionClick: () -> Unit,
    onHeartsClick: () -> Unit,
    onRestoreTooltipDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val screen = state.gameState
    when {
        screen == ScreenState.Preview -> {
            ResultBackBar(state.energyNow, onCloseClick, modifier)
        }

        screen in activeStates -> {
            // Float division gives the share of correct answers, e.g. 3 of 10 becomes 0.3. Each
            // time that share changes, the popup's progress eases from the value shown to the new
            // one over 1200 ms rather than jumping.
            val correctCount = animateFloatAsState(
                targetValue = state.correctCount.toFloat() / state.maxCount,
                animationSpec = tween(
                    durationMillis = 1200,
                )
            )
            RestoreHeartsPopup(
                progress = correctCount.value,
                hearts = state.hearts,
                modifier = modifier,
                balloonAction = onRestoreTooltipDismiss,
                onActionClick = onActionClick,
                onHeartsClick = onHeartsClick,
            )
        }

        screen in finishedStates -> {
            ResultCloseBar(state.energyNow, onCloseClick, modifier)
        }
    }
}

/**
 * Close variant shown after the game ends: a close icon aligned to the top, then a weighted Spacer
 * that takes all free width so the badge sits at the far end.
 */
@Composable
fun ResultCloseBar(
    energy: Int,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_round_close_white),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onCloseClick),
        )
        Spacer(modifier = Modifier.weight(1f))
        LevelBadge(level = energy)
    }
}

/**
 * Same layout as ResultCloseBar but with a back arrow and the items centred vertically; its click
 * still goes to onCloseClick.
 */
@Composable
fun ResultBackBar(
    energy: Int,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.ic_arrow_white_back),
            contentDescription = null,
            modifier = Modifier.clickable(onClick = onCloseClick),
        )
        Spacer(modifier = Modifier.weight(1f))
        LevelBadge(level = energy)
    }
}
