/*
 * Shows the contact-us Compose screen inside a fragment: onCreateView returns a ComposeView that
 * applies the app theme and hands ContactUsScreen a ContactUsViewModel scoped to this fragment.
 */
package contactus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.support.view.contact.ContactUsViewModel

class ContactUsFragment : BaseFragment() {

    /**
     * Created lazily on first access and kept across configuration changes for this fragment.
     */
    private val viewModel: ContactUsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // Ties disposal to the fragment's view lifecycle, so the composition is released
                // when the view is destroyed, even if the fragment instance lives on.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContent {
                    ContactUsScreen(viewModel = viewModel)
                }
            }
        }
    }
}
