package checkprofile

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import app.purchase.PopupSource
import app.purchase.error.PurchaseError
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.syntax.simple.intent
import router.DeferredFactory

// The dialog closes on the click, which ends this view model's scope: the work runs to its end.
fun CheckProfileViewModel.onSelectClick() = intent { withContext(NonCancellable) {
    // The refresh is signalled before navigating, in both branches.
    cacheProfileUseCase.notifyChanged()
    // An expired visa opens the visa popup. Any other state selects the profile and makes main the
    // new root screen.
    if (args.value.state == PurchaseError.VisaExpired) {
        val screen = getPurchaseScreen.createFlow(PopupSource.VisaPopup)
        router.navigateTo(screen)
    } else {
        exitUseCase.clear()
        router.newRootScreen(DeferredFactory.create(creator = MainHostScreen(MainHostArg(null))))
    }
} }
