/*
 * Holds the text, amount, transaction flags and click callbacks that a game balance card is drawn
 * from.
 */
package app.compose.wrappers

import java.math.BigDecimal

data class GameBalanceCardState(
    val lstarCount: String,
    val usdcCount: String,
    val usdcCountValue: BigDecimal,
    val onActionClick: () -> Unit,
    val onCardClick: () -> Unit,
    val isTransactionProgress: Boolean,
    val isTransactionError: Boolean,
    val onTransactionClick: () -> Unit,
)
