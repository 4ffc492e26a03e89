/*
 * Chooses where the action button navigates: the profile screen when state.isSwitch holds,
 * otherwise a purchase flow opened from the not-enough-energy popup source.
 */
package reward.view

import com.example.englishapp.feature.reward.view.RewardViewModel
import app.purchase.PopupSource
import app.reward.RewardState
import app.navigation.ScreenActions
import orbit.syntax.StoreScope

fun StoreScope<RewardState, Any>.onActionJob(
    viewModel: RewardViewModel,
) {
    val deferred = if (state.isSwitch) {
        ScreenActions.openProfile()
    } else {
        viewModel.getPurchaseScreen.createFlow(PopupSource.NoEnoughEnergyPopup)
    }
    viewModel.rewardAccessor.navigateTo(deferred)
}
