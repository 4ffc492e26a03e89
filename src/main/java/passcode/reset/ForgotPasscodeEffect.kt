/*
 * Registers a forgot-passcode result listener whose callback navigates back, then opens the
 * connect-wallet screen.
 */
package passcode.reset

import app.model.type.ItemType
import app.navigation.CourseScreenFactory
import app.navigation.ScreenActions
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import screenevent.ScreenEvent

fun PasscodeEventEffect(viewModel: ResetPasscodeViewModel) {
    // The listener handle is kept in job so the back-press effect can dispose it.
    viewModel.job = viewModel.dataSource.setResultListener("result_key_forgot_passcode") {
        viewModel.dataSource.backTo(ScreenEvent.create(CourseScreenFactory))
    }
    viewModel.dataSource.navigateTo(
        ScreenActions.openConnectWallet(itemType = ItemType.ItemTypeTwo)
    )
}
