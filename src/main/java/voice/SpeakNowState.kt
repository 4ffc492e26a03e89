package voice

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import welcome.progress.WelcomeProgressModel

/**
 * The microphone step: the recognizer is getting [ready], [listening], [processing] a heard
 * "hello", or [idle] after a wrong word; [attempts] counts recognition starts. "Later" shows
 * until a "hello" is heard, so a user who refused the microphone (no attempt) can go on.
 */
@Parcelize
data class SpeakNowState(
    val welcomeProgress: WelcomeProgressModel,
    val ready: Boolean = false,
    val idle: Boolean = true,
    val listening: Boolean = false,
    val processing: Boolean = false,
    val attempts: Int = 0,
) : Parcelable {
    val isListening get() = listening || ready
    val showSuccess get() = processing
    val showBadListen get() = idle && attempts > 0
    val showSettingsLater get() = !processing
    val level get() = welcomeProgress
}
