package app.transition

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntSize

/**
 * Example: growing 0x0 to 200x100 is 0x100 at 150 ms, so the height changes first and then the
 * width.
 */
class ForwardOffsetKeyframes(
    private val fromOffset: IntSize,
    private val toOffset: IntSize,
) : (KeyframesSpec.KeyframesSpecConfig<IntSize>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<IntSize>) = with(config) {
        // Halfway size: width of the first size, height of the second one
        val midOffset = IntSize(fromOffset.width, toOffset.height)
        midOffset at 150
        // The 300 ms total equals the fade-in's 150 ms delay plus its 150 ms length in
        // ToggleContent.
        durationMillis = 300
    }
}
