/*
 * Immutable sheet state; the screen reads only lstar, usdc and usdcValue, which default to empty
 * strings and zero.
 */
package app.referral.activate

import java.math.BigDecimal

data class ActivateCodeState(
    val isClosing: Boolean = false,
    val lstar: String = "",
    val usdc: String = "",
    val usdcValue: BigDecimal = BigDecimal.ZERO,
    val x: Float = 0f,
    val y: Float = 0f,
    val count: Int = 5,
    val start: Int = 0,
    val end: Int = 0,
    val isShowResult: Boolean = false,
    val isAnimateCoin: Boolean = false,
    val isAnimateLstar: Boolean = false,
    val isAnimateResultCoin: Boolean = false,
)
