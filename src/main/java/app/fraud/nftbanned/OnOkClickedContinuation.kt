/*
 * When OK is pressed in the NFT-banned flow, this exits, signals the main event bus, and then
 * navigates to the profile chooser through a deferred factory.
 */
package app.fraud.nftbanned

import app.navigation.ChooseProfileScreenFactory
import com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel
import router.DeferredFactory

internal suspend fun NftBannedViewModel.onOkClickedAction() {
    exitUseCase.exit()
    mainEventBus.pendingChannel.emit(Unit)
    nftFraudGate.navigateTo(DeferredFactory.create(creator = ChooseProfileScreenFactory(null, 0)))
}
