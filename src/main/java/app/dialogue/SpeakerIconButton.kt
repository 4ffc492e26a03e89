/*
 * Draws a 40 dp circular speaker button whose ring shows playback progress and whose icon tint
 * animates between two colors. By default any progress above zero counts as playing, and playing
 * disables clicks. A caller that passes only progress therefore gets a button that cannot be
 * tapped again until progress returns to 0.
 */
package app.dialogue

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import colors.AppColors
import androidx.compose.material.CircularProgressIndicator
import org.letmespeak.R

@Composable
fun SpeakerIcon(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    playerProgress: Float = 0f,
    isPlaying: Boolean = playerProgress > 0f,
    isSpeakerEnable: Boolean = !isPlaying,
    onClick: () -> Unit
) {
    // The tint is animated, so it fades rather than jumps when isPlaying flips.
    val color by animateColorAsState(if (isPlaying) AppColors.speakerActive else AppColors.bubble)
    // The caller's modifier comes before clip, background and size, so outer padding or offsets
    // stay outside the circle.
    Box(
        modifier = modifier
            .then(
                Modifier
                    .clip(CircleShape)
                    .background(backgroundColor)
                    .size(40.dp)
                    .clickable(enabled = isSpeakerEnable, onClick = onClick)
            )
    ) {
        // Progress is expected in 0..1 and is drawn as an arc in the bubble color around the full
        // 40 dp box; at 0 no arc shows.
        CircularProgressIndicator(
            progress = playerProgress,
            modifier = Modifier
                .fillMaxSize()
                .clip(CircleShape),
            strokeWidth = 2.dp,
            color = AppColors.bubble
        )
        // The icon is kept at 24 dp and centered, so it sits inside the ring rather than covering
        // it.
        Icon(
            painter = painterResource(R.drawable.ic_speaker),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .size(24.dp),
            tint = color,
        )
    }
}
