package app.transition

import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.ui.unit.IntSize

/**
 * Example: shrinking 200x100 to 0x0 is called with fromOffset 0x0, so at 150 ms the size is 0x100.
 */
class ReverseOffsetKeyframes(
    private val fromOffset: IntSize,
    private val toOffset: IntSize,
) : (KeyframesSpec.KeyframesSpecConfig<IntSize>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<IntSize>) = with(config) {
        // Halfway size: width of the first size, height of the second one
        val midOffset = IntSize(fromOffset.width, toOffset.height)
        // Before 150 ms only the width moves toward the midpoint, and after it only the height
        // does.
        midOffset at 150
        durationMillis = 300
    }
}
