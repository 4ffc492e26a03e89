/*
 * Holds a reusable BoxScope content lambda that draws one full-width row: a sparkle icon and the
 * boost action label, centered horizontally.
 */
package app.reward4

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

object RewardLambdas {

    val GradientPanelLambda: @Composable (BoxScope.() -> Unit) = {
        Row(
            modifier = Modifier
                .padding(vertical = 16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The spacers before and after the content have equal weight, so they split the
            // leftover width evenly and keep the icon and label centered in the row.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            Image(
                painter = painterResource(R.drawable.ic_sparkle),
                contentDescription = null
            )
            // Sets a fixed 4 dp gap between the icon and the text.
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = stringResource(R.string.reward_boost_x10_action),
                color = AppColors.accent,
                style = AppTypography.boostStyle
            )
            Spacer(modifier = Modifier.weight(1f, fill = true))
        }
    }

}
