/*
 * Holds the tips screen state: a tip list and a right-phrase count, empty and zero by default.
 */
package chatbot.tips.compose

import tip.Tip

data class ChatBotTipsViewState(
    val rightPhrasesCount: Int = 0,
    val tips: List<Tip> = emptyList(),
)
