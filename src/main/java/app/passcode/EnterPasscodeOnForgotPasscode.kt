package app.passcode

import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import app.navigation.PasscodeScreen
import app.navigation.ScreenActions
import app.model.type.ItemType
import org.orbitmvi.orbit.syntax.simple.intent
import router.DeferredFactory

fun EnterPasscodeViewModel.onForgotPasscode() = intent {
    // The listener is set before navigating, so the restore screen's result is caught: it goes back
    // to this screen and reports success.
    job = router.setResultListener("result_key_forgot_passcode") {
        val passcodeScreen = DeferredFactory.create(creator = PasscodeScreen)
        router.backTo(passcodeScreen)
        router.sendResult("result_key_enter_passcode", true)
    }
    val connectWalletScreen = ScreenActions.openConnectWallet(ItemType.ItemTypeTwo)
    router.navigateTo(connectWalletScreen)
}
