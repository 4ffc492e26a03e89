/*
 * Shows a clickable white circular panel holding a looping Lottie animation, which is loaded from
 * an asset by name. The loaded composition drives animateLottieCompositionAsState. A remembered
 * lambda passes the current progress on to LottieAnimation for drawing. When the button is
 * disabled, the animation fades to low opacity.
 */
package app.animation

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.ui.WhiteCirclePanel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCancellationBehavior
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Виджет кнопки с анимацией [assetName] в белой панели.
 *
 * @param modifier Модификатор для рамки кнопки.
 * @param assetName Имя ассета анимации.
 * @param onClick Обработчик нажатий.
 * @param enabled Доступность кнопки.
 * @param playing Воспроизведение анимации.
 */
@Composable
fun LottieButton(
    assetName: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    playing: Boolean = false,
) {
    WhiteCirclePanel(
        modifier = modifier,
        enabled = enabled,
        onClick = onClick,
    ) {
        Box(
            modifier = Modifier.size(size = 48.dp),
        ) {
            // Animates between full opacity and 0.1 whenever enabled changes, instead of switching
            // at once.
            val animatedAlpha by animateFloatAsState(if (enabled) 1f else 0.1f)
            // The composition value stays null until the asset has loaded, and both consumers
            // below receive that nullable value.
            val opacityAnimation = rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
            // With Int.MAX_VALUE iterations it loops with no practical end while playing; once
            // playing turns false, it stops only after the current loop finishes.
            val animatable =
                animateLottieCompositionAsState(
                    composition = opacityAnimation.value,
                    isPlaying = playing,
                    iterations = Int.MAX_VALUE,
                    cancellationBehavior = LottieCancellationBehavior.OnIterationFinish,
                )
            // The progress is read inside the lambda rather than here, so LottieAnimation reads
            // each frame's value itself.
            val progress: () -> Float = remember(animatable) { { animatable.value } }
            // The 24dp icon is centred in the 48dp box, which keeps the tappable panel at 48dp.
            LottieAnimation(
                modifier = Modifier.align(Alignment.Center).size(size = 24.dp).alpha(animatedAlpha),
                composition = opacityAnimation.value,
                progress = progress,
                contentScale = ContentScale.Fit,
            )
        }
    }
}
