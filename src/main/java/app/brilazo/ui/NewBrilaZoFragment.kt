/*
 * Hosts a Compose screen in a fragment: the view is a ComposeView that renders Show with the
 * fragment-scoped view model inside the themed container. System back presses go to the view
 * model's onBackPressed.
 */
package app.brilazo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import app.hilt.BaseFragment
import extensions.addOnBackPressedCallback
import com.example.englishapp.feature.wordset.new_end.view.NewBrilaZoViewModel

class NewBrilaZoFragment : BaseFragment() {

    companion object {
        const val INITIAL_INT = 0
    }

    private val viewModel: NewBrilaZoViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view tree's lifecycle is destroyed, so it is
            // released with the fragment's view rather than when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ThemedContainer.ThemedContent {
                    Show(viewModel)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedCallback {
            viewModel.onBackPressed()
        }
    }
}
