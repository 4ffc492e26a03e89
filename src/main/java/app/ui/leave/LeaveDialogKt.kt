/*
 * Draws the leave confirmation for a pvp match: an icon, a title, a description followed by the
 * star count and a star icon, then a leave action and a keep-playing button. LeaveDialog is the
 * bare card and can be placed inline. DismissableLeaveDialog puts the same card in a dialog window
 * and passes its values through unchanged, adding only dismiss handling.
 */
package app.ui.leave

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * The column fills the available width, so the caller or the enclosing dialog decides how wide the
 * card is. The background comes before the padding, so the rounded fill also covers the padded
 * area.
 */
@Composable
fun LeaveDialog(
    stars: Int,
    onLeave: () -> Unit,
    onKeepPlaying: () -> Unit,
) = Column(
    modifier = Modifier
        .fillMaxWidth()
        .background(AppColors.dialogBackground, RoundedCornerShape(16.dp))
        .padding(horizontal = 32.dp, vertical = 48.dp),
    horizontalAlignment = Alignment.CenterHorizontally,
) {
    Image(painter = painterResource(id = R.drawable.ic_leave), contentDescription = null)
    Spacer(modifier = Modifier.height(18.dp))
    Text(
        text = stringResource(id = R.string.pvp_leave_title),
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.text, textAlign = TextAlign.Center, style = AppTypography.title
    )

    Spacer(modifier = Modifier.height(8.dp))
    Row {
        Text(
            text = stringResource(id = R.string.pvp_leave_description),
            color = AppColors.text, style = AppTypography.description
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The count is shown as a plain integer via toString, so 5 renders as "5" with no
        // formatting.
        Text(
            text = stars.toString(),
            color = AppColors.text, style = AppTypography.emphasis
        )
        Spacer(modifier = Modifier.width(2.dp))
        Image(
            painter = painterResource(id = R.drawable.ic_lstar),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    Spacer(modifier = Modifier.height(24.dp))
    // Both actions only invoke the callbacks they are given, so closing the dialog is left to the
    // caller.
    IconLabel(textRes = R.string.pvp_leave_action, color = AppColors.actionTitle, onClick = onLeave)
    Spacer(modifier = Modifier.height(12.dp))
    ToggleButton(textRes = R.string.pvp_leave_keep_playing, onClick = onKeepPlaying)
}

@Composable
fun DismissableLeaveDialog(
    stars: Int,
    onDismiss: () -> Unit,
    onLeave: () -> Unit,
    onKeepPlaying: () -> Unit,
) = Dialog(
    onDismissRequest = onDismiss,
    properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
) {
    LeaveDialog(stars = stars, onLeave = onLeave, onKeepPlaying = onKeepPlaying)
}
