/*
 * Renders a bottom-sheet list of bug report choices: a centered title, one BugReportItemRow per
 * item with an Indicator between rows, and a continue button. Selection is read from each item's
 * isSelected flag. Row taps only hand the item back through onBugReportClick, so the caller owns
 * selection and must pass a new list for changes to show. The continue button calls onDismiss and
 * is enabled only while at least one item is selected.
 */
package bugreport.choose

import colors.AppColors
import typography.AppTypography

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.navigationBarsPadding
import app.ui.AppBottomSheetContainer
import app.ui.YellowTextPanel
import ui.drawing.Indicator
import app.bugreport.model.BugReportItem
import org.letmespeak.R

@Composable
fun BugReportList(
    items: List<BugReportItem>,
    onDismiss: () -> Unit,
    onBugReportClick: (BugReportItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier is extended with navigationBarsPadding, so the sheet content sits
    // above the system navigation bar.
    AppBottomSheetContainer(modifier = modifier.navigationBarsPadding()) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.grammar_report_bug_title),
                style = AppTypography.sheetTitle,
                color = AppColors.text,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
            )

            Spacer(modifier = Modifier.height(24.dp))

            items.forEachIndexed { index, item ->
                BugReportItemRow(
                    item = item,
                    onBugReportClick = onBugReportClick
                )

                // Indicator goes only between rows. With three items, indices 0 and 1 each get one
                // and index 2 (lastIndex) gets none, so two are drawn. An empty list draws no rows
                // and no Indicator.
                if (index != items.lastIndex) {
                    Indicator()
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // On an empty list, any returns false, so the button stays disabled.
            YellowTextPanel(
                enabled = items.any { it.isSelected },
                text = stringResource(R.string.welcome_result_next_button),
                onClick = onDismiss
            )
        }
    }
}
