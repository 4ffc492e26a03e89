package dialogue

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse

/**
 * One answer of the chatbot: its text, the audio file of its voice (null when none came or it
 * could not be read), the tasks and phrase counts of the conversation, and once it has ended, its
 * result and rewards.
 */
data class DialogueResult(
    val id: String? = null,
    val text: String? = null,
    val translation: String? = null,
    val audioUri: String? = null,
    val phrases: ChatBotPhrasesModel? = null,
    val tasks: List<ChatBotTaskModel>? = null,
    val sideTasks: List<ChatBotSideTaskModel>? = null,
    val result: ChatBotTrainingResultModel? = null,
    val brilaZoResponse: BrilaZoWordSetResponse? = null,
)
