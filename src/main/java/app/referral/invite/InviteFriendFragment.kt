/*
 * Hosts the invite-friend screen in a fragment by returning a Compose view rather than an inflated
 * layout. The view model is scoped to this fragment. The screen gets the shared view model and a
 * callback that hands text to the platform share helper.
 */
package app.referral.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.hilt.BaseFragment
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import app.util.shareText
import com.example.englishapp.feature.referral.invite.view.InviteFriendViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class InviteFriendFragment : BaseFragment() {
    private val viewModel: InviteFriendViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle,
            // not to detaching the view from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            ThemedContent {
                InviteFriendScreen(viewModel) {
                    // Uses the ComposeView's own context, so sharing starts from this fragment's
                    // view.
                    shareText(context, it)
                }
            }
        }
    }
}
