package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

// Shrinks the font by 10% on each overflowing layout until the text fits, then marks it ready to draw
class ResultAnimationHandler(
    private val style: MutableState<TextStyle>,
    private val readyToDraw: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {
    override fun invoke(desc: TextLayoutResult) {
        if (desc.hasVisualOverflow) {
            val current = style.value
            // Each shrink changes the state, relays out the text and calls this again; 20sp
            // becomes 18sp, then 16.2sp.
            style.value = current.copy(fontSize = style.value.fontSize * 0.9)
        } else {
            // This handler never sets it back to false.
            readyToDraw.value = true
        }
    }
}
