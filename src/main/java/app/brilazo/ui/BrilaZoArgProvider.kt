/*
 * Supplies the WordSessionState saved under "arg_end_training"; requireNotNull throws
 * IllegalArgumentException when that entry is missing.
 */
package app.brilazo.ui

import androidx.lifecycle.SavedStateHandle
import app.session2.WordSessionState

internal class BrilaZoArgProvider(
    private val savedStateHandle: SavedStateHandle
) : () -> WordSessionState {
    override fun invoke(): WordSessionState {
        return requireNotNull(savedStateHandle.get<WordSessionState>("arg_end_training"))
    }
}
