/*
 * Creates the splash view model scoped to this fragment and keeps an Orbit subscription to it tied
 * to the view lifecycle.
 */
package app.splash2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.example.englishapp.feature.splash.view.SplashViewModel
import org.orbitmvi.orbit.viewmodel.observe

class SplashFragment : SplashBaseFragment() {
    private val viewModel: SplashViewModel by viewModels()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The super call runs first so the base fragment's setup finishes before subscribing.
        super.onViewCreated(view, savedInstanceState)
        // Subscribes with an empty state handler for the view's lifetime
        viewModel.observe(viewLifecycleOwner, {})
    }
}
