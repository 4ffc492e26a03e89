/*
 * Holds composable lambdas that the dialogs reuse: the retry panel label and a ready-made
 * connection-lost dialog.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.InfoLabel
import app.ui.SizeOption
import colors.AppColors
import org.letmespeak.R

object DialogComposables {
    /**
     * Receiver-scoped content passed to YellowPanel; shows the retry label with 32dp
     * horizontal padding.
     */
    val connectLostPanel: @Composable BoxScope.() -> Unit = {
        InfoLabel(
            text = stringResource(R.string.dialogue_connect_lost_retry_button),
            color = AppColors.buttonText,
            size = SizeOption.Large,
            modifier = Modifier.padding(horizontal = 32.dp)
        )
    }
    
    /**
     * Renders the dialog with the default Modifier and NoOpAction, so tapping the retry panel has
     * no effect; a real retry action must be passed to ConnectLostDialog.Render directly.
     */
    val connectLostDialogContent: @Composable () -> Unit = {
        ConnectLostDialog.Render(onClick = NoOpAction)
    }
}
