/*
 * Loads a grammar rule screen's state inside a store scope. It logs an opening event with the rule
 * id and origin, takes the first profile emission and reduces it into state, then loads the rule
 * by its link. Each failure is caught and only clears the loading flag.
 */
package app.grammarrule

import app.grammar.state.GrammarRuleState
import com.example.englishapp.feature.grammar.rule.view.GrammarRuleViewModel
import kotlinx.coroutines.flow.first
import orbit.syntax.StoreScope
import orbit.syntax.reduce

class GrammarRuleLoader(
    private val viewModel: GrammarRuleViewModel,
) {

    suspend fun StoreScope<GrammarRuleState, Any>.load() {
        val grammarId = viewModel.ruleState.value
        viewModel.analyticsUseCase.logEvent(
            "gramm_rule_opened",
            mapOf("rule_id" to grammarId.grammarId,
                "from" to grammarId.from)
        )
        runCatching { viewModel.cacheProfileUseCase.observeProfile().first() }
            .onSuccess {
                reduce { state.copy(profile = it) }
                // Runs only after the profile arrives, so a failed profile read means the rule is
                // never requested, and a failed rule load leaves rule unchanged.
                runCatching { viewModel.ruleRepository.data.source.load(grammarId.grammarLink) }
                    .onSuccess { rule -> reduce { state.copy(isLoading = false, rule = rule) } }
                    .onFailure {
                        reduce {
                            state.copy(
                                isLoading = false
                            )
                        }
                    }
            }
            .onFailure {
                reduce {
                    state.copy(
                        isLoading = false
                    )
                }
            }
    }
}
