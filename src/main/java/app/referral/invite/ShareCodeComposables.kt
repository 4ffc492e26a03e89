/*
 * Holds the share panel's inner layout as a reusable lambda, so any Box can place it as its
 * content. The lambda lays out an icon, a small gap and a label in one row. The row is vertically
 * centered, and it uses the app's own colors and typography.
 */
package app.referral.invite

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
 * A singleton object, so the same lambda instance is reused wherever the panel appears.
 */
internal object ShareCodeComposables {
    /**
     * The share panel's content (a BoxScope lambda), holding a single Row.
     */
    val shareCodeContent: @Composable BoxScope.() -> Unit = {
        Row(
            modifier = Modifier.padding(
                horizontal = 32.dp,
                vertical = 12.dp
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content description is null, so accessibility services get no text for the icon
            // itself.
            Image(
                painter = painterResource(R.drawable.ic_share),
                contentDescription = null
            )
            // Keeps a fixed 4dp gap between the icon and the label.
            Spacer(Modifier.width(4.dp))
            // The label text comes from string resources, so it follows the device locale.
            Text(
                text = stringResource(R.string.referral_invite_a_friend_code_share),
                color = AppColors.shareText,
                style = AppTypography.shareText
            )
        }
    }
}
