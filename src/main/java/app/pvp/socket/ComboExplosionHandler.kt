/*
 * Marks a running combo as exploded once. When the combo count exceeds one and no explosion is
 * recorded yet, it plays the explosion sound if music is enabled, sets isComboExplosion and clears
 * isComboChange.
 */
package app.pvp.socket

import app.pvp.state.GameAction
import app.pvp.state.PvpGameState
import com.example.englishapp.feature.pvp.game.view.PvpGameViewModel
import orbit.syntax.StoreScope
import orbit.syntax.reduce
import org.letmespeak.R

class ComboExplosionHandler(
    private val viewModel: PvpGameViewModel,
) : suspend (StoreScope<PvpGameState, GameAction>) -> Unit {

    override suspend fun invoke(scope: StoreScope<PvpGameState, GameAction>) {
        val combo = scope.state.combo ?: return
        if (combo.count > 1) {
            // The flag stops repeated calls for the same combo from replaying the sound.
            if (!combo.isComboExplosion) {
                if (viewModel.mediaPlayers.settings.isMusicEnabled()) {
                    viewModel.mediaPlayers.play(R.raw.pvp_combo_explosion)
                }
                scope.reduce {
                    state.copy(
                        combo = combo.copy(
                            isComboChange = false,
                            isComboExplosion = true
                        )
                    )
                }
            }
        }
    }
}
