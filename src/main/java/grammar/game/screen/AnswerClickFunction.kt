/*
 * Binds onAnswerClick to an (AnswerModel) -> Unit that the screen calls on each answer tap. The
 * constructor's arity of 1 matches the single parameter of invoke. Each call passes e_2.b the view
 * model and a new AnswerClickContinuation holding both the model and the tapped answer.
 */
package grammar.game.screen

import app.grammar.coroutines.AnswerClickContinuation
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import game.model.AnswerModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class AnswerClickFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        1, model,
        GrammarGameViewModel::class.java,
        "onAnswerClick",
        "onAnswerClick(Lcom/example/englishapp/feature/pvp/game/business/model/AnswerModel;)V",
        0
    ), (AnswerModel) -> Unit {
    override fun invoke(answerModel: AnswerModel) {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, AnswerClickContinuation(receiver, answerModel, null))
    }
}
