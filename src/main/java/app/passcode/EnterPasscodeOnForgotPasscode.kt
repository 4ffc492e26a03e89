package app.passcode

import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import app.navigation.ScreenActions
import app.model.type.ItemTypeTwo
import org.orbitmvi.orbit.syntax.simple.intent

fun EnterPasscodeViewModel.onForgotPasscode() = intent {
    // The listener is set before navigating, so the game screen's result is caught: it opens the
    // subject and reports success.
    showPasscodeJob = router.setResultListener("result_key_forgot_passcode") {
        val subjectScreen = ScreenActions.openSubject()
        router.execute(subjectScreen)
        router.setResult(true, "result_key_enter_passcode")
    }
    val subCobScreen = ScreenActions.openGame(ItemTypeTwo.INSTANCE)
    router.navigate(subCobScreen)
}
