/*
 * Shows a centered notice that the connection was lost, with a title above a full-width yellow
 * panel that serves as the retry button. A tap on the panel goes unchanged to onRetryClick, and
 * the banner keeps no state of its own.
 */
package app.chat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.YellowPanel
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun ConnectLostBanner(
    modifier: Modifier = Modifier,
    onRetryClick: () -> Unit,
) {
    // The caller's modifier sizes the column, so the centering in both axes only shows when that
    // modifier gives the column more room than its content needs.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.dialogue_connect_lost_title),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )

        // A fixed 24 dp gap separates the title from the retry panel.
        Spacer(Modifier.height(24.dp))

        // fillMaxWidth makes the panel as wide as the column allows rather than as wide as its
        // label.
        YellowPanel(
            modifier = Modifier.fillMaxWidth(),
            onClick = onRetryClick,
            content = {
                Text(
                    text = stringResource(R.string.dialogue_connect_lost_retry_button),
                    color = AppColors.textPrimary,
                )
            }
        )
    }
}
