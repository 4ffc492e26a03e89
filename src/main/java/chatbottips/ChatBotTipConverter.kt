package chatbottips

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotMistakeModel
import tip.Tip

/**
 * Turns the conversation's mistakes into tips: the user's phrase, the right one, and the span of
 * the user's phrase that the right one changes, widened to whole words (what both share at the
 * start and the end is left out of it; a word only missing gives an empty span).
 */
class ChatBotTipConverter {
    fun convert(mistakes: List<ChatBotMistakeModel>): List<Tip> = mistakes.map {
        val before = it.originalText.orEmpty()
        val after = it.fixedText.orEmpty()
        val prefix = before.commonPrefixWith(after).length
        val end = before.length - before.drop(prefix).commonSuffixWith(after.drop(prefix)).length
        val from = before.lastIndexOf(' ', prefix - 1) + 1
        val to = when {
            end > prefix -> before.indexOf(' ', end - 1)
            from < prefix -> before.indexOf(' ', prefix) // letters added inside a word: the word
            else -> from
        }.let { if (it < 0) before.length else it }
        Tip(before, from, to, after, it.severity)
    }
}
