package app.ui.fragments

import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import app.content.ContentState
import mvi.OrbitScope

class OnBackPressedAction(private val viewModel: ContentViewModel) :
    suspend (OrbitScope<ContentState>) -> Unit {

    override suspend fun invoke(scope: OrbitScope<ContentState>) {
        // Back leaves through the router and does not change the state.
        viewModel.router.exit()
    }
}
