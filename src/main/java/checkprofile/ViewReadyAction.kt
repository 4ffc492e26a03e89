/*
 * Callback that ignores the given state and just calls the view model's onViewReady.
 */
package checkprofile

import app.checkprofile.state.CheckProfileState
import com.example.englishapp.feature.profile.check.view.CheckProfileViewModel

class ViewReadyAction(
    private val viewModel: CheckProfileViewModel
) : (CheckProfileState) -> Unit {
    override fun invoke(state: CheckProfileState) {
        viewModel.onViewReady()
    }
}
