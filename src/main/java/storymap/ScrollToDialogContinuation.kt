/*
 * Finds the target dialog by orderNumber in each available location. For each match it posts a
 * ScrollToLocation effect with that location's index and a dp offset measured up from the
 * location's bottom.
 */
package storymap

import androidx.compose.ui.unit.dp
import orbit.syntax.StoreScope
import orbit.syntax.postSideEffect

suspend fun StoreScope<StoryMapViewState, MapAction>.scrollToDialog(
    targetDialogId: Int,
) {
    state.availableLocations.forEachIndexed { sortedLocationIndex, location ->
        val foundIndexedValue = location.dialogs.withIndex().firstOrNull { (_, dialog) ->
            dialog.orderNumber == targetDialogId
        }

        if (foundIndexedValue != null) {
            val foundIndex = foundIndexedValue.index
            // The dialog's index is reused in dialogCoordinates, so that list must be in the same
            // order as dialogs.
            val yOffsetDp = location.dialogCoordinates[foundIndex].y
            // Example: height 1200 and y 300 give an offset of 900 dp; a location without the
            // dialog posts nothing.
            val scrollYOffsetDp = location.height - yOffsetDp

            postSideEffect(
                MapAction.ScrollToLocation(
                    locationIndex = sortedLocationIndex,
                    yOffset = scrollYOffsetDp.dp,
                )
            )
        }
    }
}
