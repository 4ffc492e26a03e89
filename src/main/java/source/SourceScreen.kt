package source

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.lstar.LstarFragment
import lstar2.LstarArg
import lstar2.LstarFrom
import router.FragmentFactory

/**
 * The lstar explanation (where the in-game balance comes from): from 1 is a quest's reward, any
 * other caller (the profile's balance card) shows it as on the paywall.
 */
class SourceScreen(private val from: Int) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment =
        LstarFragment().apply {
            arguments = bundleOf("arg_lstar" to LstarArg(if (from == 1) LstarFrom.Reward else LstarFrom.Paywall))
        }
}
