/*
 * Pushes a progress model onto a ProgressBar, animating only when it already shows progress.
 */
package welcome.progress

import android.widget.ProgressBar

fun ProgressBar.bindProgress(welcomeProgress: WelcomeProgressModel) {
    val withCurrentAnimation = progress != 0
    // Max goes first so setProgress does not clamp to the old max.
    max = welcomeProgress.maxProgress
    setProgress(welcomeProgress.currentProgress, withCurrentAnimation)
}
