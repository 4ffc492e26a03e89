/*
 * Sends the end of a grammar exercise as one analytics event. It also exposes the same Analytics
 * instance to other callers.
 */
package app.analytics2

import app.analytics.Analytics
import app.game2.GameResult

class ExerciseAnalytics(
    private val analyticsUseCase: Analytics
) {
    // The explanation's own events go to the same analytics.
    val analytics: Analytics get() = analyticsUseCase

    fun logGrammarExerciseFinish(
        ruleId: String,
        starsCount: Int,
        timeInMillis: Long,
        errorsCount: Int,
        result: GameResult,
    ) {
        // The keys are fixed event parameters. The result is passed as the GameResult object
        // itself, with no conversion here.
        analyticsUseCase.logEvent(
            "gramm_exer_finish",
            mapOf(
                "rule_id" to ruleId,
                "stars" to starsCount,
                "time" to timeInMillis,
                "errors" to errorsCount,
                "result" to result
            )
        )
    }
}
