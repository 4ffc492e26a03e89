/*
 * A single shared flow links play() to the shake modifier. The modifier collects requests while
 * composed and runs one haptic tick plus a 300 ms sideways animation per request.
 */
package shake

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.LaunchedEffect
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The passcode screens' error shake: play() asks the field that carries [shake] to move sideways
 * once, with a haptic tick on its view.
 */
class ShakeState {
    /**
     * With no collector an emit is dropped. With the animation running, one extra request waits in
     * the buffer, and emits beyond that suspend until it is taken.
     */
    internal val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    suspend fun play() = requests.emit(Unit)
}

@Composable
fun rememberShakeState(): ShakeState = remember { ShakeState() }

/**
 * composed gives each modified element its own Animatable and collector.
 */
fun Modifier.shake(state: ShakeState, view: View): Modifier = composed {
    val shift = remember { Animatable(0f) }
    // Keyed on state, so passing a different ShakeState restarts collection.
    LaunchedEffect(state) {
        state.requests.collect {
            view.performHapticFeedback(HapticFeedbackConstants.REJECT)
            // The offset goes 0 to 12dp at 60 ms, -12 at 120, 8 at 180, -8 at 240, and back to 0
            // at 300, a damped swing.
            shift.animateTo(0f, keyframes { durationMillis = 300; 12f at 60; -12f at 120; 8f at 180; -8f at 240 })
        }
    }
    // The lambda reads the value at placement time, so frames move the field without recomposing;
    // 12dp at density 2 shifts it 24 px.
    this.offset { IntOffset(shift.value.dp.roundToPx(), 0) }
}
