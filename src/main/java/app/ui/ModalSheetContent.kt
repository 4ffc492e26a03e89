package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

// The owner's sheet body, given the box height less 48 dp (300 gives 252; under 48 goes negative).
@Composable
internal fun ModalSheetContent(owner: BaseRouterFragment, insets: BoxWithConstraintsScope) {
    owner.Content(maxHeight = insets.maxHeight - 48.dp)
}
