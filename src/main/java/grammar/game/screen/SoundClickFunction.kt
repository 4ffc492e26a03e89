/*
 * Adapts onSoundClick to a () -> Unit. Each tap passes e_2.b the view model plus a new
 * SoundClickHandler holding that model.
 */
package grammar.game.screen

import app.grammar.coroutines.SoundClickHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SoundClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(0, model, GrammarGameViewModel::class.java,
        "onSoundClick", "onSoundClick()V", 0
    ), () -> Unit {
    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, SoundClickHandler(receiver, null))
    }
}
