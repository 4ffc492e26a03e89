/*
 * Lays out the start screen for a rule-based game as one centered column: the rule's title and
 * description, a cups display built from the starting cups, then a read-rule link and a train
 * button. Two weighted spacers share the spare height, so the text block sits mid-screen while the
 * buttons stay near the bottom above a 16dp gap. Both callbacks are passed straight to the
 * buttons, and nothing is remembered here.
 */
package app.game.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import app.model.items.RuleItem
import org.letmespeak.R
import app.training.ui.CupsProgressItem
import app.training.ui.BrilaZoDialog
import app.training.ui.BrilaZoType
import app.training.ui.BrilaZoItem
import typography.AppTypography

@Composable
fun StartContent(
    item: RuleItem,
    startCups: CupsProgressItem,
    onReadRule: () -> Unit,
    onStartGame: () -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the cups display take equal shares of any leftover height,
        // which keeps the title block vertically centred between them.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = item.title,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.titleText,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = item.description,
            modifier = Modifier.fillMaxWidth(),
            color = AppColors.bodyText,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
        )

        Spacer(modifier = Modifier.height(24.dp))

        // Start and end are the same value, so no change in cups is shown, and the total comes
        // from that same item's cups count.
        BrilaZoDialog(
            item = BrilaZoItem(
                start = startCups,
                end = startCups,
                total = startCups.cups,
                type = BrilaZoType.DROPPED
            ),
            AppColors.bodyText,
            false
        )

        Spacer(modifier = Modifier.weight(1f))

        IconLabel(
            textRes = R.string.common_read_rule,
            onClick = onReadRule
        )

        Spacer(modifier = Modifier.height(12.dp))

        ToggleButton(
            textRes = R.string.common_train,
            onClick = onStartGame
        )

        Spacer(modifier = Modifier.height(16.dp))
    }
}
