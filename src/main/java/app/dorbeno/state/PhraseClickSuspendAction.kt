/*
 * Plays the sound of a tapped phrase. Phrases without a soundLink do nothing; the others play
 * through the player held as the view model's refreshUseCase.
 */
package app.dorbeno.state

import app.dorbeno.player.DorbenoPlayer
import app.dorbeno.player.PlaySoundCoroutine
import com.example.englishapp.feature.dorbeno.data.model.response.DorbenoPhraseModel
import com.example.englishapp.feature.dorbeno.view.DorbenoViewModel
import kotlinx.coroutines.runBlocking
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class PhraseClickSuspendAction(
    private val phrase: DorbenoPhraseModel,
    private val viewModel: DorbenoViewModel
) : suspend (SimpleSyntax<DorbenoViewState, Any>) -> Unit {
    /**
     * The refreshUseCase cast throws ClassCastException unless the object is a DorbenoPlayer.
     */
    override suspend fun invoke(scope: SimpleSyntax<DorbenoViewState, Any>) {
        phrase.soundLink?.let { soundLink ->
            val player = viewModel.refreshUseCase as DorbenoPlayer
            // runBlocking holds the calling thread until the sound coroutine on the IO dispatcher
            // completes.
            runBlocking(player.dispatcherProvider.io) { PlaySoundCoroutine(player, soundLink)() }
        }
    }
}
