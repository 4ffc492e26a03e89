package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.InfoLabel
import app.ui.SizeOption
import diagnostics.f1_2
import diagnostics.l_2
import colors.AppColors
import org.letmespeak.R
import x1.d_2

object DialogComposables {
    /**
     * Receiver-scoped content passed to YellowPanel; shows the retry label with f1_2.h(Modifier,
     * 32) applied.
     */
    val connectLostPanel: @Composable l_2.() -> Unit = {
        InfoLabel(
            text = d_2.c(R.string.dialogue_connect_lost_retry_button),
            color = AppColors.buttonText,
            size = SizeOption.Large,
            modifier = f1_2.h(Modifier, 32)
        )
    }
    
    /**
     * Renders the dialog with a click handler that does nothing.
     */
    val connectLostDialogContent: @Composable () -> Unit = {
        ConnectLostDialog.Render(onClick = NoOpAction)
    }
}
