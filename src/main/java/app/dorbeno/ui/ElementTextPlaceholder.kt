/*
 * Captures a text and modifier as a composable lambda that shows them with CaptionText.
 */
package app.dorbeno.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ElementTextPlaceholder(private val text: String, private val modifier: Modifier) : @Composable () -> Unit {

    @Composable
    public override fun invoke() {
        CaptionText(text, modifier)
    }
}
