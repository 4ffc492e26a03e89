package analytics

import app.analytics.Analytics

/**
 * The chatbot's analytics events.
 */
class ChatAnalytics(private val analytics: Analytics) {

    fun onTipsShown(rightPhrasesCount: Int, tipsCount: Int) {
        analytics.logEvent("chatbot_tips_shown", mapOf("right_phrases" to rightPhrasesCount, "tips" to tipsCount))
    }
}
