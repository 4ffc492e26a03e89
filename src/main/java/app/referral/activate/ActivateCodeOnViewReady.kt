package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import fb.AmountFormatter.AmountFormatterFactory
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ActivateCodeState, ActivateEvent>.onViewReady(model: ActivateCodeViewModel) {
    val activateArg = model.activateCodeArg.value

    // A missing reward counts as zero, so count falls back to the whole balance.
    val reward = activateArg.reward ?: BigDecimal.ZERO
    val query = AmountFormatterFactory.format(model.amountFormatter, reward, 6)

    // toInt drops fractions: balance 10.9 with reward 2.5 gives start 10 and count 8.
    val start = activateArg.balance.toInt()
    reduce {
        return@reduce state.copy(
            usdc = activateArg.usdc.toString(),
            lstar = query,
            usdcValue = BigDecimal(activateArg.usdc.toString()),
            count = start - reward.toInt(),
            start = start
        )
    }
    // Posted only after reduce has stored the new state.
    postSideEffect(ActivateEvent.CloseEvent)
}
