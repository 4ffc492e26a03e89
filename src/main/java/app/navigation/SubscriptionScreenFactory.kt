/*
 * Builds a new SubscriptionFragment on each call by wrapping the held PopupSource in a
 * SubscriptionArg and storing it in the fragment's arguments bundle under the key
 * "arg_subscription".
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.purchase.PopupSource
import app.subscription.view.SubscriptionFragment
import app.subscription3.SubscriptionArg
import screens.ScreenCreator

class SubscriptionScreenFactory(
    private val subscription: PopupSource
) : ScreenCreator<FragmentFactory, Fragment> {

    override fun create(it: FragmentFactory): Fragment {
        val arg = SubscriptionArg(subscription)
        return SubscriptionFragment().apply {
            arguments = bundleOf("arg_subscription" to arg)
        }
    }
}
