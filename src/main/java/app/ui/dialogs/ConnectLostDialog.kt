package app.ui.dialogs

import app.ui.styles.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.YellowPanel
import diagnostics.a2_2
import diagnostics.e_2
import diagnostics.f0_2
import diagnostics.y1_2
import colors.AppColors
import typography.AppTypography
import m0.p8_2
import org.letmespeak.R
import x1.d_2

/**
 * Composable for connection lost dialog
 */
object ConnectLostDialog {
    
    /**
     * onClick goes straight to the retry panel; modifier applies only to the outer Column.
     */
    @Composable
    fun Render(
        modifier: Modifier = Modifier,
        onClick: () -> Unit
    ) {
        // Children stack top to bottom: title, then the a2_2.a element, then the retry panel.
        Column(
            modifier = modifier,
            horizontalAlignment = a_2.a_3.n,
            verticalArrangement = e_2.e
        ) {
            // Title
            p8_2.b(
                text = d_2.c(R.string.dialogue_connect_lost_title),
                color = AppColors.titleText,
                textAlign = l2.h_2(3),
                style = AppTypography.title
            )
            
            // Placed between the title and the retry panel, built from y1_2.h(Modifier, 24).
            a2_2.a(y1_2.h(Modifier, 24))
            
            // Retry button
            YellowPanel(
                modifier = f0_2.a(Modifier),
                onClick = onClick,
                content = DialogComposables.connectLostPanel,
                variant = 2
            )
        }
    }
}
