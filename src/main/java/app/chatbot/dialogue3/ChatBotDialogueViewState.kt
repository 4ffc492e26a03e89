/*
 * Immutable state of the chatbot dialogue screen, replaced only through copy inside reducers. The
 * defaults describe a fresh screen: the Start phase, no dialogue or profile, empty messages and
 * tasks, input disabled, default input and translate states, and both LMS speech flags on.
 */
package app.chatbot.dialogue3

import app.chatbot.ChatMessage
import app.chatbot.ChatBotConversationTimeModel
import app.chatbot.ChatBotInputState
import app.chatbot.ChatBotTaskUIModel
import app.chatbot.ChatBotTranslateState
import chatbot.dialoguelist.model.ChatBotListItemModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotSideTaskModel
import com.example.englishapp.feature.profile.business.model.ProfileModel
import dialogue.DialogueResult

/**
 * Nullable fields stay null until a reducer copies a value in. When dialogueResult is null,
 * finishTasksDismissed does nothing, and when dialogue is null, getDialogueId returns -1.
 */
data class ChatBotDialogueViewState(
    val isFullScreenProgress: Boolean = false,
    val dialogue: ChatBotListItemModel? = null,
    val gameId: String? = null,
    val userLevel: Int? = null,
    val screen: DialoguePhase = DialoguePhase.Start,
    val profile: ProfileModel? = null,
    val materials: List<ChatBotSideTaskModel>? = null,
    val tasks: List<ChatBotTaskUIModel> = emptyList(),
    val isStartScreenProgress: Boolean = false,
    val startScreenError: Throwable? = null,
    val isFinishButtonEnabled: Boolean = false,
    val isConversationProgress: Boolean = false,
    val isConversationFinished: Boolean = false,
    val conversationError: Throwable? = null,
    val conversationTimeState: ChatBotConversationTimeModel = ChatBotConversationTimeModel(),
    val isDeviceTtsInitialized: Boolean = false,
    val messages: List<ChatMessage> = emptyList(),
    val phrases: ChatBotPhrasesModel? = null,
    val inputEnabled: Boolean = false,
    val inputState: ChatBotInputState = ChatBotInputState(),
    val translateState: ChatBotTranslateState = ChatBotTranslateState(),
    val dialogueResult: DialogueResult? = null,
    val isLmsSttEnabled: Boolean = true,
    val isLmsTtsEnabled: Boolean = true,
)
