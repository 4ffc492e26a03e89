/*
 * Renders the auth welcome screen in Compose. The close action goes to the activity's dismiss
 * callback, and the other-options action is a fragment transaction that adds the sign-in sheet
 * into the container under the sheet tag. The view model is scoped to this fragment, so it lives
 * across configuration changes.
 */
package auth.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.fragment.callback.FragmentCallback
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.main.view.MainActivity
import com.example.englishapp.feature.new_auth.welcome.view.AuthViewModel
import org.letmespeak.R
import otherauth.view.OtherAuthFragment2

/**
 * Hosts the auth welcome screen; the other sign-in options open as a sheet over it, and a sign-in
 * started there closes the sheet.
 */
class WelcomeFragment : HiltFragmentBase() {

    private val viewModel: AuthViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition lives as long as the fragment's view, so a view recreated from the back
        // stack builds a fresh one.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ThemedContainer.ThemedContent {
                // Close does nothing when the host activity isn't a FragmentCallback. The sheet is
                // added without a back stack entry, so this screen stays beneath it.
                AuthScreen(
                    viewModel = viewModel,
                    onCloseAction = { (activity as? FragmentCallback)?.onDismiss() },
                    onOtherAuthAction = {
                        parentFragmentManager.beginTransaction()
                            .add(R.id.container, OtherAuthFragment2(), MainActivity.SHEET_TAG)
                            .commit()
                    },
                )
            }
        }
    }
}
