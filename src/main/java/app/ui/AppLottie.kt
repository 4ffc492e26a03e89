/*
 * Plays a Lottie animation from either a raw resource or an already loaded composition, with
 * optional callbacks for start and completion. The resource overload only loads the composition
 * and passes every other argument to the composition overload, which drives progress and draws.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun AppLottie(
    modifier: Modifier = Modifier,
    rawRes: Int,
    isPlaying: Boolean = true,
    iterations: Int = LottieConstants.IterateForever,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    isAnimated: Boolean = true
) {
    // The composition is null until the raw resource finishes loading, and the delegate is
    // recomposed once it arrives.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawRes))
    
    AppLottie(
        composition = composition,
        modifier = modifier,
        isPlaying = isPlaying,
        iterations = iterations,
        onStart = onStart,
        onComplete = onComplete,
        contentScale = contentScale,
        isAnimated = isAnimated
    )
}

@Composable
fun AppLottie(
    modifier: Modifier = Modifier,
    composition: LottieComposition?,
    isPlaying: Boolean = true,
    iterations: Int = LottieConstants.IterateForever,
    onStart: (() -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
    isAnimated: Boolean = true
) {
    // Runs on the first composition and again each time isPlaying changes, so onStart fires
    // whenever playback switches on but not when it pauses.
    LaunchedEffect(isPlaying) {
        if (isPlaying) onStart?.invoke()
    }

    // Progress goes from 0 to 1 even when isAnimated is false, so a static animation still reaches
    // 1 and triggers onComplete.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = isPlaying,
        iterations = iterations
    )

    LottieAnimation(
        composition = composition,
        // When not animated, the last frame is shown
        progress = { if (isAnimated) progress else 1f },
        modifier = modifier,
        contentScale = contentScale
    )

    // Keyed on progress, so the check reruns for each new value; while progress stays at 1 the
    // effect is not relaunched, so onComplete fires once per arrival at 1.
    LaunchedEffect(progress) {
        if (progress >= 1f) {
            onComplete?.invoke()
        }
    }
}
