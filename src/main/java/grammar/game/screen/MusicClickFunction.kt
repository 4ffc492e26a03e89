/*
 * Turns onMusicClick into a () -> Unit. Each tap hands e_2.b the bound view model together with a
 * new MusicClickCoroutine that also holds the model.
 */
package grammar.game.screen

import app.grammar.coroutines.MusicClickCoroutine
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class MusicClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model, GrammarGameViewModel::class.java,
        "onMusicClick", "onMusicClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, MusicClickCoroutine(receiver, null))
    }
}
