package app.chatbot

import status.TaskStatus

/**
 * @return count of done tasks
 */
fun List<ChatBotTaskUIModel>.countDoneTasks() = count { it.status == TaskStatus.Done }
