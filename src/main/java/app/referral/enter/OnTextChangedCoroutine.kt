/*
 * Clears the error flag in the enter-code state whenever the text changes, and keeps every other
 * field as it was.
 */
package app.referral.enter

import com.example.englishapp.feature.referral.enter.view.EnterCodeViewModel
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

fun EnterCodeViewModel.onTextChanged() = intent { reduce { state.copy(isError = false) } }
