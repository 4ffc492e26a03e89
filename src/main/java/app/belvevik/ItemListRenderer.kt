/*
 * Stacks one renderItem row per ListItem in list order, inset 78 dp at the start and 16 dp at the
 * end, with 2 dp between rows.
 */
package app.belvevik

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.animation2.AnimationAction
import app.driver.model.ListItem
import game.model.GamePhase

@Composable
fun renderItems(
    items: List<ListItem>,
    animationState: AnimationAction,
    gameState: GamePhase,
    modifier: Modifier = Modifier,
){
    Column(
        modifier.padding(start = 78.dp, end = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        items.forEachIndexed { index, item ->

            // The first and last rows are one dp taller than the rest
            val cardModifier = Modifier.height(
                when(index){
                    // With one item, index 0 is also lastIndex, so that row is 35 dp; an empty
                    // list has lastIndex -1 and draws no rows.
                    0, items.lastIndex -> 35.dp
                    else -> 34.dp
                }
            )

            // Each row gets a fresh height modifier, so the caller's modifier affects only the
            // Column.
            renderItem(item, animationState, gameState, cardModifier,)
        }
    }
}
