package app.navigation

import app.referral.activate.ActivateCodeFragment
import model2.ActivateCodeArg
import androidx.core.os.bundleOf
import java.math.BigDecimal
import screen.ScreenCreator

class ActivateCodeScreenFactory(
    private val startValue: Float,
    private val endValue: Float,
    private val amount: BigDecimal,
) : ScreenCreator {
    override fun create(contextSources: Any): Any {
        // The Float bounds and BigDecimal amount pass through unchanged; no order between
        // startValue and endValue is checked.
        val arg = ActivateCodeArg(
            startValue, endValue, amount)
        return ActivateCodeFragment().apply {
            arguments = bundleOf("arg_activate_code" to arg)
        }
    }
}
