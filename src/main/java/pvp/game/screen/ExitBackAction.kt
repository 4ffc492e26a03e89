/*
 * A function object that calls the view model's onExit when invoked.
 */
package pvp.game.screen

import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import kotlin.Unit

internal class ExitBackAction(
    private val model: PvpGameViewModel
) : () -> Unit {

    override fun invoke(): Unit = model.onExit()
}
