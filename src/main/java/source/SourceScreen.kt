package source

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.lstar.LstarFragment
import lstar2.LstarArg
import lstar2.LstarFrom
import router.FragmentFactory

/**
 * The LSTAR explainer (ScreenActions.openSource). [from] is LstarArg's "from" in the first commit's
 * int form: the LstarFrom constant's ordinal + 1 (1 from a quest reward's tips, 2 from the profile's
 * in-game balance card).
 */
class SourceScreen(private val from: Int) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = LstarArg(LstarFrom.entries[from - 1])
        return LstarFragment().apply {
            arguments = bundleOf("arg_lstar" to arg)
        }
    }
}
