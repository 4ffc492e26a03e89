package ui.lobby

import androidx.compose.runtime.MutableState
import app.driver.model.ListItem

/**
 * The end of a rule card's pulse: the drawn (selected) card stays shown and the rule counts as
 * selected, once.
 */
fun playerSelectedListener(
    isVisible: MutableState<Boolean>,
    player: ListItem.DriverItem,
    onRuleSelected: () -> Unit,
): (Float) -> Unit = {
    if (player.isSelected && !isVisible.value) {
        isVisible.value = true
        onRuleSelected()
    }
}
