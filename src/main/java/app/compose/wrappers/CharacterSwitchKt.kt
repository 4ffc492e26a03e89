/*
 * Draws a header row with a fixed title at the start and a clickable accent-colored action at the
 * end. The canUpdate flag picks which icon and label the action shows. The icon and label together
 * form the click target, and the caller's onSwitchClick runs on tap.
 */
package app.compose.wrappers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun CharacterSwitch(
    canUpdate: Boolean,
    modifier: Modifier = Modifier,
    onSwitchClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(R.string.profile_my_character),
            color = AppColors.textPrimary,
            maxLines = 1,
            style = AppTypography.title,
        )
        // The weighted spacer takes all leftover width and pushes the action to the row's end. The
        // fixed 8 dp spacer after it keeps a minimum gap when the title fills the row.
        Spacer(Modifier.weight(1f))
        Spacer(Modifier.width(8.dp))
        Row(
            modifier = Modifier.clickable(onClick = onSwitchClick),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val icon: Int // DrawableRes
            val text: Int // StringRes

            // True shows the arrow-up icon with the improve label, and false shows the reload icon
            // with the switch label.
            if (canUpdate) {
                icon = R.drawable.ic_arrow_up
                text = R.string.profile_improve_character_button
            } else {
                icon = R.drawable.ic_arrows_reload
                text = R.string.profile_switch_character_button
            }
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = AppColors.accent
            )
            Spacer(Modifier.width(4.dp))
            Text(
                style = AppTypography.button,
                text = stringResource(text),
                color = AppColors.accent,
                maxLines = 1,
            )
        }
    }
}
