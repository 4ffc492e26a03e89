/*
 * Composable that draws the settings drawable as a decorative icon, with no content description,
 * tinted with the app's icon tint color.
 */
package app.profile

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import colors.AppColors
import org.letmespeak.R

@Composable
private fun SettingsIconContent() {
    Icon(
        painter = painterResource(id = R.drawable.settings),
        contentDescription = null,
        tint = AppColors.iconTint,
    )
}
