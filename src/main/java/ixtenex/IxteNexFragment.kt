/*
 * Hosts a Compose screen in a fragment. onCreateView returns a ComposeView whose content wraps
 * IxteNexScreen in the themed container. It also registers a back-press handler that calls the
 * view model's router exit. The view model comes from viewModels(), so it is scoped to this
 * fragment.
 */
package ixtenex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.ui.compose.ThemedContainer
import com.example.englishapp.feature.profile.character.view.IxteNexViewModel
import app.fragment.onBackPressed
import app.hilt.BaseFragment

class IxteNexFragment : BaseFragment() {
    private val viewModel: IxteNexViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext())
        .apply {
            setContent {
                // Disposes the composition when the view tree's lifecycle is destroyed.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                ThemedContainer.ThemedContent {
                    IxteNexScreen(viewModel)
                    // Keyed on Unit, so the handler is registered once when this content enters
                    // the composition, not on every recomposition.
                    LaunchedEffect(Unit) {
                        onBackPressed {
                            viewModel.router.exit()
                        }
                    }
                }
            }
        }
}
