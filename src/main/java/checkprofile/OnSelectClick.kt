package checkprofile

import app.navigation.ScreenActions
import app.purchase.PopupSource
import app.purchase.error.PurchaseError
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel
import org.orbitmvi.orbit.syntax.simple.intent

fun CheckProfileViewModel.onSelectClick() = intent {
    // The refresh is signalled before navigating, in both branches.
    profileRepository.refreshTrigger.emit(Unit)
    // An expired visa opens the visa popup. Any other state selects the profile and makes main the
    // new root screen.
    if (args.value.state == PurchaseError.VisaExpired) {
        val screen = popupScreenFactory.create(PopupSource.VisaPopup)
        router.navigateTo(screen)
    } else {
        profileSelector.select()
        router.newRootScreen(ScreenActions.main())
    }
}
