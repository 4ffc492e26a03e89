/*
 * Draws a rounded panel showing a cup icon followed by a number. The caller's modifier comes
 * first, then a shadow, the panel background and inner padding, all built on one shape.
 */
package app.storymap2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun StarsCounter(count: Int, modifier: Modifier = Modifier) {

    // The Int overload is a percentage, so corners round at 16% of the shorter side; shadow and
    // background share this shape so their outlines match.
    val borderShape = RoundedCornerShape(16)
    val counterModifier = modifier.then(
        Modifier
            .shadow(2.dp, borderShape)
            .background(AppColors.panel, borderShape)
            .padding(start = 8.dp, top = 4.dp, end = 12.dp, bottom = 4.dp)
    )
    Row(
        modifier = counterModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painterResource(R.drawable.ic_cup_active),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.size(2.dp))
        Text(
            text = count.toString(),
            color = AppColors.text,
            style = AppTypography.counter
        )
    }

}
