/*
 * Shows driver items as cards in a grid that does not scroll, pulsing blinking cards and dimming
 * unselected ones. Each cell keeps its own visibility flag and alpha animation, and the
 * animation's finish listener is built from that flag, the item and the callback.
 */
package ui.lobby

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.driver.model.ListItem
import app.pelvotro.ui.PvpComposables

@Composable
fun ruleGrid(players: List<ListItem.DriverItem>, onRuleSelected: () -> Unit) {
    LazyVerticalGrid(
        columns = GridCells.Adaptive(minSize = 100.dp),
        modifier = Modifier.fillMaxSize()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        userScrollEnabled = false,
    ) {
        for (player in players) {
            item {
                // Each cell's flag starts false and survives recomposition. Once it is true, a
                // selected card stays at full opacity.
                val isVisible = remember { mutableStateOf(false) }
                // The target alpha is 0.5 when isBlink is set and 1 otherwise. A change runs three
                // restarting 100ms tweens, so switching to blinking pulses toward 0.5 for about
                // 300ms.
                val alphaPulse = animateFloatAsState(
                    targetValue = if (player.isBlink) 0.5f else 1f,
                    animationSpec = repeatable(
                        iterations = 3,
                        animation = tween(durationMillis = 100)
                    ),
                    finishedListener = remember(isVisible, player, onRuleSelected) {
                        playerSelectedListener(isVisible, player, onRuleSelected)
                    }
                )
                PvpComposables.PlayerCard(
                    item = player,
                    modifier = Modifier.alpha(
                        if (player.isSelected) {
                            if (isVisible.value) {
                                1f
                            } else {
                                // Until the flag is set, a selected card follows the pulse.
                                alphaPulse.value
                            }
                        } else {
                            // Dim players that are not selected.
                            0.5f
                        }
                    )
                )
            }
        }
    }
}
