/*
 * Binds onWordClick as a (String, Int) -> Unit, with arity 2 matching its two parameters. Each tap
 * gives e_2.b the view model and a new OnWordClickJob carrying the model, the tapped word and its
 * id.
 */
package grammar.game.screen

import app.grammar.coroutines.OnWordClickJob
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WordClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        2,
        model,
        GrammarGameViewModel::class.java,
        "onWordClick",
        "onWordClick(Ljava/lang/String;I)V",
        0
    ), (String, Int) -> Unit {

    override fun invoke(word: String, id: Int) {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, OnWordClickJob(receiver, word, id, null))
    }
}
