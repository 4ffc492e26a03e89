/*
 * Fits the root layout and navigation icon around the system bars and wires three clicks. Retry
 * goes back to a words-in-word-set screen built from the argument count. Return goes back with no
 * target. The navigation icon finishes the activity. Both back actions go through the view model's
 * reporter inside collectLatestIn. The view model's state and side effects are observed for the
 * view lifecycle but not handled.
 */
package seltetra

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.hilt.BaseFragment
import app.navigation.WordsInWordSetScreenFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentFailureWordsBinding
import com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel
import dev.chrisbanes.insetter.applyInsetter
import orbit.syntax.collectLatestIn
import org.letmespeak.R
import org.orbitmvi.orbit.viewmodel.observe
import router.DeferredFactory

internal class SelteTraFragment : BaseFragment(R.layout.fragment_failure_words) {

    companion object MenuBar

    private val viewModel: SelteTraViewModel by viewModels()

    private val binding: FragmentFailureWordsBinding by viewBinding(FragmentFailureWordsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The icon gets margin for the caption and navigation bars.
            ivNavigation.applyInsetter(NavigationInsetsApplier)
            // The root gets only status bar padding, which the icon's insets leave out.
            ltRoot.applyInsetter(RootInsetsApplier)
            btnRetry.setOnClickListener {
                viewModel.collectLatestIn {
                    val count = viewModel.arguments.count
                    // The count from the view model's arguments is passed to the factory of the
                    // screen being returned to.
                    viewModel.reporter.backTo(DeferredFactory.create(creator = WordsInWordSetScreenFactory(count)))
                }
            }
            btnReturn.setOnClickListener {
                viewModel.collectLatestIn {
                    // Back to the main host (the grammar part's background city is not in the build).
                    viewModel.reporter.backTo(null)
                }
            }
            ivNavigation.setOnClickListener {
                // Finishes the whole activity, not just this fragment.
                requireActivity().finish()
            }
        }
        // Observes the view model's state and side effects without handling them.
        viewModel.observe(viewLifecycleOwner, {}, {})
    }
}
