/*
 * A function object that asks the view model to show the connection-failed dialog.
 */
package pvp.game.screen

import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import kotlin.Unit

internal class ConnectFailedDialogAction(
    private val model: PvpGameViewModel
) : () -> Unit {

    override fun invoke() {
        model.onShowConnectFailedDialog()
    }
}
