/*
 * Shows a list of motivation cards and drives an Orbit view model from it. Card clicks become
 * MotivationElementClick intents, and each emitted state refills the list, toggles the continue
 * bar and updates the progress bar. Continue logs the selected ids, calls playRecognitionTap on
 * the event bus and navigates onward; back exits through the content repository.
 */
package motivation.view

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import app.hilt.BaseFragment
import app.fragment.onBackPressed
import androidx.fragment.app.viewModels
import app.navigation.ContentScreenFactory
import app.ui.adapter.CardItemDelegateSetup
import app.ui.adapter.InflaterFromParent
import app.ui.adapter.ListItemFilter
import app.ui.adapter.MotivationItemBindingFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentMotivationBinding
import com.example.englishapp.feature.welcome.motivation.view.MotivationViewModel
import decoration.SpaceItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import diff.ItemDiffCallback
import dimension.dp
import org.letmespeak.R
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import model.Motivation
import app.binding.AutoResizeTextBinding
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import welcome.progress.bindProgress

class MotivationFragment : BaseFragment(R.layout.fragment_motivation) {

    private val viewModel: MotivationViewModel by viewModels()
    private val binding by viewBinding(FragmentMotivationBinding::bind)

    /**
     * Built lazily on first use in onViewCreated. The differ compares lists with ItemDiffCallback,
     * the one delegate binds each Motivation to AutoResizeTextBinding, and a card click sends that
     * item to the view model.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback<Motivation>(),
            adapterDelegateViewBinding<Motivation, Motivation, AutoResizeTextBinding>(
                MotivationItemBindingFactory,
                ListItemFilter(),
                InflaterFromParent,
                CardItemDelegateSetup { value ->
                    viewModel.intent(
                        MotivationElementClick(value, viewModel)
                    )
                },
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBackPressed {
            // System back runs inside an intent and exits through the content repository.
            viewModel.intent {
                viewModel.contentRepository.exit()
            }
        }

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        binding.btnContinue.setOnClickListener {
            viewModel.intent {
                // Read inside the intent, so the logged ids are those in the state when the button
                // is pressed.
                val selected = state.idList
                viewModel.analyticsUseCase.logEvent("welcome_motivate_selected",
                    mapOf(Pair("selected", selected)))

                viewModel.eventBus.playRecognitionTap()
                // The current welcome progress is handed to the next screen's factory.
                viewModel.contentRepository.navigateTo(FragmentScreen(fragmentCreator = ContentScreenFactory(state.welcomeProgress)))
            }
        }

        // Toolbar gets status-bar and cutout padding; the root gets navigation-bar padding.
        binding.toolbar.applyInsetter(ToolbarInsets)
        binding.ltRoot.applyInsetter(CoordinatorInsets)


        with(binding.rvMotivation) {
            // With no item animator, each new item list is swapped in without change animations.
            itemAnimator = null
            adapter = this@MotivationFragment.adapter

            addItemDecoration(SpaceItemDecoration(8.dp, 6.dp, false))
        }

        // Tied to the view lifecycle. The continue bar is shown only while idList is non-empty.
        viewModel.observe(viewLifecycleOwner, state = { state ->
            adapter.items = state.items
            binding.flContinue.isVisible = state.idList.isNotEmpty()
            binding.pbWelcome.bindProgress(state.welcomeProgress)
        })
    }
}
