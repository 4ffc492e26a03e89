package chatbot

/**
 * Whether the learner may open the chatbot from the story map (its button, StoryMapViewState.isChatBotAvailable).
 */
fun interface ChatBotAccessibility {
    fun isChatBotAvailable(): Boolean
}
