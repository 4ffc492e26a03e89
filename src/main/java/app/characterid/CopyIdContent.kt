/*
 * Holds the label layout that CopyCharacterIdButton hands to WhitePanel as content: a tinted copy
 * icon in a badge, a 12 dp gap, then the localized button text, all vertically centred in one row.
 * Because of the BoxScope receiver, whatever invokes the lambda must supply a BoxScope.
 */
package app.characterid

import colors.AppColors
import typography.AppTypography
import org.letmespeak.R
import androidx.compose.runtime.Composable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

// Copy icon in a round badge followed by the button label
internal val copyIdContent: @Composable BoxScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 20 dp icon is centred in the 32 dp badge, leaving (32 - 20) / 2 = 6 dp of coloured
        // ring on each side.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(AppColors.iconBackground, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // rely on the text label beside it.
            Icon(
                painter = painterResource(R.drawable.ic_copy),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = AppColors.iconTint
            )
        }

        Spacer(modifier = Modifier.width(12.dp))

        // The 16 dp vertical padding sits on the text rather than the badge, so it sets the
        // panel's height and the row centres the badge against it.
        Text(
            text = stringResource(R.string.my_character_copy_character_id_button),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.body,
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}
