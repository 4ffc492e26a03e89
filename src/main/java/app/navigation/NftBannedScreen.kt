/*
 * Gives the router a new NftBannedFragment on every create call, with no arguments set.
 */
package app.navigation

import androidx.fragment.app.Fragment
import app.fraud.nftbanned.NftBannedFragment
import router.FragmentFactory

object NftBannedScreen : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        return NftBannedFragment()
    }
}
