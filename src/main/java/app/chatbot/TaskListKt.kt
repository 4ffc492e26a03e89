package app.chatbot

import app.task.TaskStatus

/**
 * @return count of done tasks
 */
fun List<ChatBotTaskUIModel>.countDoneTasks() = count { it.status == TaskStatus.Done }
