/*
 * Shows a modal exit confirmation: an image, a centred title, a logout button and a stay-here
 * label stacked on a rounded card. All behaviour comes from the three callbacks. The dialog keeps
 * no state and stays on screen while it is composed, so to hide it the caller must stop composing
 * it, even after a button click.
 */
package app.settings5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.Image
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
import colors.AppColors
import typography.AppTypography
import app.ui.IconLabel
import app.ui.ToggleButton
import org.letmespeak.R

@Composable
fun ExitDialog(
    onDismissRequest: () -> Unit,
    onLogoutClick: () -> Unit,
    onStayHereClick: () -> Unit,
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppColors.background, RoundedCornerShape(16.dp))
                .padding(horizontal = 32.dp, vertical = 48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_exit_dialog),
                contentDescription = null,
            )

            Spacer(modifier = Modifier.height(24.dp))

            Text(
                text = stringResource(R.string.exit_dialog_title),
                style = AppTypography.small16,
                color = AppColors.textSecondary,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Only forwards the click; the actual logout is left to onLogoutClick.
            ToggleButton(
                textRes = R.string.exit_dialog_button_exit,
                onClick = onLogoutClick,
            )

            Spacer(modifier = Modifier.height(12.dp))

            IconLabel(
                textRes = R.string.exit_dialog_button_stay_here,
                onClick = onStayHereClick,
            )
        }
    }
}
