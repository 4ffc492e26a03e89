/*
 * Renders a fixed-width card with two lines of text. The first is a formatted message that embeds
 * the receiver. Below it, a row pairs an avatar image with a second formatted message that embeds
 * the time. Both values go straight into string resources, so the card keeps no state of its own.
 */
package app.game.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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

/**
 * Width of the card built by Content, applied after any modifier the caller passes in.
 */
val contentWidth = 182.dp

@Composable
fun Content(
    receiver: String,
    time: String,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the colored shape also covers the 16dp
    // inset. The shape rounds the top corners and the bottom-end corner at 16dp but the
    // bottom-start corner at only 4dp.
    Column(
        modifier = modifier.width(contentWidth).background(
            color = AppColors.cardBackground,
            shape = RoundedCornerShape(16.dp, 16.dp, 16.dp, 4.dp),
        ).padding(16.dp),
    ) {
        Text(
            text = stringResource(R.string.grammar_training_delivery_the_package, receiver),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )
        Spacer(
            modifier = Modifier.height(4.dp),
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_avatar_stranger_phoneline),
                contentDescription = null,
            )
            Spacer(
                modifier = Modifier.width(8.dp),
            )
            Text(
                text = stringResource(R.string.grammar_training_operator, time),
                color = AppColors.textSecondary,
                style = AppTypography.body,
            )
        }
    }
}
