/*
 * Fills the Orbit music settings state from a snapshot of the music repository, run inside an
 * intent whose syntax scope the caller passes in.
 */
package app.settings.music

import app.settings3.SettingsMusicState
import com.example.englishapp.feature.settings.music.view.SettingsMusicViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

class ViewReadyCoroutine(
    private val viewModel: SettingsMusicViewModel,
) {
    // Loads the stored sound settings into the state; a failed load leaves the state unchanged.
    suspend operator fun <T : Any> invoke(scope: SimpleSyntax<SettingsMusicState, T>) {
        // runCatching turns any exception from snapshot() into a failed result, and getOrNull
        // makes it null, so reduce never runs.
        kotlin
            .runCatching {
                viewModel
                    .musicInteractor
                    .musicRepository
                    .snapshot()
            }
            .getOrNull()
            ?.let { states ->
                scope.reduce {
                    // A whole new state is built, so each of the five flags takes the snapshot's
                    // value rather than being merged with the old state.
                    SettingsMusicState(
                        hasMusicInStory = states.musicInStory,
                        hasSoundsInStory = states.soundsInStory,
                        hasMusicInGrammar = states.musicInGrammar,
                        hasSoundsInGrammar = states.soundsInGrammar,
                        hasSoundsInApp = states.soundsInApp,
                    )
                }
            }
    }
}
