package app.screens

import claim.ui.ClaimTransactionFragment
import router.FragmentFactory

object ScreenCreators {
    /**
     * The claim screen (L13, the wallet part's).
     */
    val claimCreator = FragmentFactory { ClaimTransactionFragment() }
}
