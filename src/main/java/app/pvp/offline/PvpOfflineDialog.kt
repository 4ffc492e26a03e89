/*
 * Shows a modal dialog with an image, a title and description from string resources, and an OK
 * button. ShowDialog hosts the dialog window and OfflineContent lays out the centred column. Back
 * press ends in onDismiss, while the button only calls onOkay, so the caller decides whether that
 * also closes the dialog.
 */
package app.pvp.offline

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun ShowDialog(
    onDismiss: () -> Unit,
    onOkay: () -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )

    ) {
        OfflineContent(onOkay)
    }
}

@Composable
fun OfflineContent(onOkay: () -> Unit) {

    // RoundedCornerShape(16) takes an Int, so the corners are 16 percent of the shorter side, not
    // 16 dp. The padding comes after the background, so it insets the content inside the rounded
    // card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.dialogBackground, RoundedCornerShape(16))
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // A null content description keeps the image out of accessibility announcements.
        Image(painterResource(R.drawable.ic_under_maintenance), null)

        Spacer(Modifier.height(18.dp))

        Text(
            stringResource(R.string.pvp_offline_title),
            modifier = Modifier,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )

        Spacer(Modifier.height(8.dp))

        Text(
            stringResource(R.string.pvp_offline_description),
            color = AppColors.textPrimary,
            style = AppTypography.description
        )

        Spacer(Modifier.height(24.dp))

        ToggleButton(R.string.common_ok, onClick = onOkay)
    }
}
