package motivation.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation.ContentScreenFactory
import app.ui.adapter.CardItemDelegateSetup
import app.ui.adapter.InflaterFromParent
import app.ui.adapter.ListItemFilter
import app.ui.adapter.MotivationItemBindingFactory
import backpress.doOnBackPressed
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentMotivationBinding
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpaceItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import diff.ItemDiffCallback
import dimension.dp
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import welcome.progress.bindProgress

@AndroidEntryPoint
class MotivationFragment : Fragment(R.layout.fragment_motivation) {

    private val viewModel: MotivationViewModel by viewModels()
    private val binding by viewBinding(FragmentMotivationBinding::bind)

    /**
     * Built lazily on first access. Each item click is sent to the view model as a
     * MotivationElementClick intent.
     */
    private val adapter by lazy {
        n30.d_2(
            ItemDiffCallback(),
            o30.b_2(
                CardItemDelegateSetup { value ->
                    viewModel.intent(
                        MotivationElementClick(value, viewModel)
                    )
                },
                MotivationItemBindingFactory,
                ListItemFilter,
                InflaterFromParent()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // System back exits the content flow through the view model rather than popping this
        // fragment.
        doOnBackPressed {
            viewModel.intent {
                viewModel.contentRepository.exit()
            }
        }

        // Routes toolbar navigation through the back dispatcher, so it follows the same path as a
        // system back press.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.btnContinue.setOnClickListener {
            viewModel.intent {
                // Read inside the intent, so the logged value is the selection current at tap
                // time.
                val selected = state.selected
                viewModel.analyticsUseCase.logEvent("welcome_motivate_selected",
                    mapOf(Pair("selected", selected)))

                viewModel.eventBus.playRecognitionTap()
                // The next screen depends on the current welcome progress.
                viewModel.contentRepository.navigateTo(ContentScreenFactory.nextWelcomeScreen(state.welcomeProgress))
            }
        }

        binding.toolbar.applyInsetter(ToolbarInsets)
        binding.ltRoot.applyInsetter(CoordinatorInsets)


        with(binding.rvMotivation) {
            // No item animator, so list updates are redrawn in place without change animations.
            itemAnimator = null
            adapter = this@MotivationFragment.adapter

            addItemDecoration(SpaceItemDecoration(8.dp, 6.dp, false))
        }

        // Observation is tied to the view lifecycle. Continue stays hidden until at least one item
        // is selected.
        viewModel.observe(viewLifecycleOwner, state = { state ->
            adapter.b(state.items)
            binding.flContinue.isVisible = state.selected.isNotEmpty()
            binding.pbWelcome.bindProgress(state.welcomeProgress)
        })
    }
}
