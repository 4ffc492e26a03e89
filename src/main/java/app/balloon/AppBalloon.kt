/*
 * Compose helpers for showing a skydoves Balloon tooltip. AppBalloon reads the action and dismiss
 * callback from a BalloonState and passes them to AppBalloonWithDismiss. That function builds the
 * Balloon.Builder once per key and captures the BalloonWindow after the content composes. It then
 * runs the current action on that window each time the action changes. rememberAppBalloonState
 * creates the state and calls showBalloon when visible becomes true.
 */
package app.balloon

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.compose.BalloonWindow

@Composable
fun AppBalloon(
    balloonState: BalloonState,
    builderBlock: Balloon.Builder.() -> Unit,
    modifier: Modifier = Modifier,
    key: Any? = null,
    placeholder: (@Composable () -> Unit)? = null,
    content: @Composable (BalloonWindow) -> Unit,
) {
    AppBalloonWithDismiss(
        builderBlock = builderBlock,
        action = balloonState.action.value,
        onDismiss = balloonState.defaultAction.value,
        modifier = modifier,
        key = key,
        placeholder = placeholder,
        content = content,
    )
}

@Composable
fun AppBalloonWithDismiss(
    builderBlock: Balloon.Builder.() -> Unit,
    action: ((BalloonWindow) -> Unit)?,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    key: Any? = null,
    placeholder: (@Composable () -> Unit)? = null,
    content: @Composable (BalloonWindow) -> Unit,
) {
    val context = LocalContext.current
    val balloonHolder = remember { mutableStateOf<BalloonWindow?>(null) }
    // The builder is rebuilt only when key changes, so builderBlock and onDismiss keep the values
    // captured at that time until then.
    val builder = remember(key) {
        Balloon.Builder(context).apply {
            builderBlock(this)
            onBalloonDismissListener = com.skydoves.balloon.OnBalloonDismissListener(
                DismissCallback(onDismiss)
            )
        }
    }
    com.skydoves.balloon.compose.Balloon(modifier = modifier, builder = builder, key = key, balloonContent = placeholder) { balloonWindow ->
        content(balloonWindow)
        // Keyed on the window, so the holder is set again only when a different window instance
        // arrives.
        LaunchedEffect(balloonWindow) {
            balloonHolder.value = balloonWindow
        }
    }
    // Runs again only when action changes; if no window is captured yet, nothing happens, and the
    // action does not run again when the window arrives.
    LaunchedEffect(action) {
        balloonHolder.value?.let { action?.invoke(it) }
    }
}

@Composable
fun rememberAppBalloonState(
    visible: Boolean,
    action: () -> Unit = {},
    showBalloon: (BalloonState) -> Unit,
): BalloonState {
    // defaultAction is set only on first composition; later action arguments are not applied.
    val state = remember { BalloonState().also { it.defaultAction.value = action } }
    // showBalloon runs each time visible becomes true, including the first composition if it
    // starts true.
    LaunchedEffect(visible) {
        if (visible) showBalloon(state)
    }
    return state
}
