/*
 * Hosts the profile screen as a Compose view backed by a fragment-scoped ProfileViewModel, and
 * triggers a resume action on that view model whenever the fragment resumes.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.profile.view.ProfileViewModel
import org.orbitmvi.orbit.syntax.simple.intent

class ProfileFragment : ManagedBaseFragment() {
    val viewModel: ProfileViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            setContent {
                // Disposes the composition when the view tree's lifecycle is destroyed, which ties
                // it to the fragment's view.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContainer.ThemedContent {
                    ProfileScreen(viewModel)
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // ViewResumeAction runs inside an Orbit intent and receives the intent's syntax scope as
        // its argument.
        viewModel.intent { ViewResumeAction(viewModel)(this) }
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
