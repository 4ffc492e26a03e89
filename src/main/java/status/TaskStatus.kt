package status

/**
 * State of a chatbot task as the server reports it (ChatBotTaskModel.status).
 */
enum class TaskStatus {
    Pending,
    Done,
}
