package app.util

import androidx.core.view.isVisible
import app.binding.LottieFrameBinding

/** Shows the progress overlay over the screen and runs its animation while [visible]. */
fun LottieFrameBinding.setLoadingVisible(visible: Boolean) {
    root.isVisible = visible
    if (visible) animationView.playAnimation() else animationView.cancelAnimation()
}
