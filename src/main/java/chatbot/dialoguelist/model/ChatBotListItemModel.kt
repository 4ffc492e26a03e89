package chatbot.dialoguelist.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One scenario of the chatbot's list; it is handed whole to the chat screen's arguments.
 */
@Parcelize
data class ChatBotListItemModel(
    val id: Long,
    val title: String,
    val avatarUrl: String?,
    val backgroundUrl: String?,
    val available: Boolean,
) : Parcelable
