/*
 * Draw callback that paints content only while the shared flag is true; layout and size are
 * unaffected.
 */
package app.compose.wrappers

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class DrawWhenVisible(private val shouldDraw: MutableState<Boolean>) : Function1<ContentDrawScope, Unit> {
    override fun invoke(desc: ContentDrawScope) {
        if (shouldDraw.value) {
            desc.drawContent()
        }
    }
}
