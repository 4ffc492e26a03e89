package chatbottipsargs

import android.os.Parcelable
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotMistakeModel
import kotlinx.parcelize.Parcelize

/**
 * The tips screen's argument: the conversation's mistakes and the count of the user's phrases.
 */
@Parcelize
data class ChatBotTipsArgs(
    val mistakes: List<ChatBotMistakeModel>,
    val totalCount: Int,
) : Parcelable
