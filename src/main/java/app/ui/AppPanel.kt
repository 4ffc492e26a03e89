/*
 * Draws clickable panels that look raised. An outer box, padded at the top by the elevation,
 * paints a base. An inner face box is shifted up by that elevation, so the base shows as a strip
 * under it. The face sinks to offset 0 while pressed or when the panel is not elevated.
 * GradientPanel and WhitePanel build this directly, ElevatedPanel and RoundedPanel only choose a
 * shape and hand everything to WhitePanel, and GradientSelectPanel and YellowPanel draw a gradient
 * face only when elevated. The click always goes straight to onClick.
 */
package app.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.throttle.clickableSingle
import colors.AppColors
import colors.AppGradient

/**
 * Draws a 16dp rounded panel whose face is a vertical gradient of colors laid over a
 * backgroundColor base. Because enabled defaults to elevated, a flat panel ignores clicks unless
 * enabled is passed explicitly.
 */
@Composable
fun GradientPanel(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    elevated: Boolean = true,
    enabled: Boolean = elevated,
    backgroundColor: Color = AppColors.gradientPanelBackground,
    colors: List<Color> = emptyList(),
    elevation: Float = 2f,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // The press state is kept per panel across recompositions and drives both the face offset and
    // the key of the pointerInput below.
    val pressState: MutableState<PressState> = remember { mutableStateOf(PressState.Idle) }
    val shape = RoundedCornerShape(16.dp)
    val interactionSource = remember { MutableInteractionSource() }
    // With the default elevation of 2f, the face rests at -2dp (raised) and goes to 0dp while
    // pressed or when elevated is false. animateDpAsState then moves between these values smoothly
    // instead of jumping.
    val targetElevation = if (pressState.value == PressState.Pressed || !elevated) 0.dp else -elevation.dp
    val animatedTopPadding = animateDpAsState(targetElevation)
    // The top padding of elevation.dp leaves room above the base, so the face raised by
    // -elevation.dp fills that room and a strip of backgroundColor of the same height stays
    // visible at the bottom. indication = null removes the ripple, which leaves the sinking face
    // as the only press feedback.
    Box(
        modifier = modifier
            .padding(top = elevation.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .pointerInput(pressState.value) {
                // Idle: wait for a press; pressed: wait for the release
                awaitPointerEventScope {
                    // pointerInput is keyed on pressState.value, so each assignment here cancels
                    // this coroutine and starts a new one in the other branch. The handler
                    // therefore alternates between waiting for a down and waiting for the release.
                    // requireUnconsumed = false lets the down be seen even when another handler,
                    // such as clickable, has already consumed it.
                    if (pressState.value != PressState.Pressed) {
                        awaitFirstDown(requireUnconsumed = false)
                        pressState.value = PressState.Pressed
                    } else {
                        // waitForUpOrCancellation returns on a release and on a cancellation
                        // alike, and both reset to Idle, so dragging off the panel still lifts the
                        // face.
                        waitForUpOrCancellation()
                        pressState.value = PressState.Idle
                    }
                }
            }
            .background(backgroundColor, shape),
    ) {
        // The border turns selectedColor when selected and otherwise matches backgroundColor, so
        // an unselected panel shows no contrasting outline.
        Box(
            modifier = modifier
                .offset(y = animatedTopPadding.value)
                .background(Brush.verticalGradient(colors), shape)
                .border(1.dp, if (selected) AppColors.selectedColor else backgroundColor, shape),
        ) {
            content()
        }
    }
}

/**
 * Circular variant that forwards to WhitePanel with CircleShape, leaving backgroundColor and
 * borderColor at WhitePanel's defaults.
 */
@Composable
fun ElevatedPanel(
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    elevated: Boolean = true,
    enabled: Boolean = elevated,
    elevation: Float = 4f,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    WhitePanel(
        shape = CircleShape,
        modifier = modifier,
        selected = selected,
        elevated = elevated,
        enabled = enabled,
        elevation = elevation,
        onClick = onClick,
        content = content
    )
}

/**
 * Forwards to WhitePanel with a rounded-corner shape of cornerRadius dp (16 by default) and
 * explicit base and face colors.
 */
@Composable
fun RoundedPanel(
    modifier: Modifier = Modifier,
    cornerRadius: Float = 16f,
    selected: Boolean = false,
    elevated: Boolean = true,
    enabled: Boolean = elevated,
    backgroundColor: Color = AppColors.panelBackground,
    borderColor: Color = AppColors.panelBorder,
    elevation: Float = 4f,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    WhitePanel(
        shape = RoundedCornerShape(cornerRadius.dp),
        modifier = modifier,
        selected = selected,
        elevated = elevated,
        enabled = enabled,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        elevation = elevation,
        onClick = onClick,
        content = content
    )
}

/**
 * Solid-colored counterpart of GradientPanel. The base is backgroundColor, and the face is filled
 * with borderColor, or with selectedColor when selected.
 */
@Composable
fun WhitePanel(
    shape: Shape = RoundedCornerShape(16.dp),
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    elevated: Boolean = true,
    enabled: Boolean = elevated,
    backgroundColor: Color = AppColors.panelBackground,
    borderColor: Color = AppColors.panelBorder,
    elevation: Float = 4f,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Same press cycle as GradientPanel. The face offset follows the same rule: -elevation.dp at
    // rest, 0dp while pressed or when not elevated.
    val pressState: MutableState<PressState> = remember { mutableStateOf(PressState.Idle) }
    val interactionSource = remember { MutableInteractionSource() }
    val targetElevation = if (pressState.value == PressState.Pressed || !elevated) 0.dp else -elevation.dp
    val animatedTopPadding = animateDpAsState(targetElevation)
    Box(
        modifier = modifier
            .padding(top = elevation.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .pointerInput(pressState.value) {
                // Idle: wait for a press; pressed: wait for the release
                awaitPointerEventScope {
                    if (pressState.value != PressState.Pressed) {
                        awaitFirstDown(requireUnconsumed = false)
                        pressState.value = PressState.Pressed
                    } else {
                        waitForUpOrCancellation()
                        pressState.value = PressState.Idle
                    }
                }
            }
            .background(backgroundColor, shape)
    ) {
        // The face starts from a fresh Modifier, so here the caller's modifier shapes only the
        // outer box.
        Box(
            modifier = Modifier
                .offset(y = animatedTopPadding.value)
                .background(if (selected) AppColors.selectedColor else borderColor, shape)
                .border(1.dp, if (selected) AppColors.selectedColor else backgroundColor, shape)
        ) {
            content()
        }
    }
}

/**
 * Pill-shaped panel that reads its press from the clickable's interaction source instead of a
 * pointerInput loop. When elevated, the base animates to activePanelBackground under a gradient
 * face. Otherwise the base animates to backgroundColor and no face is drawn.
 */
@Composable
fun GradientSelectPanel(
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    modifier: Modifier = Modifier,
    elevated: Boolean = true,
    enabled: Boolean = elevated,
    backgroundColor: Color = AppColors.inactivePanelBackground,
    elevation: Float = 4f
) {
    val interactionSource = remember { MutableInteractionSource() }
    // clickable reports presses only while enabled, so with enabled false isPressed stays false
    // and the face stays raised.
    val isPressed = interactionSource.collectIsPressedAsState()
    val targetElevation = if (isPressed.value || !elevated) 0.dp else -elevation.dp
    val animatedTopPadding = animateDpAsState(targetElevation)
    // animateColorAsState fades the base between the two colors when elevated toggles, instead of
    // switching at once.
    val animatedColor = animateColorAsState(if (elevated) AppColors.activePanelBackground else backgroundColor)
    var innerModifier: Modifier = Modifier
    // Without elevation the inner box gets neither an offset nor a background, so the content sits
    // directly on the animated base color.
    if (elevated) {
        innerModifier = Modifier
            .offset(y = animatedTopPadding.value)
            .background(Brush.verticalGradient(listOf(AppGradient.start, AppGradient.end)), CircleShape)
    }
    Box(
        modifier = modifier
            .padding(top = elevation.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .background(animatedColor.value, CircleShape)
    ) {
        Box(
            modifier = innerModifier
        ) {
            content()
        }
    }
}

/**
 * Full-width rounded variant of GradientSelectPanel. It sends clicks through clickableSingle and
 * tracks presses with the same keyed pointerInput cycle as GradientPanel.
 */
@Composable
fun YellowPanel(
    modifier: Modifier = Modifier,
    cornerRadius: Float = 16f,
    elevated: Boolean = true,
    backgroundColor: Color = AppColors.inactivePanelBackground,
    enabled: Boolean = elevated,
    onClick: () -> Unit,
    content: @Composable BoxScope.() -> Unit,
    elevation: Float = 4f
) {
    // This state feeds only the face offset. The base color depends on elevated alone and does not
    // change while pressed.
    val pressState: MutableState<PressState> = remember { mutableStateOf(PressState.Idle) }

    val targetElevation = if (pressState.value == PressState.Pressed || !elevated) 0.dp else -elevation.dp
    val animatedTopPadding = animateDpAsState(targetElevation)
    val animatedColor = animateColorAsState(if (elevated) AppColors.activePanelBackground else backgroundColor)
    var innerModifier: Modifier = Modifier
    if (elevated) {
        innerModifier = Modifier
            .offset(y = animatedTopPadding.value)
            .background(
                Brush.verticalGradient(listOf(AppGradient.start, AppGradient.end)),
                RoundedCornerShape(cornerRadius.dp)
            )
    }
    // The base and the face each build RoundedCornerShape(cornerRadius.dp), so their outlines
    // match and the bottom strip follows the same corners.
    Box(
        modifier = modifier
            .padding(top = elevation.dp)
            .fillMaxWidth()
            .clickableSingle(
                enabled = enabled,
                onClick = onClick
            )
            .background(animatedColor.value, RoundedCornerShape(cornerRadius.dp))
            .pointerInput(pressState.value) {
                // Idle: wait for a press; pressed: wait for the release
                awaitPointerEventScope {
                    // The same alternating down and release cycle as in GradientPanel, restarted
                    // on every change of pressState.value.
                    if (pressState.value != PressState.Pressed) {
                        awaitFirstDown(requireUnconsumed = false)
                        pressState.value = PressState.Pressed
                    } else {
                        waitForUpOrCancellation()
                        pressState.value = PressState.Idle
                    }
                }
            }
    ) {
        Box(
            modifier = innerModifier
        ) {
            content()
        }
    }
}
