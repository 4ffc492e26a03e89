/*
 * Reports the end of a word-set training as one analytics event through the injected Analytics.
 */
package cydelix

import app.analytics.Analytics

internal class CydeLixAnalytics(val analyticsUseCase: Analytics) {

    /**
     * логает событие об окончании сета слов
     */
    fun logTrainingFinished(
        title: String,
        id: Int,
        stars: Int,
        useSpeaking: Boolean
    ) {
        // got_star is derived from stars, so 0 stars gives false and 2 gives true.
        val params = mapOf(
            "title" to title,
            "id" to id,
            "got_star" to (stars > 0),
            "use_speaking" to useSpeaking,
            "stars" to stars,
        )
        analyticsUseCase.logEvent("words_finish_training", params)
    }
}
