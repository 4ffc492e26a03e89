package app.splash2

import app.main.args.MainHostArg
import app.navigation.MainHostScreen
import app.splash.SplashState
import bb0.i
import com.appodeal.ads.modules.libs.network.httpclients.d_2
import com.example.englishapp.feature.splash.view.SplashViewModel
import orbit.syntax.b
import vx.f_2

class SplashReadyHandler(
    private val viewModel: SplashViewModel
) : (SplashState) -> Unit {
    /**
     * The state argument is ignored; only the cached profile decides the route.
     */
    override fun invoke(state: SplashState) {
        viewModel.b {
            // Opens the main host when a cached profile exists, otherwise the fallback screen
            val result = runCatching { viewModel.cacheProfileUseCase.observeProfile().i() }
            if (result.getOrNull() != null) {
                viewModel.router.navigate(f_2.a(null, MainHostScreen(MainHostArg(viewModel.splashArgs.uri))))
            } else {
                viewModel.router.navigate(f_2.a(null, d_2.d))
            }
        }
    }
}
