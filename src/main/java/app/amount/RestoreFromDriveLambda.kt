/*
 * Builds the restore-from-Drive panel row as a ColumnScope extension lambda, so it must be invoked
 * with a Column receiver even though its body never uses that scope. The row spans the full width
 * and centers the icon and label both horizontally and vertically.
 */
package app.amount

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

// Panel content: Google Drive icon followed by the "restore from Google Drive" label
val RestoreFromDriveLambda: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24 dp decorative icon; its null contentDescription leaves the label as the only text
        // accessibility services read.
        Image(
            painter = painterResource(
                R.drawable.ic_gdrive
            ),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        // This 4 dp gap keeps the icon close to the label.
        Spacer(
            modifier = Modifier.width(4.dp)
        )
        // The 16 dp vertical padding sits on the label, not the row, so the label is at least 32
        // dp tall and always taller than the 24 dp icon; the label therefore sets the row's height
        // (text height plus 32 dp).
        Text(
            text = stringResource(
                R.string.wallet_private_key_restore_from_google_drive
            ),
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTypography.actionLabel
        )
    }
}
