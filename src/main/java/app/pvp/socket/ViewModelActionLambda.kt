/*
 * Ignores the state it is given and starts an Orbit intent on the view model that calls
 * onViewReady with that view model.
 */
package app.pvp.socket

import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal class ViewModelActionLambda(private val viewModel: PvpGameViewModel) : (PvpGameState) -> Unit {

    override fun invoke(state: PvpGameState) {
        viewModel.intent { onViewReady(viewModel) }
    }
}
