/*
 * Animates a group of reward coins and a counter, with every stage driven by the flags of one
 * immutable CoinAnimationState. CoinRewardSection composes count AnimatedCoin copies and an
 * animated RewardCounter while isShowResult is true. Each coin moves down to y 128, shrinks from
 * 120 to 24 dp, rotates to 180 degrees and swings sideways, then removes itself. The caller moves
 * to the next stage by supplying a new state with isAnimateCoin, isAnimateLstar or
 * isAnimateResultCoin set, and it learns when a stage ends through the finish callbacks.
 */
package app.reward4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.repeatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import colors.AppColors
import typography.AppTypography
import app.ui.AppLottie
import org.letmespeak.R

@Composable
fun AnimatedCoin(
    state: CoinAnimationState,
    index: Int,
    onLastFinished: () -> Unit,
    onFirstFinished: () -> Unit
) {
    // Is cleared when the y animation ends and is remembered without keys, so a finished coin
    // stays hidden for as long as this call stays composed.
    var isVisible by remember { mutableStateOf(true) }
    var isUpOffsetAnimating by remember { mutableStateOf(true) }
    // A delay of (count - index) * 200 ms staggers the coins so the highest index moves first:
    // with count 3, index 2 waits 200 ms and index 0 waits 600 ms. Index 0 therefore ends last and
    // calls onFirstFinished. When count is 1, only the index 0 branch matches.
    val y by animateFloatAsState(
        targetValue = if (state.isAnimateCoin) 128f else state.y,
        animationSpec = tween(
            600,
            (state.count - index) * 200,
            LinearEasing
        ),
        finishedListener = {
            isVisible = false
            if (index == 0) onFirstFinished() else if (index == state.count - 1) onLastFinished()
        }
    )
    // The offset goes to 64 dp over 300 ms. The listener then clears the flag, so the target drops
    // back to 0 and the coin moves back with the same spec, including the same delay.
    val upOffset = if (isUpOffsetAnimating && state.isAnimateCoin) 64.dp else 0.dp
    val x by animateDpAsState(
        upOffset, tween(
            300,
            (state.count - index) * 200,
            LinearEasing
        ), finishedListener = { isUpOffsetAnimating = false })

    // Uses the same duration and delay as y, so the shrink lines up with the vertical move.
    val size by animateDpAsState(
        if (state.isAnimateCoin) 24.dp else 120.dp, tween(
            600,
            (state.count - index) * 200,
            LinearEasing
        )
    )
    val rotation by animateFloatAsState(
        if (state.isAnimateCoin) 180f else 0f, tween(
            600,
            (state.count - index) * 200,
            LinearEasing
        )
    )
    // A hidden coin leaves composition entirely instead of staying at its end position.
    if (isVisible) {
        Image(
            painterResource(R.drawable.ic_reward_currency),
            null,
            modifier = Modifier
                .size(size)
                .offset { IntOffset(state.x.toInt() + x.roundToPx(), y.toInt()) }
                .let {
                    // The rotate modifier is added only once the angle is non-zero.
                    if (rotation == 0f) it else it.rotate(rotation)
                }

        )
    }
}

@Composable
fun CoinRewardSection(
    state: CoinAnimationState,
    onStartLstarFinishedListener: () -> Unit,
    onEndLstarFinishedListener: () -> Unit,
    onResultFinishedListener: () -> Unit,
    onLstarFinishedListener: () -> Unit,
    onShowResultFinishedListener: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
    ) {
        if (state.isShowResult) {
            // onStartLstarFinishedListener fills the onLastFinished slot, so it fires when index
            // count - 1 finishes, which is first. onEndLstarFinishedListener fires after index 0,
            // which is last.
            repeat(state.count) {
                AnimatedCoin(state, it, onStartLstarFinishedListener, onEndLstarFinishedListener)
            }
        }

        AnimatedVisibility(
            state.isShowResult, modifier = Modifier.align(Alignment.TopCenter),
            enter = fadeIn(),
            exit = fadeOut() + shrinkVertically()
        ) {
            // This is invoked once each time enter or exit has settled, not on every
            // recomposition in that state.
            LaunchedEffect(transition.currentState, transition.targetState) {
                // Fires only when the enter or exit transition has settled, meaning currentState
                // equals targetState.
                if (transition.currentState == transition.targetState) onShowResultFinishedListener()
            }
            RewardCounter(state, onResultFinishedListener, onLstarFinishedListener)
        }
    }
}

@Composable
fun RewardCounter(
    state: CoinAnimationState,
    onAnimationFinished: () -> Unit,
    onClick: () -> Unit
) {
    // When isAnimateLstar turns true, the top padding bounces toward 8 dp over five reverse-mode
    // iterations.
    val lstarOffset by animateDpAsState(
        if (state.isAnimateLstar) 8.dp else 0.dp,
        repeatable(5, tween(), RepeatMode.Reverse)
    )
    Row(
        modifier = Modifier
            .padding(top = lstarOffset)
            .statusBarsPadding()
            .navigationBarsPadding()
            .background(AppColors.counterBackground, RoundedCornerShape(128.dp))
            .padding(start = 32.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // While the counter is shown, it animates from start to end over 600 ms once
        // isAnimateLstar is set. On finish it calls onClick, which CoinRewardSection wires to
        // onLstarFinishedListener. Otherwise the counter shows end directly.
        val count = if (state.isShowResult) {
            val count by animateIntAsState(
                if (state.isAnimateLstar) state.end else state.start,
                tween(600), finishedListener = {
                    onClick()
                }
            )
            count
        } else state.end
        Text(
            text = count.toString(),
            color = AppColors.counterText,
            style = AppTypography.counter
        )
        Spacer(Modifier.width(4.dp))
        // Is driven by isAnimateResultCoin, and its onComplete goes out as
        // onResultFinishedListener.
        AppLottie(
            Modifier.size(24.dp).scale(2f),
            R.raw.reward_lstar_highlight,
            state.isAnimateResultCoin,
            1,
            onComplete = onAnimationFinished
        )
    }
}

@Composable
fun rememberCoinAnimationState(
    x: Float,
    y: Float,
    count: Int,
    start: Int,
    end: Int,
    isShowResult: Boolean,
    isAnimateCoin: Boolean,
    isAnimateLstar: Boolean,
    isAnimateResultCoin: Boolean,
): CoinAnimationState {
    // Keyed on all nine inputs, so a change to any one of them produces a new state object.
    return remember(
        x,
        y,
        count,
        start,
        end,
        isShowResult,
        isAnimateCoin,
        isAnimateLstar,
        isAnimateResultCoin
    ) {
        CoinAnimationState(
            x,
            y,
            count,
            start,
            end,
            isShowResult,
            isAnimateCoin,
            isAnimateLstar,
            isAnimateResultCoin
        )
    }
}
