package app.screens

import router.FragmentFactory

object ScreenCreators {
    /**
     * The claim screen (L13, the wallet part's). By class name until ClaimTransactionFragment is in
     * the build.
     */
    val claimCreator = FragmentFactory { it.instantiate(javaClass.classLoader!!, "claim.ui.ClaimTransactionFragment") }
}
