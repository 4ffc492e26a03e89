/*
 * Holds a composable lambda that draws the lstar icon and label in one row, padded 24 dp
 * horizontally and centred vertically.
 */
package app.settings.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.letmespeak.R
import colors.AppColors
import typography.AppTypography

object LstarContent {
    /**
     * As an object property, this lambda is created once and shared by every caller.
     */
    val lstarContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon is 20 dp and has no contentDescription, so accessibility services treat it
            // as decorative and read only the label.
            Image(
                modifier = Modifier.size(20.dp),
                painter = painterResource(R.drawable.ic_lstar_24),
                contentDescription = null
            )
            Spacer(modifier = Modifier.width(4.dp))
            // Text, colour and style come from string resources and the app's colour and
            // typography objects, so the label follows the locale and those definitions.
            Text(
                text = stringResource(R.string.lstar),
                color = AppColors.lstarText,
                style = AppTypography.lstarText,
            )
        }
    }
}
