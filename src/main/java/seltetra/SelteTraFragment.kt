package seltetra

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.s3_2
import androidx.fragment.app.viewModels
import app.navigation.ScreenActions
import app.storage.GrammarBackgroundCity
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentFailureWordsBinding
import com.example.englishapp.feature.wordset.failure.view.SelteTraViewModel
import insets.applyInsetter
import orbit.syntax.collectLatestIn
import routing.NavigationEvent

internal class SelteTraFragment : CallbackListener() {

    companion object MenuBar

    private val viewModel: SelteTraViewModel by viewModels()

    private val binding: FragmentFailureWordsBinding by viewBinding(FragmentFailureWordsBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The root takes the status bar as padding and this icon takes the caption and
            // navigation bars as margin, so no bar is applied twice.
            ivNavigation.applyInsetter(NavigationInsetsApplier)
            ltRoot.applyInsetter(RootInsetsApplier)
            btnRetry.setOnClickListener {
                collectLatestIn(viewModel) {
                    // The count is read when the button is clicked, not when the view is created.
                    val count = viewModel.arguments.count
                    viewModel.reporter.navigate(ScreenActions.openResult(count))
                }
            }
            btnReturn.setOnClickListener {
                collectLatestIn(viewModel) {
                    viewModel.reporter.navigate(
                        NavigationEvent.create(
                            backgroundCity = GrammarBackgroundCity.Airport,
                        ),
                    )
                }
            }
            ivNavigation.setOnClickListener {
                // This closes the whole hosting activity, not just this fragment.
                requireActivity().finish()
            }
        }
        // Observes the view model's state and side effects without handling them.
        s3_2.g(viewModel, viewLifecycleOwner, {}, {})
    }
}
