package app.referral.activate

import com.example.englishapp.feature.referral.activate.ActivateCodeViewModel
import java.math.BigDecimal
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ActivateCodeState, ActivateEvent>.onViewReady(model: ActivateCodeViewModel) {
    val activateArg = model.activateCodeArg

    // A missing reward counts as zero, so the counter starts at the whole balance.
    val reward = activateArg.reward ?: BigDecimal.ZERO
    val query = model.amountFormatter.format(reward, 6)

    // The balance already holds the reward; toInt drops fractions: balance 10.9 with reward 2.5
    // counts from 8 to 10.
    val start = activateArg.balance.toInt()
    reduce {
        return@reduce state.copy(
            usdc = activateArg.usdc.toString(),
            lstar = query,
            usdcValue = BigDecimal(activateArg.usdc.toString()),
            start = start - reward.toInt(),
            end = start
        )
    }
    // Posted only after reduce has stored the new state.
    postSideEffect(ActivateEvent.ShowResultEvent)
}
