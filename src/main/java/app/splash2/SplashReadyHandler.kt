/*
 * Acts as a function object that, given a splash state, launches an Orbit intent on the view model
 * to pick the root screen. It ignores the state argument; only the first emission of the cached
 * profile flow decides the route.
 */
package app.splash2

import app.main.args.MainHostArg
import app.navigation.DefaultScreenFactory
import app.navigation.MainHostScreen
import app.splash.SplashState
import com.example.englishapp.feature.splash.view.SplashViewModel
import com.github.terrakok.cicerone.androidx.FragmentScreen
import kotlinx.coroutines.flow.firstOrNull
import org.orbitmvi.orbit.syntax.simple.intent

class SplashReadyHandler(
    private val viewModel: SplashViewModel
) : (SplashState) -> Unit {
    override fun invoke(state: SplashState) {
        viewModel.intent {
            // Opens the main host when a cached profile exists, otherwise the fallback screen
            val result = runCatching { viewModel.cacheProfileUseCase.observeProfile().firstOrNull() }
            if (result.getOrNull() != null) {
                // newRootScreen replaces the whole back stack and forwards the splash URI to the
                // main host.
                viewModel.router.newRootScreen(FragmentScreen(null, fragmentCreator = MainHostScreen(MainHostArg(viewModel.splashArgs.uri))))
            } else {
                viewModel.router.newRootScreen(FragmentScreen(null, fragmentCreator = DefaultScreenFactory))
            }
        }
    }
}
