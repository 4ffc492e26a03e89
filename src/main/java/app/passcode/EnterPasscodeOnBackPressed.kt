/*
 * Handles back presses by disposing any pending result listener in job, then exiting.
 */
package app.passcode

import com.example.englishapp.feature.wallet.passcode.view.enter.view.EnterPasscodeViewModel
import org.orbitmvi.orbit.syntax.simple.intent

fun EnterPasscodeViewModel.onBackPressed() = intent {
    job?.dispose()
    router.exit()
}
