/*
 * Runs a collectLatestIn block on the view model that builds a NavigationClickCoroutine from it;
 * nothing else happens on the click.
 */
package app.paywall.choose

import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel
import orbit.syntax.collectLatestIn

internal
class OnNavigationClickReference(private val model: PaywallChooseCharacterViewModel) : () -> Unit {
    override fun invoke() {
        val viewModel = model
        viewModel.collectLatestIn { NavigationClickCoroutine(viewModel) }
    }
}
