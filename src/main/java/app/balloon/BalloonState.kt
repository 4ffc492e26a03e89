package app.balloon

import androidx.compose.runtime.mutableStateOf
import com.skydoves.balloon.compose.BalloonWindow

class BalloonState {
    /**
     * Starts as InitialValueProvider, an action that does nothing.
     */
    val defaultAction = mutableStateOf<() -> Unit>(InitialValueProvider)

    /*
     * Action invoked with a balloon; null while the balloon is not visible.
     */
    val action = mutableStateOf<((BalloonWindow) -> Unit)?>(null)

    object InitialValueProvider : () -> Unit {
        override fun invoke() {}
    }
}
