/*
 * Exposes onBugReportClick as a () -> Unit. Every tap builds a new BugReportHandler around the
 * view model and passes both to e_2.b, so this class keeps nothing between taps.
 */
package grammar.game.screen

import app.grammar.coroutines.BugReportHandler
import com.example.englishapp.feature.grammar.game.view.GrammarGameViewModel
import orbit.syntax.e_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class BugReportClickFunction(grammarGameViewModel: GrammarGameViewModel) :
    FunctionReferenceImpl(
        0, grammarGameViewModel,
        GrammarGameViewModel::class.java,
        "onBugReportClick",
        "onBugReportClick()V", 0
    ), () -> Unit {

    override fun invoke() {
        val receiver = receiver as GrammarGameViewModel
        e_2.b(receiver, BugReportHandler(receiver, null))
    }
}
