package app.chatbot.exception

/**
 * The recorder failed while the learner spoke: the recorder's error code and its extra reason.
 */
class ChatBotMediaRecordingException(val errorCode: Int, val errorReason: Int) :
    RuntimeException("Media recording error $errorCode ($errorReason)")
