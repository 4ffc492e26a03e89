/*
 * Turns chatbot moments into named events on the shared Analytics. Every public method builds an
 * event name with key and value pairs and hands them to log, so nothing reaches Analytics.logEvent
 * any other way. Several methods also take a dialogue id of their own, which travels as
 * dialogue_id beside chatbot_id, and the two need not match.
 */
package analytics

import app.analytics.Analytics

/**
 * The chatbot's analytics events. The chat's events carry the scenario set by
 * [setDialogueId]; [setEnabled] turns them off.
 */
class ChatAnalytics(private val analytics: Analytics) {

    /**
     * Stays -1 until setDialogueId runs, so events logged before a scenario is set carry
     * chatbot_id -1.
     */
    private var dialogueId = -1L

    /**
     * On by default. While false, log drops every event, including those whose methods take their
     * own ids.
     */
    private var isEnabled = true

    fun onTipsShown(rightPhrasesCount: Int, tipsCount: Int) {
        log("chatbot_tips_shown", "right_phrases" to rightPhrasesCount, "tips" to tipsCount)
    }

    fun setDialogueId(dialogueId: Long) {
        this.dialogueId = dialogueId
    }

    fun setLoading(isLoading: Boolean) = log("chatbot_finish_requested", "loading" to isLoading)

    fun setEnabled(isEnabled: Boolean) {
        this.isEnabled = isEnabled
    }

    fun logSpeechError(errorName: String) = log("chatbot_speech_error", "error" to errorName)

    /**
     * Lists are flattened with joinToString, so tasks ["a", "b"] travel as the single text "a, b".
     */
    fun trackStartConversation(dialogueId: Long, userLevel: Int, gameId: String, tasksAmount: Int, tasks: List<String>) =
        log("chatbot_conversation_started", "dialogue_id" to dialogueId, "user_level" to userLevel, "game_id" to gameId,
            "tasks_amount" to tasksAmount, "tasks" to tasks.joinToString())

    /**
     * The chatbot argument is sent as dialogue_id, while the chatbot_id key still carries the id
     * from setDialogueId.
     */
    fun trackMessageSent(index: Int, chatbot: Long, messageText: String) =
        log("chatbot_message_sent", "index" to index, "dialogue_id" to chatbot, "text" to messageText)

    fun trackMessageFailed(index: Int, chatbot: Long, error: String) =
        log("chatbot_message_failed", "index" to index, "dialogue_id" to chatbot, "error" to error)

    fun trackNewBotMessage(index: Int, gameId: String, text: String, dialogueId: Long) =
        log("chatbot_bot_message", "index" to index, "game_id" to gameId, "text" to text, "dialogue_id" to dialogueId)

    fun trackMessageTranslate(dialogueId: Long, gameId: String, text: String) =
        log("chatbot_message_translated", "dialogue_id" to dialogueId, "game_id" to gameId, "text" to text)

    fun sendSoundBarClick(dialogueId: Long, gameId: String, text: String) =
        log("chatbot_message_played", "dialogue_id" to dialogueId, "game_id" to gameId, "text" to text)

    fun trackFinishScreen(dialogueQuality: Int, totalTasks: Int, completedTasks: Int, userLevel: Int, mistakeCount: Int, conversationDuration: Long) =
        log("chatbot_finish_screen", "quality" to dialogueQuality, "total_tasks" to totalTasks, "completed_tasks" to completedTasks,
            "user_level" to userLevel, "mistakes" to mistakeCount, "duration" to conversationDuration)

    fun trackFinishedTasks(
        dialogueId: Long, gameId: String, userLevel: Int, totalTasks: Int, completedTasks: Int, conversationTime: Long,
        completedTasksIds: List<String>, incompleteTaskObjects: List<String>, totalMistakes: Int,
    ) = log("chatbot_tasks_finished", "dialogue_id" to dialogueId, "game_id" to gameId, "user_level" to userLevel,
        "total_tasks" to totalTasks, "completed_tasks" to completedTasks, "conversation_time" to conversationTime,
        "completed" to completedTasksIds.joinToString(), "incomplete" to incompleteTaskObjects.joinToString(), "mistakes" to totalMistakes)

    fun logOpenTasks() = log("chatbot_tasks_opened")

    fun logOpenTranslate() = log("chatbot_translate_opened")

    fun logMaterialsOpened() = log("chatbot_materials_opened")

    private fun log(name: String, vararg params: Pair<String, Any?>) {
        // mapOf(...) + params puts chatbot_id first and lets a later pair with the same key
        // replace it. For example, log("x", "chatbot_id" to 5) sends chatbot_id 5 whatever
        // setDialogueId set.
        if (isEnabled) analytics.logEvent(name, mapOf("chatbot_id" to dialogueId) + params)
    }
}
