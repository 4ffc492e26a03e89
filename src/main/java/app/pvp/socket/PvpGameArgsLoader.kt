/*
 * Supplies the argument saved under arg_pvp_game. requireNotNull throws IllegalArgumentException
 * when it is missing.
 */
package app.pvp.socket

import androidx.lifecycle.SavedStateHandle
import app.pvp.PvpGameArg

internal class PvpGameArgsLoader(private val savedStateHandle: SavedStateHandle) : () -> PvpGameArg {

    override fun invoke(): PvpGameArg {

        return requireNotNull(savedStateHandle.get<PvpGameArg>("arg_pvp_game"))
    }
}
