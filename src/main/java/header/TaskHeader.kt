/*
 * Draws a dialogue task's title across a full-width, vertically centred row, with an optional bug
 * report text button at its end that calls the given click handler.
 */
package header

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

/** A dialogue task's title, with the bug report button beside it while the task is open. */
@Composable
fun TaskHeader(titleRes: Int, onBugReportClick: () -> Unit, isBugReportVisible: Boolean) {
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the title all the width the button leaves, so the button stays at the end
        // and a long title wraps instead of pushing it off.
        Text(
            text = stringResource(titleRes),
            modifier = Modifier.weight(1f),
            color = AppColors.textPrimary,
            style = AppTypography.title,
        )
        // When the flag is false the button is not composed at all, and the title fills the row.
        if (isBugReportVisible) {
            TextButton(onClick = onBugReportClick) {
                Text(text = stringResource(R.string.grammar_report_bug_title), color = AppColors.textSecondary)
            }
        }
    }
}
