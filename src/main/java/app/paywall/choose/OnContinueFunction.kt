package app.paywall.choose

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import router.DeferredFactory

internal
class OnContinueFunction(private val model: PaywallChooseCharacterViewModel) : () -> Unit {
    /**
     * Each call builds a new deferred action for the main host and routes it. Nothing is kept
     * between calls.
     */
    override fun invoke() {
        val screenAction = DeferredFactory.create(creator = MainHostScreen(MainHostArg(null)))
        model.router.navigateTo(screenAction)
    }
}
