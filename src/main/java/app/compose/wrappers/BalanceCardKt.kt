/*
 * Renders a balance figure: the count text followed by a 20 dp icon on one row, with a smaller
 * secondary-colored caption 2 dp beneath it. The caller's modifier is applied to the outer column
 * only.
 */
package app.compose.wrappers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun BalanceCard(
    count: String,
    caption: String,
    modifier: Modifier = Modifier,
    @DrawableRes icon: Int = R.drawable.ic_lstar,
) {
    Column(
        modifier = modifier,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The count is shown exactly as passed in, so any number formatting must happen before
            // the call.
            Text(count, color = AppColors.textPrimary, style = AppTypography.title)
            Spacer(Modifier.width(4.dp))
            // A null content description marks the icon as decorative, so accessibility services
            // read only the two texts.
            Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(20.dp))
        }
        Spacer(Modifier.height(2.dp))
        Text(
            caption,
            color = AppColors.textSecondary,
            style = AppTypography.caption,
        )
    }
}
