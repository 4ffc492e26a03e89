/*
 * Logs that a bug report was opened for the current grammar rule, then opens the bug report screen
 * with a title, a device and account description, and a model for that rule. The rule comes from
 * the view model's ruleState, while the profile fields come from the Orbit intent scope's state.
 */
package app.grammarrule

import android.os.Build
import app.bugreport.model.BugReportModel
import app.grammar.state.GrammarRuleState
import app.navigation.BugReportScreenFactory
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import router.DeferredFactory

class BugReportCoroutine(private val viewModel: GrammarRuleViewModel) {

    /**
     * Runs inside an Orbit intent; the scope's state supplies the login, native language and
     * wallet key.
     */
    suspend operator fun invoke(scope: SimpleSyntax<GrammarRuleState, Any>) {
        val rule = viewModel.ruleState.value
        // Records the open with the rule's grammarId and subtitle; every other slot is passed as
        // null.
        viewModel.reportUseCase.logOpenBugReport(
            2,
            rule.grammarId,
            null,
            rule.subtitle,
            null,
            null,
            null,
            null,
            null,
        )
        val profile = scope.state.profile
        val code = profile?.nativeLanguage?.code
        // A string template turns a missing profile or language into the text null, so a rule
        // named Past Simple gets the title "Bug: Grammar Rule; Past Simple; null".
        val locale = "$code"
        val title = "Bug: Grammar Rule; ${rule.name}; $locale"
        val desc = buildString {
            append("Login: ${scope.state.profile?.login}\n")
            append("Client: Android\n")
            append("Device model: ${Build.MANUFACTURER} ${Build.MODEL}\n")
            append("OS: ${Build.VERSION.RELEASE}\n")
            append("Lingora app version: 1.38.273\n")
            append("Public key address: ${scope.state.profile?.walletPublicKey}\n")
        }

        // The report model carries the same grammarId and subtitle that were logged above.
        viewModel.router.navigateTo(
            DeferredFactory.create(clearContainer = false, creator = BugReportScreenFactory(
                title,
                desc,
                BugReportModel(
                    2,
                    rule.grammarId,
                    rule.subtitle,
                ),
            )),
        )
    }
}
