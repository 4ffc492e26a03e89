/*
 * Holds the immutable coin positions, counter values and stage flags that the animation
 * composables read.
 */
package app.reward4

data class CoinAnimationState(
    val x: Float,
    val y: Float,
    val count: Int,
    val start: Int,
    val end: Int,
    val isShowResult: Boolean,
    val isAnimateCoin: Boolean,
    val isAnimateLstar: Boolean,
    val isAnimateResultCoin: Boolean,
)
