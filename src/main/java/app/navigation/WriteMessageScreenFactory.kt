/*
 * Opens the write-message screen. Each create call wraps the title and contact type in a
 * WriteMessageArg and returns a fresh WriteMessageFragment carrying it.
 */
package app.navigation

import androidx.core.os.bundleOf
import app.contactus2.ContactUsType
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import app.support.write2.WriteMessageFragment
import app.walletconnect.arg.WriteMessageArg

class WriteMessageScreenFactory(
    private val title: String,
    private val state: ContactUsType,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        val arg = WriteMessageArg(title, state)
        return WriteMessageFragment().apply {
            // Readers must use this exact key to get the WriteMessageArg back.
            arguments = bundleOf("arg_write_message" to arg)
        }
    }
}
