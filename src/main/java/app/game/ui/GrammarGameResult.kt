/*
 * Builds the end screen of the grammar game from a GrammarGameState. A title is chosen by the
 * remaining hearts, followed by either a cup-reward dialog for a perfect run or a row of hearts
 * with a description, and finally buttons to read the rule or retry. Hearts are drawn by
 * HeartsRow, which renders each slot through Heart. All actions are passed up to the caller
 * through the callback parameters.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.training.ui.BrilaZoDialog
import app.training.ui.BrilaZoItem
import app.training.ui.BrilaZoType
import app.ui.IconLabel
import app.ui.ToggleButton
import app.grammar.coroutines.GrammarGameState
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * Always draws three hearts centred by equal-weight spacers. Slots whose index is at or past
 * hearts are shown as lost, so hearts = 1 gives one red and two lost, a value of 0 or less shows
 * all lost, and a value above 3 shows all red.
 */
@Composable
fun HeartsRow(hearts: Int) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        Spacer(Modifier.weight(1F))
        repeat(3) { index ->
            val isLost = index >= hearts
            Heart(isLost = isLost)
        }
        Spacer(Modifier.weight(1F))
    }
}
@Composable
fun GameResultScreen(
    state: GrammarGameState,
    onRetryClick: () -> Unit,
    onReadRuleClick: () -> Unit,
    onStartCupAnimation: () -> Unit
) {
    val tint = AppColors.textPrimary
    Column(
        modifier = Modifier.padding(horizontal = 16.dp)
    ) {
        Spacer(Modifier.height(44.dp))
        // Only a run that kept all three hearts counts as perfect. This flag picks both the title
        // and which block follows it.
        val isUnlimitedHeart = state.hearts == 3
        val titleResId = if (isUnlimitedHeart) {
            R.string.end_grammar_game_perfect_delivery_title
        } else {
            R.string.end_grammar_game_package_has_been_delivered_title
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 72.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(titleResId),
                color = tint,
                textAlign = TextAlign.Center,
                style = AppTypography.heading,
            )
        }
        Spacer(Modifier.height(24.dp))
        if (isUnlimitedHeart) {
            // The cup counts come straight from the state, and tapping the dialog hands off to
            // onStartCupAnimation.
            BrilaZoDialog(
                item = BrilaZoItem(
                    start = state.startCups,
                    end = state.endCups,
                    total = state.total,
                    type = BrilaZoType.DROPPED
                ),
                color = tint,
                reverse = false,
                onClick = onStartCupAnimation
            )
        } else {
            HeartsRow(hearts = state.hearts)
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.end_grammar_game_package_has_been_delivered_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
                style = AppTypography.body,
            )
        }
        // Takes all leftover height so the rule link and retry button sit at the bottom. This
        // needs the Column to have a bounded height.
        Spacer(Modifier.weight(1F))

        IconLabel(
            textRes = R.string.end_grammar_training_to_rule,
            onClick = onReadRuleClick,
        )

        Spacer(Modifier.height(12.dp))
        ToggleButton(
            textRes = R.string.end_grammar_training_retry,
            onClick = onRetryClick,
        )
        Spacer(Modifier.height(16.dp))
    }
}

@Composable
fun Heart(isLost: Boolean) {
    val imageRes = if (isLost) R.drawable.ic_fail_hearts else R.drawable.ic_red_heart

    // contentDescription is null, so accessibility services treat each heart as decorative and do
    // not announce it.
    Image(
        painter = painterResource(id = imageRes),
        contentDescription = null,
        modifier = Modifier.size(32.dp)
    )
}
