/*
 * Lays out lobby players in an adaptive grid that does not scroll, with each cell drawn by
 * PvpComposables.ItemContent.
 */
package ui.lobby

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.driver.model.ListItem
import app.pelvotro.ui.PvpComposables

@Composable
fun playerGrid(players: List<ListItem>) {
    // The column count is as many as fit at a 100dp minimum. For example, a 360dp width minus 32dp
    // of padding leaves 328dp, and (328 + 8) / (100 + 8) gives 3 columns.
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 100.dp),
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        for (player in players) {
            // Items have no key, so cells are tracked by their position.
            item {
                PvpComposables.ItemContent(player)
            }
        }
    }
}
