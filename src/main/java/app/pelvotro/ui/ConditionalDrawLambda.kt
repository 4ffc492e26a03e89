/*
 * Draw callback that renders the wrapped content only while the shared visible state holds true.
 */
package app.pelvotro.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ConditionalDrawLambda(private val visible: MutableState<Boolean>) : (ContentDrawScope) -> Unit {

    override fun invoke(drawScope: ContentDrawScope) {
        if (visible.value) drawScope.drawContent()
    }
}
