/*
 * Holds one shared lazy-list item lambda that draws a 1dp-high spacer. Because it lives in an
 * object, every use refers to the same instance.
 */
package app.speaker.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object MessageItemSingletons {

    val placeholderContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(1.dp))
    }
}
