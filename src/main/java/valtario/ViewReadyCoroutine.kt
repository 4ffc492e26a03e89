/*
 * Sets the back-button flag through ShowBackButtonReducer first. After that, it logs a
 * transfer-complete analytics event, but only for the Change screen type.
 */
package valtario

import com.example.englishapp.feature.wallet.passcode.view.ValtaRioViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import app.wallet.model2.ItemType

internal suspend fun SimpleSyntax<ValtaRioViewState, ValtaRioEvent>.viewReady(valtaRioViewModel: ValtaRioViewModel) {
    reduce(ShowBackButtonReducer(valtaRioViewModel))
    when (valtaRioViewModel.valtaRioValue.screenType) {
        is ItemType.Change -> valtaRioViewModel.walletAnalyticsInteractor.logTransferComplete()
        else -> Unit
    }
}
