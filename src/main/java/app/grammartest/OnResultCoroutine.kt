package app.grammartest

import androidx.fragment.app.q_2
import app.tier.Tier
import com.example.englishapp.feature.grammar.game.data.model.response.GameResponseModel
import com.example.englishapp.feature.grammar.test.view.HandleAnswerSuspend
import com.example.englishapp.feature.grammar.test.view.WsGrammarTestViewModel
import com.example.englishapp.model.data.grammar_test.QuestionItem
import orbit.syntax.StoreScope
import orbit.syntax.collectIn
import orbit.syntax.reduce
import s70.g0_2

internal suspend fun onResultCoroutine(
    model: GameResponseModel.GrammarTestResultsResponseModel,
    viewModel: WsGrammarTestViewModel,
    scope: StoreScope<GrammarTestState, *>
) {
    val tier = Tier.fromString(model.rate)
    // Level bucket reported to analytics
    val level = when (tier) {
        // UNDEFINED shares bucket 1 with A1 and A2; every other tier goes to bucket 3.
        Tier.A1, Tier.A2, Tier.UNDEFINED -> 1
        Tier.B1, Tier.B2 -> 2
        else -> 3
    }
    viewModel.collectIn(HandleAnswerSuspend(model.results, null))

    viewModel.analytics.logEvent(
        "gram_test_finish", mapOf(
            "bitmask" to scope.state.bitmask.toInt(2),
            "level_test" to tier,
            "level" to q_2.b(level),
            "right" to scope.state.correctAnswerList.size,
            "wrong" to scope.state.incorrectAnswerList.size
        )
    )

    scope.reduce {
        state.copy(
            isResult = true,
            level = tier,
            userList = g0_2.W(
                QuestionItem.Result(tier),
                state.userList
            )
        )
    }

    // Emitted after the reduce, so listeners receive it once isResult and the result item are in
    // state.
    viewModel.grammarEventBus.resultFlow.emit(Unit)
}
