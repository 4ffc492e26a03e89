package app.dorbeno.state

import androidx.lifecycle.SavedStateHandle
import sytalio.DorbenoArg

class DorbenoArgLoader(private val savedStateHandle: SavedStateHandle) :
    () -> DorbenoArg {
    /**
     * Throws IllegalStateException when "arg_dorbeno" is absent from the saved state.
     */
    override fun invoke(): DorbenoArg =
        savedStateHandle["arg_dorbeno"] ?: error("Required value was null.")

}
