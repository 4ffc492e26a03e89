/*
 * Lays out the continue-without-backup prompt as one centered column: a key icon, a title, a
 * description and two actions stacked below. It holds no state, and both actions go straight to
 * the caller's callbacks, so the caller decides what continuing or backing up does. The modifier
 * applies only to the outer column, not to its children.
 */
package app.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.IconLabel
import app.ui.ToggleButton
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

object ContinueWithoutBackupScreen {
    @Composable
    fun continueWithoutBackup(
        modifier: Modifier = Modifier,
        onContinueClick: () -> Unit,
        onBackupClick: () -> Unit
    ) {
        // Every child is centered horizontally, and the two texts also use TextAlign.Center, so
        // lines that wrap stay centered too.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image is decorative: a null contentDescription makes accessibility services skip
            // it.
            Image(
                painter = painterResource(
                    R.drawable.ic_private_key
                ),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )

            // Gaps of 24, 12, 28 and 12 dp separate, in order, the icon, the title, the
            // description and the two buttons.
            Spacer(
                modifier = Modifier.height(24.dp)
            )

            Text(
                text = stringResource(
                    R.string.wallet_private_key_backup_continue_without_backup_title
                ),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.title
            )

            Spacer(
                modifier = Modifier.height(12.dp)
            )

            Text(
                stringResource(
                    R.string.wallet_private_key_backup_continue_without_backup_description
                ),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTypography.body
            )

            Spacer(
                modifier = Modifier.height(28.dp)
            )

            // Tapping this first action calls onContinueClick directly, with no extra confirmation
            // here.
            IconLabel(
                textRes = R.string.wallet_private_key_backup_continue_without_backup_continue_button,
                color = AppColors.buttonColor,
                onClick = onContinueClick
            )

            Spacer(
                Modifier.height(12.dp)
            )

            // The second action takes the backup label as its first positional argument and is
            // wired to onBackupClick.
            ToggleButton(
                R.string.wallet_private_key_backup_continue_without_backup_backup_button,
                onClick = onBackupClick
            )
        }
    }
}
