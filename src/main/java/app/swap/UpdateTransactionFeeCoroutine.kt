/*
 * Orbit reducer step that stores the given swap info and derives swapRateError from it.
 */
package app.swap

import money.exceptions.SameClassError
import money.exceptions.SameClassException
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import swap.SwapInfoModel

internal class UpdateTransactionFeeCoroutine(private val swapInput: SwapInfoModel) {
    suspend operator fun invoke(scope: SimpleSyntax<SwapTransactionViewState, out Any>) {
        // The order matters. Missing gas gives SameClassException first. Otherwise a zero or
        // negative swap amount gives SameClassError, and else the current error is kept.
        val swapRateError = when {
            !swapInput.enoughGasInCurrency -> SameClassException()
            swapInput.swapAmount <= BigDecimal.ZERO -> SameClassError()
            else -> scope.state.swapRateError
        }

        scope.reduce {
            state.copy(swapRateError = swapRateError, swapInfo = swapInput)
        }
    }
}
