/*
 * Handles each text layout result: the text is marked visible only when it has no visual overflow.
 * On overflow the shared style shrinks, so the next layout retries smaller; for example, 20sp
 * becomes 18sp.
 */
package app.pelvotro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

class ResultStateLambda(private val visible: MutableState<Boolean>, private val textStyle: MutableState<TextStyle>) : (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) {
        visible.value = result.hasVisualOverflow.not()
        if (result.hasVisualOverflow) {
            // Shrinks font size and line height by 10% until the text fits.
            val style = textStyle.value
            textStyle.value = style.copy(
                fontSize = textStyle.value.fontSize * 0.9,
                lineHeight = textStyle.value.lineHeight * 0.9,
            )
        }
    }
}
