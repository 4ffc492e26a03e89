/*
 * Builds the app's shared Compose buttons, labels and panels. Most functions are thin wrappers:
 * they fill in defaults and pass through to panel composables (WhitePanel, YellowPanel,
 * RoundedPanel, GradientPanel), with InfoLabel as the content, so a label's height comes from
 * InfoLabel's padding for the chosen SizeOption. Overloads that take a resource id resolve it with
 * stringResource and then call the overload that takes a string. Elevations given as Dp are passed
 * on as raw floats, so 2.dp becomes 2f. All colours come from AppColors.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import colors.AppColors
import colors.AppGradient
import typography.AppTypography

// --- Components ---

@Composable
fun ActionButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // The caller's modifier comes first, then the local chain. Clipping before clickable keeps the
    // press ripple inside the 12dp rounded corners. Padding after clickable puts the padded area
    // inside the touch target. When enabled is false, taps are ignored but the text colour stays
    // the same.
    Row(
        modifier = modifier.then(
            Modifier
                .clip(RoundedCornerShape(12.dp))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 12.dp)
        ),
    ) {
        Text(
            text = text,
            color = AppColors.buttonText,
            style = AppTypography.label,
        )
    }
}

@Composable
fun InfoLabel(
    modifier: Modifier = Modifier,
    size: SizeOption = SizeOption.Large,
    text: String,
    color: Color = AppColors.textPrimary,
) {
    // Vertical padding follows the declaration order of the size constants
    val verticalPadding = when (size.ordinal) {
        // An ordinal of 0 gives 16dp, 1 gives 12dp and 2 gives 8dp. Any SizeOption constant at
        // ordinal 3 or higher throws during composition.
        0 -> 16.dp
        1 -> 12.dp
        2 -> 8.dp
        else -> throw NoWhenBranchMatchedException()
    }
    Text(
        text = text,
        modifier = modifier.padding(vertical = verticalPadding),
        color = color,
        textAlign = TextAlign.Center,
        style = AppTypography.label,
    )
}

@Composable
fun IconLabel(
    modifier: Modifier = Modifier,
    size: SizeOption = SizeOption.Large,
    textRes: Int,
    color: Color = AppColors.textPrimary,
    elevation: Dp = 1.dp,
    onClick: () -> Unit,
) {
    // Only resolves the resource id; every other argument is passed unchanged to WhiteTextPanel.
    WhiteTextPanel(
        modifier = modifier,
        size = size,
        text = stringResource(textRes),
        color = color,
        elevation = elevation,
        onClick = onClick,
    )
}

@Composable
fun WhiteTextPanel(
    modifier: Modifier = Modifier,
    size: SizeOption = SizeOption.Large,
    text: String,
    color: Color = AppColors.textPrimary,
    elevation: Dp = 1.dp,
    onClick: () -> Unit,
) {
    // Both the panel and the label fill the width, so InfoLabel's centred text sits in the middle
    // of the whole panel.
    WhitePanel(
        modifier = modifier.fillMaxWidth(),
        elevation = elevation.value,
        onClick = onClick,
    ) {
        InfoLabel(
            modifier = Modifier.fillMaxWidth(),
            size = size,
            text = text,
            color = color,
        )
    }
}

@Composable
fun RoundedPanel(
    modifier: Modifier = Modifier,
    size: SizeOption = SizeOption.Small,
    text: String,
    color: Color = AppColors.textPrimary,
    enabled: Boolean = false,
    padding: Dp = 16.dp,
    radius: Dp = 4.dp,
    onClick: () -> Unit,
) {
    // This resolves to the other RoundedPanel overload, the one taking cornerRadius and selected.
    // The single enabled flag drives both the selected state and the highlight text colour. It
    // defaults to false, so panels are unselected unless asked.
    RoundedPanel(
        modifier = modifier.wrapContentWidth(),
        cornerRadius = radius.value,
        selected = enabled,
        onClick = onClick,
    ) {
        InfoLabel(
            modifier = Modifier.padding(horizontal = padding),
            size = size,
            text = text,
            color = if (enabled) AppColors.highlight else color,
        )
    }
}

@Composable
fun ToggleButton(
    textRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = enabled,
    size: SizeOption = SizeOption.Large,
    color: Color = AppColors.accent,
    elevation: Dp = 2.dp,
    onClick: () -> Unit,
) {
    // Has the same defaults as YellowTextPanel; it only swaps the resource id for its string.
    YellowTextPanel(
        text = stringResource(textRes),
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        size = size,
        color = color,
        elevation = elevation,
        onClick = onClick,
    )
}

@Composable
fun YellowTextPanel(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = enabled,
    size: SizeOption = SizeOption.Large,
    color: Color = AppColors.accent,
    elevation: Dp = 2.dp,
    onClick: () -> Unit,
) {
    // The text colour animates between textPrimary and textDisabled when enabled changes, instead
    // of switching at once.
    val textColor = animateColorAsState(if (enabled) AppColors.textPrimary else AppColors.textDisabled)
    // selected is passed as elevated. Because selected defaults to enabled, an enabled panel is
    // raised unless the caller says otherwise.
    YellowPanel(
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        backgroundColor = color,
        elevated = selected,
        onClick = onClick,
        content = {
            InfoLabel(
                modifier = Modifier.fillMaxWidth(),
                size = size,
                text = text,
                color = textColor.value,
            )
        },
        elevation = elevation.value,
    )
}

/**
 * Takes YellowTextPanel's defaults: Large size, accent background, 2dp elevation, and selected
 * equal to enabled.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = YellowTextPanel(text = text, modifier = modifier, enabled = enabled, onClick = onClick)

/**
 * Arguments are passed by position, so their order must match the string overload's parameters:
 * text, modifier, enabled, onClick.
 */
@Composable
fun PrimaryButton(
    textRes: Int,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = PrimaryButton(stringResource(textRes), modifier, enabled, onClick)

/**
 * Always uses WhiteTextPanel's defaults: Large size, textPrimary text and 1dp elevation.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) = WhiteTextPanel(modifier = modifier, text = text, onClick = onClick)

// Dims the screen below and shows a spinner; taps do not reach the content below.
@Composable
fun LoadingOverlay(modifier: Modifier = Modifier) {
    // The background is drawn before the empty click handler, so the whole dimmed area takes the
    // tap and it is dropped.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(AppColors.overlay)
            .noRippleClick {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(color = AppColors.accent)
    }
}

@Composable
fun YellowCirclePanel(
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    sideColor: Color = AppColors.inactivePanelBackground,
    shadowElevation: Int = 4,
) = GradientPanel(
    modifier = modifier,
    enabled = enabled,
    backgroundColor = sideColor,
    colors = listOf(AppGradient.start, AppGradient.end),
    elevation = shadowElevation.toFloat(),
    onClick = onClick,
    content = content,
)

@Composable
fun WhiteCirclePanel(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    elevation: Dp = 4.dp,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
) = WhitePanel(
    shape = CircleShape,
    modifier = modifier,
    enabled = enabled,
    elevation = elevation.value,
    onClick = onClick,
    content = content,
)

/**
 * Gives panel-specific names to existing AppColors entries; no new colour values are defined here.
 */
object PanelColors {
    val background = AppColors.progressTrack
    val text = AppColors.textPrimary
    val onlineBadgeBackground = AppColors.success
    val onlineBadgePulse = AppColors.successBackground
    val whitePanelIcon = AppColors.iconTint
}
