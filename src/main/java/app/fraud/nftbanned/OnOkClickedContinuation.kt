package app.fraud.nftbanned

import app.navigation.ScreenActions
import com.example.englishapp.feature.fraud.nft.view.NftBannedViewModel

/**
 * Runs in order: exit, then the signal on mainEventBus, then the navigation to Profile. An
 * exception in an earlier step skips the later ones.
 */
internal suspend fun NftBannedViewModel.onOkClickedAction() {
    exitUseCase.execute()
    mainEventBus.pendingChannel.emit(Unit)
    nftFraudGate.navigate(ScreenActions.Profile.toRoute())
}
