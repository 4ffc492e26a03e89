/*
 * Lays out every list entry in a column with -4 dp spacing, so adjacent vehicles overlap slightly.
 * Each entry is wrapped in a fade-in visibility block. Only driver items are visible and drawn,
 * while other item types keep visible false and render nothing. The activeGoal flag becomes each
 * vehicle's green-light state.
 */
package app.belvevik

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.model.ListItem

@Composable
fun drawList(
    items: List<ListItem>,
    activeGoal: Boolean,
    onRunFinished: (ListItem.DriverItem) -> Unit,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy((-4).dp),
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach {
            AnimatedVisibility(
                visible = it is ListItem.DriverItem,
                enter = fadeIn()
            ) {
                // The type is checked again because visible does not narrow the type. This check
                // smart-casts the item for drawItem.
                if (it is ListItem.DriverItem) {
                    drawItem(
                        it,
                        onRunFinished,
                        isGreenLight = activeGoal
                    )
                }
            }
        }
    }
}
