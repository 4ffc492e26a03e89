/*
 * Hosts the grammar main screen as Compose content and owns the fragment-scoped view model, which
 * the composables read through the fragment reference; the entry-point annotation lets Hilt inject
 * into it.
 */
package grammar.main.coroutines

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import orbit.syntax.collectLatestIn
import app.navigation.PageCallbacks
import com.example.englishapp.feature.grammar.main.view.GrammarMainViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GrammarMainFragment: HiltBaseFragment(), PageCallbacks {

    val viewModel: GrammarMainViewModel by viewModels()

    override fun onPageHidden() {}

    /**
     * Each time the page is shown, a block that calls refresh on the view model is handed to
     * collectLatestIn; hiding the page does nothing.
     */
    override fun onPageShown() {
        val value = viewModel
        value.collectLatestIn {
            value.refresh()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            MaterialTheme {
                GrammarBackgroundCity(
                    fragment = this@GrammarMainFragment
                )
            }
        }
    }
}
