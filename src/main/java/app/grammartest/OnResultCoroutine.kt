/*
 * Turns a grammar test result from the socket into a finished test. It parses the CEFR level into
 * a tier, runs handleAnswer for the final answer and logs a finish event built from the current
 * state. It then marks the state as a result and signals the event bus.
 */
package app.grammartest

import app.tier.Tier
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.test.view.handleAnswer
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestEvent
import com.example.englishapp.model.data.grammar_test.QuestionItem
import orbit.syntax.StoreScope
import orbit.syntax.collectIn
import orbit.syntax.reduce

internal suspend fun onResultCoroutine(
    model: GameResponseModel.GrammarTestResultsResponseModel,
    viewModel: WsGrammarTestViewModel,
    scope: StoreScope<WsGrammarTestState, WsGrammarTestEvent>
) {
    val tier = Tier.parse(model.levelCefr)
    // Level bucket reported to analytics
    val level = when (tier) {
        // Only these three tiers give bucket 1; B1 or B2 gives 2, and any other tier gives 3.
        Tier.A1, Tier.A2, Tier.UNDEFINED -> 1
        Tier.B1, Tier.B2 -> 2
        else -> 3
    }
    viewModel.collectIn { handleAnswer(model.isRight) }

    // Bitmask and answer counts are read before the reduce below; the bitmask string is parsed as
    // binary, so "101" is sent as 5.
    viewModel.analyticsUseCase.logEvent(
        "gram_test_finish", mapOf(
            "bitmask" to scope.state.bitmask.toInt(2),
            "level_test" to tier,
            "level" to level,
            "right" to scope.state.correctAnswerList.size,
            "wrong" to scope.state.incorrectAnswerList.size
        )
    )

    // Appends one Result entry to userList on each call, alongside the tier stored in level.
    scope.reduce {
        state.copy(
            isResult = true,
            level = tier,
            userList = state.userList + QuestionItem.Result(tier)
        )
    }

    // Emitted only after the reduce, so the state already holds the result.
    viewModel.grammarEventBus.resultFlow.emit(Unit)
}
