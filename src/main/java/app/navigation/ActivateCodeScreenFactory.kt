/*
 * Builds the activate-code screen. Each create call packs the two float bounds and the optional
 * amount into one ActivateCodeArg, then returns a new ActivateCodeFragment that carries that arg
 * in its arguments Bundle.
 */
package app.navigation

import app.referral.activate.ActivateCodeFragment
import model2.ActivateCodeArg
import androidx.core.os.bundleOf
import java.math.BigDecimal
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator

class ActivateCodeScreenFactory(
    private val startValue: Float,
    private val endValue: Float,
    private val amount: BigDecimal?,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = ActivateCodeArg(
            startValue, endValue, amount)
        return ActivateCodeFragment().apply {
            // Whatever reads the arguments must use this exact key. A null amount stays null
            // inside the arg.
            arguments = bundleOf("arg_activate_code" to arg)
        }
    }
}
