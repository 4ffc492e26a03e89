/*
 * Shows one Reward selection by passing it, the modifier and the click callback unchanged to
 * QuestItem.
 */
package app.compose.wrappers

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.reward2.Reward

@Composable
fun SelectionContentWrapper(selection : Reward, modifier: Modifier= Modifier,onClick: () -> Unit) {

    return QuestItem(modifier =  modifier , selection,onClick)
}
