package voice

/**
 * One-off effects of the microphone step.
 */
sealed class SpeakNowEffect {
    /** The screen starts the speech recognizer (asking for the microphone first if needed). */
    object StartRecognition : SpeakNowEffect()

    /** The microphone was refused: the screen explains how to allow it. */
    object PermissionDenied : SpeakNowEffect()
}
