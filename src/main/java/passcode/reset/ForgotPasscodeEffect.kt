package passcode.reset

import app.model.type.ItemType
import app.navigation.ScreenActions
import app.navigation.ScoreboardScreen
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import command.NavigateBack
import command.ScreenEvent

fun PasscodeEventEffect(viewModel: ResetPasscodeViewModel) {
    // Registered before navigating so the result isn't missed; stored in job so back press can
    // dismiss it.
    viewModel.job = viewModel.dataSource.addResultListener("result_key_forgot_passcode") {
        viewModel.dataSource.send(NavigateBack(ScreenEvent.create(ScoreboardScreen)))
    }
    viewModel.dataSource.navigate(
        actions = ScreenActions.openItem(itemType = ItemType.ItemTypeTwo)
    )
}
