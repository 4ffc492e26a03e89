/*
 * Handles the character action tap from the current state: an improvable character logs an
 * analytics event and routes to a purchase flow tagged Improve, otherwise the ShowMenu effect is
 * posted.
 */
package ixtenex

import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import app.purchase.PopupSource

internal suspend fun SimpleSyntax<IxteNexViewState, IxteNexEffect>.characterActionClick(
    viewModel: IxteNexViewModel,
) {
    if (state.canImproveCharacter) {
        with(viewModel) {
            profileAnalyticsInteractor.trackImproveClick()

            router.navigateTo(
                getPurchaseScreen.createFlow(source = PopupSource.Improve),
            )
        }
    } else {
        postSideEffect(IxteNexEffect.ShowMenu)
    }
}
