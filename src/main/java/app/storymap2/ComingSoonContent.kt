/*
 * Places a placeholder screen into the caller's column: a centered title, an hourglass image, a
 * centered description and a toggle button that forwards taps to onButtonClick. As an extension on
 * ColumnScope, it can only be called inside a Column, which stacks these elements and sets their
 * horizontal alignment.
 */
package app.storymap2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import app.ui.ToggleButton
import typography.AppTypography
import org.letmespeak.R

@Composable
fun ColumnScope.ComingSoonContent(onButtonClick: () -> Unit) {
    Text(
        text = stringResource(id = R.string.story_map_coming_soon_title),
        color = AppColors.text,
        textAlign = TextAlign.Center,
        style = AppTypography.title
    )

    // Gaps of 48dp separate the title from the image and the description from the button, while
    // the image and description sit 16dp apart.
    Spacer(Modifier.height(48.dp))

    // A null contentDescription means accessibility services do not announce the hourglass.
    Image(painter = painterResource(R.drawable.ic_hourglass),
        contentDescription = null,
        modifier = Modifier.size(88.dp))

    Spacer(Modifier.height(16.dp))

    Text(
        text = stringResource(R.string.story_map_coming_soon_descriptions),
        textAlign = TextAlign.Center,
        color = AppColors.text,
        style = AppTypography.description,
    )

    Spacer(Modifier.height(48.dp))

    ToggleButton(textRes = R.string.story_map_coming_soon_button, onClick = onButtonClick)
}
