package app.screens

import claim.ui.ClaimTransactionFragment
import router.FragmentFactory

object ScreenCreators {
    /**
     * The claim screen (the wallet part's).
     */
    val claimCreator = FragmentFactory { ClaimTransactionFragment() }
}
