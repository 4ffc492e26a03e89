/*
 * Shows a bottom sheet asking the user to restore, with a heart image, a title and description,
 * the current lstar balance, an optional error line and a restore button. The caller owns all
 * state: it passes the balance and the error and handles the click, and the sheet only renders
 * them.
 */
package app.restore.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.AppBottomSheetContainer
import app.ui.ToggleButton
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

@Composable
fun RestoreSheet(
    lstarCount: Int,
    errorType: String?,
    onRestoreClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AppBottomSheetContainer(modifier = modifier) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 32.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The images pass a null content description, so accessibility services treat them as
            // decorative.
            Image(painterResource(R.drawable.ic_heart), contentDescription = null)
            Spacer(Modifier.height(16.dp))
            Text(
                text = stringResource(R.string.restore_title),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.text,
                style = AppTypography.titleFont,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(8.dp))

            Text(
                text = stringResource(R.string.restore_description),
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.text,
                style = AppTypography.bodyFont,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(16.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(painterResource(R.drawable.ic_lstar_24), contentDescription = null)
                Spacer(Modifier.width(4.dp))
                // The balance is shown as its plain integer text, so 0 renders as "0" and negative
                // values keep their minus sign.
                Text(
                    text = lstarCount.toString(),
                    color = AppColors.text,
                    style = AppTypography.titleFont
                )
            }

            // Any non-null errorType reveals the error with an animation, and null hides it again.
            // The spacer sits inside the animated column, so the gap appears and disappears with
            // the message.
            AnimatedVisibility(visible = errorType != null) {
                Column {
                    Spacer(Modifier.height(16.dp))
                    // Only the exact string "notEnoughLstars" picks the balance message; any other
                    // non-null value, such as an unknown code, shows the internal service error.
                    Text(
                        text = stringResource(
                            if (errorType == "notEnoughLstars") R.string.restore_not_enough_lstars
                            else R.string.restore_internal_service_error
                        ),
                        color = AppColors.error,
                        style = AppTypography.bodyFont,
                    )
                }
            }

            Spacer(Modifier.height(16.dp))

            // The click goes straight to onRestoreClick, and the button stays active while an
            // error is shown.
            ToggleButton(
                textRes = R.string.restore_action,
                onClick = onRestoreClick
            )

        }
    }
}
