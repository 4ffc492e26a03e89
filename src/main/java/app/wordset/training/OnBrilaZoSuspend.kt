/*
 * Runs the captcha check for a word set inside an Orbit intent scope. It wraps the needCaptcha
 * call in a request flow and passes four handlers to collectRequest. The flag collector writes the
 * loading flag into state through this scope, errors go to BrilaZoCaptchaNotNeeded, and the answer
 * goes to BrilaZoCaptchaDecision.
 */
package app.wordset.training

import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import flows.collectRequest
import flows.requestFlow
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import timber.log.Timber
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

class OnBrilaZoSuspend(
    private val viewModel: CydeLixViewModel
) {

    suspend fun invoke(input: SimpleSyntax<CydeLixState, CydeLixAction>) {
        Timber.Forest.tag("LMS")
        Timber.Forest.d("Captcha: WordSet")
        Timber.Forest.tag("LMS")
        Timber.Forest.d("Captcha: Check needCaptcha()")

        val captchaFetch = requestFlow { BrilaZoCaptchaFetch(viewModel).invoke() }

        val flagCollector = BrilaZoCaptchaFlagCollector(input)
        val captchaNotNeeded = BrilaZoCaptchaNotNeeded(viewModel)
        val captchaDecision = BrilaZoCaptchaDecision(viewModel)

        collectRequest(
            captchaFetch,
            flagCollector::invoke,
            captchaNotNeeded::invoke,
            captchaDecision::invoke
        )
    }
}
