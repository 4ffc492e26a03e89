/*
 * Returns a copy with the speaking, listening and loading flags off and every other field kept.
 */
package dialogue2

fun DialogueItem.RecognizeVoice.reset(): DialogueItem.RecognizeVoice =
    copy(isUserSpeaking = false, isVoiceListening = false, isRecognitionLoading = false)
