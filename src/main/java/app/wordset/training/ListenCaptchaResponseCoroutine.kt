package app.wordset.training

import app.captcha4.SuccessCaptcha
import app.navigation.SelteTraScreen
import com.example.englishapp.feature.wordset.training.view.CydeLixViewModel
import kotlinx.coroutines.flow.first
import orbit.syntax.StoreScope
import router.DeferredFactory
import trainingmvi.CydeLixAction
import trainingmvi.CydeLixState

/**
 * Waits for the captcha screen's answer on the app's captcha channel: a passed captcha opens the
 * summary, which sends it with the set's finish; a cancelled one ends on the failed screen, as the
 * dialogue and the grammar game end theirs lost.
 */
internal class ListenCaptchaResponseCoroutine(private val viewModel: CydeLixViewModel) :
    suspend (StoreScope<CydeLixState, CydeLixAction>) -> Unit {
    override suspend fun invoke(it: StoreScope<CydeLixState, CydeLixAction>) {
        val captcha = (viewModel.captchaEventBus.stateFlow.first() as? SuccessCaptcha)?.captcha
        if (captcha != null) {
            viewModel.openBrilaZo(captcha)
        } else {
            viewModel.navigator.replaceScreen(DeferredFactory.create(creator = SelteTraScreen(viewModel.wordSetState.id)))
        }
    }
}
