/*
 * Reads captcha from the current state before the intent starts, so StartBrilaZoCoroutine gets the
 * value as of this call.
 */
package app.brilazo.ui

import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel
import org.orbitmvi.orbit.syntax.simple.intent

internal suspend fun onViewReady(viewModel: NewBrilaZoViewModel) {
    val captcha = viewModel.state.captcha
    viewModel.intent { StartBrilaZoCoroutine(viewModel, captcha)(this) }
}
