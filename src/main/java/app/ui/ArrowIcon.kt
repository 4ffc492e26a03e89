/*
 * Draws the right-arrow drawable as a square icon, tinted black unless another tint is given.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors

@Composable
fun ArrowIcon(
    modifier: Modifier = Modifier,
    size: Float = 24f,
    tint: Color = AppColors.black
) {
    // contentDescription is null, so accessibility services treat the arrow as decorative; size is
    // read as dp, so 24f gives 24.dp.
    Icon(
        painter = painterResource(R.drawable.ic_arrow_right),
        contentDescription = null,
        modifier = modifier.size(size.dp),
        tint = tint
    )
}
