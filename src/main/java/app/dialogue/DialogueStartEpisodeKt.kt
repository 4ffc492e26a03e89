/*
 * Shows a centred two-line heading. The first line is the episode number formatted into a string
 * resource, followed by a 5 dp gap, then the episode name. Both lines use the title style but
 * different colours.
 */
package app.dialogue

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import colors.AppColors
import org.letmespeak.R
import typography.AppTypography

@Composable
fun DialogueStartEpisode(episode: Int, name: String, modifier: Modifier = Modifier) {
    // The modifier applies only to the Column, so callers control the block's size and placement.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            stringResource(R.string.dialogue_start_episode, episode),
            color = AppColors.labelText,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
        Spacer(
            Modifier.height(5.dp),
        )
        Text(
            name,
            color = AppColors.nameText,
            textAlign = TextAlign.Center,
            style = AppTypography.title,
        )
    }
}
