package chatbottips

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotMistakeModel
import org.junit.Assert.assertEquals
import org.junit.Test
import severity.Severity
import tip.Tip

/** The chatbot's tips: the span of the user's phrase that the right phrase changes, in whole words. */
class ChatBotTipConverterTest {
    private fun tip(original: String, fixed: String) =
        ChatBotTipConverter().convert(listOf(ChatBotMistakeModel(null, fixed, original, Severity.Major))).single()

    @Test
    fun theChangedWordsAreMarkedWhole() {
        assertEquals(Tip("He go home", 3, 5, "He goes home", Severity.Major), tip("He go home", "He goes home"))
        // Words dropped from the middle: the span covers them, without the space after them.
        val dropped = tip("I go to the home", "I go home")
        assertEquals("to the", dropped.before.substring(dropped.beforeErrorFrom, dropped.beforeErrorTo))
    }

    @Test
    fun aMissingWordGivesAnEmptySpan() {
        val t = tip("I home", "I go home")
        assertEquals(t.beforeErrorFrom, t.beforeErrorTo)
    }
}
