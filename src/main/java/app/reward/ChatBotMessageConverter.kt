package app.reward

import app.chatbot.ChatMessage
import com.example.englishapp.feature.profile.business.model.ProfileModel

/**
 * The bot's message that waits for its answer: empty and in progress, under the id the answer will
 * fill; the learner's level band tells whether the answer is shown as for an advanced learner.
 */
class ChatBotMessageConverter {

    fun convert(id: Int, profile: ProfileModel?): List<ChatMessage> = listOf(
        ChatMessage.BotMessage(
            id = id,
            text = "",
            isPlayerLoading = false,
            playerProducer = null,
            audioUri = null,
            textTranslate = null,
            isTextTranslateProgress = false,
            isMessageProgress = true,
            wordTranslate = null,
            wordTranslateIndex = -1,
            isAdvancedLevel = profile?.languageLevel == ADVANCED_LEVEL,
        )
    )

    private companion object {
        const val ADVANCED_LEVEL = "level_3"
    }
}
