/*
 * Lays out the body of the connection-lost dialog: a centered title above a full-width yellow
 * retry panel whose label comes from DialogComposables.connectLostPanel. The caller supplies the
 * click action, which is handed unchanged to the panel, and an optional modifier for the outer
 * column.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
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

/**
 * Composable for connection lost dialog
 */
object ConnectLostDialog {
    
    /**
     * The modifier is applied to the Column alone. The panel always fills the column's width
     * whatever the caller passes, and Arrangement.Center only moves the children when the caller's
     * modifier gives the column more height than they need.
     */
    @Composable
    fun Render(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // Children stack top to bottom: title, then a spacer, then the retry panel.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Title
            Text(
                text = stringResource(R.string.dialogue_connect_lost_title),
                color = AppColors.titleText,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )
            
            // Placed between the title and the retry panel.
            Spacer(Modifier.height(24.dp))
            
            // Retry button
            YellowPanel(
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick,
                content = DialogComposables.connectLostPanel,
            )
        }
    }
}
