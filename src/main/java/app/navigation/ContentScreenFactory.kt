/*
 * Builds a new ContentFragment on each call by wrapping the held WelcomeProgressModel in a
 * ContentArg and storing it in the fragment's arguments bundle under the key "arg_content".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.ui.fragments.ContentFragment
import app.welcome.arg.ContentArg
import screens.ScreenCreator
import welcome.progress.WelcomeProgressModel

class ContentScreenFactory(
    private val content: WelcomeProgressModel
) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        val arg = ContentArg(content)
        return ContentFragment().apply {
            arguments = bundleOf("arg_content" to arg)
        }
    }
}
