/*
 * Shows a modal dialog that tells the user the connection was lost, with an image, a centered
 * title, a description and an OK button. showConnectionLostDialog wraps ConnectionLostContent in a
 * Dialog. The back button goes to onDismiss and the OK button goes to onOkay, so callers must
 * close the dialog in both callbacks.
 */
package connectionlost

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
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
import org.letmespeak.R
import typography.AppTypography

// Can be dismissed with the back button, but not by tapping outside.
@Composable
internal fun showConnectionLostDialog(onDismiss: () -> Unit, onOkay: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
    ) {
        ConnectionLostContent(onOkay = onOkay)
    }
}

@Composable
private fun ConnectionLostContent(onOkay: () -> Unit) {
    // The background is drawn with the rounded shape before the padding is applied, so the 32dp
    // and 48dp padding insets the content inside the rounded card instead of around it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.dialogBackground, RoundedCornerShape(16.dp))
            .padding(horizontal = 32.dp, vertical = 48.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The content description is null, so the image is treated as decorative and the title
        // text carries the message.
        Image(painterResource(R.drawable.ic_connection_lost), null)

        Spacer(Modifier.height(18.dp))

        Text(
            text = stringResource(R.string.pvp_connection_lost_title),
            modifier = Modifier,
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )

        Spacer(Modifier.height(8.dp))

        // Unlike the title, this text sets no textAlign, so wrapped lines are start-aligned within
        // the centered column.
        Text(
            text = stringResource(R.string.pvp_connection_lost_description),
            color = AppColors.textPrimary,
            style = AppTypography.body,
        )

        Spacer(Modifier.height(24.dp))

        ToggleButton(R.string.common_ok, onClick = onOkay)
    }
}
