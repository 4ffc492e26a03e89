/*
 * Hosts the reset-passcode Compose UI in a fragment. ResetPasscodeContent reads this fragment's
 * viewModel directly. That viewModel gets back presses from two places: the system back callback
 * and the top bar's navigation button.
 */
package passcode.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.wallet.passcode.view.reset.ResetPasscodeViewModel
import app.extensions.addBackPressedCallback
import app.hilt.BaseFragment

class ResetPasscodeFragment : BaseFragment() {

    /**
     * Internal so that ResetPasscodeContent in the same module can read it. viewModels() scopes it
     * to this fragment.
     */
    internal val viewModel: ResetPasscodeViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return ComposeView(context = requireContext()).apply {
            setContent {
                // Ties the composition to the fragment view's lifecycle, so it is torn down when
                // the view is destroyed rather than when the fragment is.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

                ThemedContent {
                    ResetPasscodeContent(this@ResetPasscodeFragment)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addBackPressedCallback {
            viewModel.onBackPressed()
        }
    }
}
