package passcode.reset

import app.navigation.CourseScreenFactory
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import screenevent.ScreenEvent

/**
 * Dismisses any pending forgot-passcode listener before navigating back to the wallet settings.
 */
fun SendEvenEffect(viewModel: ResetPasscodeViewModel) {
    viewModel.job?.dispose()
    viewModel.dataSource.backTo(ScreenEvent.create(CourseScreenFactory))
}
