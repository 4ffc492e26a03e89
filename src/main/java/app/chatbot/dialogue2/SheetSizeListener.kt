/*
 * Function object that stores each size it is given in the wrapped state, for use as an
 * onSizeChanged callback.
 */
package app.chatbot.dialogue2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize

internal class SheetSizeListener(
    private val sizeState: MutableState<IntSize>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        sizeState.value = size
    }
}
