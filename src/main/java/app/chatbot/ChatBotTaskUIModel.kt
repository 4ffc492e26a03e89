/*
 * Task row for the UI: three task strings plus a TaskStatus.
 */
package app.chatbot

import status.TaskStatus

data class ChatBotTaskUIModel(
    val task: String,
    val originalObject: String,
    val taskObject: String,
    val status: TaskStatus,
)
