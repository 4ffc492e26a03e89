/*
 * Shows a modal dialog for a poor PvP connection, made of a rounded popup with an icon and a
 * title. The dialog composable wraps the content composable and calls the caller's callback
 * whenever its content composes. A back press dismisses it through onDismiss, but a tap outside
 * does not.
 */
package app.pvp.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun showPoorConnectionDialog(onDismiss: () -> Unit, onShowDialog: () -> Unit) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = false
        )
    ) {
        // This runs on each composition of the dialog content, not only once, so the callback must
        // tolerate repeated calls.
        onShowDialog()
        poorConnectionContent()
    }
}

@Composable
fun poorConnectionContent() {
    // The background is applied before the padding, so the padding falls inside the coloured
    // rounded shape.
    Column(
        modifier = Modifier
            .background(color = AppColors.popupBackground, RoundedCornerShape(20.dp))
            .padding(horizontal = 24.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null content description makes accessibility services skip the icon.
        Image(
            painter = painterResource(R.drawable.ic_poor_connection),
            contentDescription = null
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.pvp_connection_poor_title),
            style = AppTypography.popupTitle,
            color = AppColors.popupText
        )
    }
}
