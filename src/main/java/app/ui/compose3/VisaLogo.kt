/*
 * Draws a 48dp rounded square filled with the app's horizontal gradient. The ic_visa icon sits
 * centred inside it, tinted with the onAccent colour.
 */
package app.ui.compose3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R

@Composable
fun VisaLogo(modifier: Modifier = Modifier) {
    // An Int passed to RoundedCornerShape is a percentage, so 12 gives corners of about 5.8dp on
    // this 48dp box.
    Box(
        modifier
            .size(48.dp)
            .background(Brush.horizontalGradient(colors = listOf(AppColors.start, AppColors.end)), shape = RoundedCornerShape(12)),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription makes accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_visa),
            contentDescription = null,
            modifier = Modifier.size(26.dp),
            tint = AppColors.onAccent
        )
    }
}
