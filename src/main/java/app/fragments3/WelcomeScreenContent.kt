/*
 * Holds a composable lambda that shows the welcome about title as full-width, centred text in the
 * app's title colour and typography.
 */
package app.fragments3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import org.letmespeak.R

/**
 * Title of the welcome "about" section.
 */
internal object WelcomeScreenContent {
    /**
     * Kept as a property so callers can pass it as a content slot. The two padding calls stack to
     * 24dp on the left, right and bottom, with no top padding.
     */
    val aboutContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.welcome_about_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 24.dp),
            color = AppColors.titleText,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
    }
}
