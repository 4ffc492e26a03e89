/*
 * Supplies the screen argument stored in the saved state handle under "arg_speak_now", throwing
 * IllegalArgumentException if it is absent or null.
 */
package app.welcome.speak

import androidx.lifecycle.SavedStateHandle
import app.speaknow.SpeakNowArg

internal class SpeakNowArgProvider(private val savedStateHandle: SavedStateHandle) : () -> SpeakNowArg
{
    override fun invoke(): SpeakNowArg
    {
        return requireNotNull(savedStateHandle.get<SpeakNowArg>("arg_speak_now"));
    }
}
