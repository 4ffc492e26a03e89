/*
 * Keeps composable lambdas for the lost-connection state: a ColumnScope retry label with 32dp
 * horizontal padding, the retry-button string and the onAccent color, plus a private banner
 * preview whose retry does nothing.
 */
package app.chat

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.InfoLabel
import app.ui.SizeOption
import org.letmespeak.R

object ConnectLostDialogue {
    val retryPanelContent: @Composable ColumnScope.() -> Unit = {
        InfoLabel(
            modifier = Modifier.padding(horizontal = 32.dp),
            size = SizeOption.Large,
            text = stringResource(R.string.dialogue_connect_lost_retry_button),
            color = AppColors.onAccent
        )
    }

    private val bannerPreviewContent: @Composable () -> Unit = {
        ConnectLostBanner(onRetryClick = UnitLambda)
    }
}
