/*
 * Shows a tick icon centered in a filled circle, with a line of primary-colored text below it. It
 * takes no state or callbacks, so the caller's modifier is the only way to change where it sits.
 * Because the column centers horizontally, the circle and the text line up on the same vertical
 * axis.
 */
package app.welcome6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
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

@Composable
fun WelcomeBanner(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The 88dp circle holds a 44dp icon, so the tick spans half the diameter with 22dp of fill
        // on each side. align(Center) on the icon overrides the box's TopStart alignment.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .size(88.dp)
                .background(AppColors.outlineVariant, shape = CircleShape)
        ) {
            // A null contentDescription makes accessibility services skip the icon, so the text
            // below has to carry the meaning.
            Icon(
                painter = painterResource(id = R.drawable.ic_tick_small),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp).align(Alignment.Center),
            )
        }
        Spacer(Modifier.height(24.dp))
        Text(
            text = stringResource(id = R.string.learning_words_choosed),
            color = AppColors.primary,
            style = AppTypography.titleMedium,
        )
    }
}
