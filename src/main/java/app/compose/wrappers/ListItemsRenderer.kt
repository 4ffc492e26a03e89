/*
 * Renders a list of HelpAction entries by passing the items, the click callback and the modifier
 * unchanged to linkList.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import wallet2.HelpAction

@Composable
fun ListItemsRenderer(items: List<HelpAction>, onItemClick: (HelpAction) -> Unit, modifier: Modifier = Modifier) {
    return linkList(
        items, onItemClick, modifier
    )
}
