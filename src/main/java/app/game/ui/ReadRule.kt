/*
 * Builds a centred prompt card as a column: a round icon badge, a title, a description and two
 * actions. ReadRuleCard only wraps ReadRuleContent in the app's bottom-sheet container and passes
 * both callbacks through unchanged, so the content can also sit in another container. Neither
 * composable keeps state, and every tap goes straight to the caller's lambda.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun ReadRuleCard(
    onPracticeClick: () -> Unit,
    onReadRuleClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppBottomSheetContainer(modifier = modifier) {
        ReadRuleContent(onPracticeClick, onReadRuleClick)
    }
}

@Composable
fun ReadRuleContent(
    onPracticeClick: () -> Unit,
    onReadRuleClick: () -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // An 80 dp circle with a 40 dp icon centred inside it, which leaves a 20 dp ring of the
        // border colour around the icon.
        Box(
            modifier = Modifier
                .size(80.dp)
                .background(AppColors.border, CircleShape)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_read_rule),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(40.dp)
            )
        }
        // Spacing is 24 dp between groups (badge, text block, actions) and 12 dp between the items
        // inside a group.
        Spacer(Modifier.height(24.dp))
        Text(
            stringResource(R.string.grammar_read_rule_title),
            color = AppColors.title,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Spacer(Modifier.height(12.dp))
        Text(
            stringResource(R.string.grammar_read_rule_description),
            color = AppColors.title,
            textAlign = TextAlign.Center,
            style = AppTypography.description
        )
        Spacer(Modifier.height(24.dp))
        // The upper action forwards taps to onPracticeClick and the toggle button below it to
        // onReadRuleClick. Neither lambda is called during composition.
        IconLabel(
            textRes = R.string.grammar_read_rule_read,
            onClick = onPracticeClick
        )
        Spacer(Modifier.height(12.dp))
        ToggleButton(
            textRes = R.string.grammar_read_rule_action,
            onClick = onReadRuleClick
        )
    }
}
