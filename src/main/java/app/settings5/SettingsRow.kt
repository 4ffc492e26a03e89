/*
 * Provides the settings list's building blocks: a full-width row with an icon and a label that is
 * clickable as a whole, and a fixed 8 dp vertical gap.
 */
package app.settings5

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography

/** A settings row: an icon and a label, the whole row clickable. */
@Composable
fun SettingsRow(label: String, @DrawableRes iconResId: Int, onClick: () -> Unit) {
    // Clickable comes before padding, so the 16 dp above and below the label also reacts to taps.
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        // The icon has no content description, so accessibility services read only the label.
        Image(painterResource(iconResId), contentDescription = null)
        Text(label, Modifier.padding(start = 12.dp), color = AppColors.textPrimary, style = AppTypography.body)
    }
}

@Composable
fun SettingsSpacer() = Spacer(Modifier.height(8.dp))
