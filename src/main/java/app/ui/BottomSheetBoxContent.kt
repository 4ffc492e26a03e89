/*
 * Shows a router fragment's sheet in an app modal sheet and draws ComposeContentLambda behind it
 * on the same sheetState.
 */
package app.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

@Composable
fun BoxWithConstraintsScope.BottomSheetBoxContent(
    sheetState: ModalBottomSheetState,
    content: BaseRouterFragment
) {
    AppModalBottomSheet(
        sheetContent = {
            ModalSheetContent(
                owner = content,
                insets = this@BottomSheetBoxContent
            )
        },
        sheetState = sheetState,
        content = {
            ComposeContentLambda(sheetState)
        }
    )
}
