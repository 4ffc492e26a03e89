package passcode.reset

import app.navigation.ScoreboardScreen
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import command.NavigateBack
import command.ScreenEvent

/**
 * Dismisses any pending forgot-passcode listener before navigating back to the scoreboard.
 */
fun SendEvenEffect(viewModel: ResetPasscodeViewModel) {
    viewModel.job?.dismiss()
    viewModel.dataSource.send(NavigateBack(ScreenEvent.create(ScoreboardScreen)))
}
