/*
 * Unlike the other adapters, onStartCupAnimation does not go through e_2.b and runs directly. It
 * checks the sound setting through the view model's subscriptionChecker and plays the cup sound
 * only when sound is enabled; otherwise it does nothing.
 */
package grammar.game.screen

import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class StartCupAnimationFunction(model: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, model,
        GrammarGameViewModel::class.java,
        "onStartCupAnimation",
        "onStartCupAnimation()V",
        0
    ), () -> Unit {

    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel

        with(receiver.subscriptionChecker) {
            if (appSettings.isSoundEnabled) play(
                org.letmespeak.R.raw.final_get_cup
            )
        }
    }
}
