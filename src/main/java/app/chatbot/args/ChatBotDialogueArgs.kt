package app.chatbot.args

import android.os.Parcelable
import chatbot.dialoguelist.model.ChatBotListItemModel
import kotlinx.parcelize.Parcelize

/**
 * The chat's argument: the scenario picked in the list.
 */
@Parcelize
data class ChatBotDialogueArgs(val dialogue: ChatBotListItemModel) : Parcelable
