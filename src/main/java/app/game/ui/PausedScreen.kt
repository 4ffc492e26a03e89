/*
 * Draws a full-screen pause menu: a vertical stack of four buttons followed by two icon toggles,
 * each wired to a callback from the caller. The screen keeps no state of its own. The two Booleans
 * only choose which icon each toggle shows, so the caller must update them after the click
 * callbacks fire for the icons to change. SettingToggle is the private building block for each
 * toggle, pairing an image with a caption inside one clickable area.
 */
package app.game.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import app.ui.PrimaryButton
import app.ui.SecondaryButton
import org.letmespeak.R

@Composable
fun PausedScreen(
    isMusicOn: Boolean,
    isSongOn: Boolean,
    onStartOverClick: () -> Unit,
    onReadRuleClick: () -> Unit,
    onQuitClick: () -> Unit,
    onResumeClick: () -> Unit,
    onMusicClick: () -> Unit,
    onSoundClick: () -> Unit,
) {
    // The background is set before the status bar and navigation bar paddings, so the color also
    // fills the area behind the system bars while the buttons stay inset.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Color(0xFF2A1E4C))
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = 48.dp),
    ) {
        // Together with the weighted spacer at the end of the column, this splits the leftover
        // height equally, so the buttons and toggles sit vertically centered.
        Spacer(Modifier.weight(1f))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.paused_training_try_again),
            onClick = onStartOverClick,
        )
        Spacer(Modifier.height(12.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.paused_training_look_rules),
            onClick = onReadRuleClick,
        )
        Spacer(Modifier.height(12.dp))
        SecondaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.paused_training_exit),
            onClick = onQuitClick,
        )
        Spacer(Modifier.height(12.dp))
        PrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.paused_training_continue),
            onClick = onResumeClick,
        )
        Spacer(Modifier.height(64.dp))
        // Equal-weight spacers at both ends center the two toggles horizontally, with a fixed 80dp
        // gap between them.
        Row {
            Spacer(Modifier.weight(1f))
            SettingToggle(
                iconRId = when {
                    // When isMusicOn is true the on icon is used, otherwise the off icon; the
                    // second toggle follows the same pattern driven by isSongOn.
                    isMusicOn -> R.drawable.ic_music_on
                    else -> R.drawable.ic_music_off
                },
                infoRId = R.string.paused_training_music,
                onClick = onMusicClick,
            )
            Spacer(Modifier.width(80.dp))
            SettingToggle(
                iconRId = when {
                    isSongOn -> R.drawable.ic_song_on
                    else -> R.drawable.ic_song_off
                },
                infoRId = R.string.paused_training_song,
                onClick = onSoundClick,
            )
            Spacer(Modifier.weight(1f))
        }
        Spacer(Modifier.weight(1f))
    }
}

@Composable
private fun SettingToggle(
    @DrawableRes
    iconRId: Int,
    @StringRes
    infoRId: Int,
    onClick: () -> Unit,
) {
    // The click target is the whole column, so tapping the icon, the gap or the caption all invoke
    // onClick.
    Column(
        modifier = Modifier.clickable(
            onClick = onClick,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image has no content description; the caption text below is its only label.
        Image(
            painter = painterResource(iconRId),
            contentDescription = null,
        )
        Spacer(Modifier.height(12.dp))
        Text(
            text = stringResource(infoRId),
            color = AppColors.textPrimary,
            style = AppTypography.caption,
        )
    }
}
