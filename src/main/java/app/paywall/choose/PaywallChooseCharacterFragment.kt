/*
 * Hosts the character-choice paywall as a Compose view inside a fragment. It gets its view model
 * scoped to the fragment and renders PaywallChooseContent inside the themed container.
 */
package app.paywall.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.ui.compose.ThemedContainer.ThemedContent
import com.example.englishapp.feature.paywall.choose.view.PaywallChooseCharacterViewModel

internal class PaywallChooseCharacterFragment : BaseFragment() {

    val viewModel by viewModels<PaywallChooseCharacterViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Disposes the composition when the view tree's lifecycle is destroyed, so the content
            // goes away with the fragment's view rather than with the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            ThemedContent {
                PaywallChooseContent(this@PaywallChooseCharacterFragment)()
            }
        }
    }
}
