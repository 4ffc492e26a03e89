/*
 * Acts as a (Float) -> Unit callback that ignores the progress value, sets isAvatarReady to true
 * and calls readyToStartGame only when entity.isBlink is true.
 */
package ui.lobby

import androidx.compose.runtime.MutableState
import app.driver.model.ListItem

class ReadyStateSetter(val isAvatarReady: MutableState<Boolean>,
                       val entity: ListItem.DriverItem,
                       val readyToStartGame: () -> Unit) : (Float) -> Unit {

    override fun invoke(progress: Float) {
        isAvatarReady.value = true
        if (entity.isBlink) {
            readyToStartGame()
        }
    }
}
