/*
 * Shows a list of ContentModel items that the user can select, sends back presses and continue
 * taps to ContentViewModel as intents, and renders each emitted state. A tap on a row goes through
 * SelectionHandler, which starts an intent carrying the tapped item. The continue button runs
 * ContinueClickedAction, and system back runs OnBackPressedAction. The state observer pushes the
 * item list into the adapter, shows the continue area only while idList is non-empty, and binds
 * the progress bar.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.fragment.onBackPressed
import app.binding.ItemContentBinding
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import model.ContentModel
import org.orbitmvi.orbit.viewmodel.observe
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.welcome.content.view.ContentViewModel
import com.example.englishapp.databinding.FragmentContentBinding
import dev.chrisbanes.insetter.applyInsetter
import diff.ItemDiffCallback
import app.teams.adapter.isTeamItemPredicate
import app.teams.adapter.parentInflaterFactory
import app.teams.adapter.teamItemBinder
import app.teams.adapter.TeamItemDelegateInit
import org.orbitmvi.orbit.syntax.simple.intent
import welcome.progress.bindProgress

class ContentFragment : LayoutHiltFragment() {

    val viewModel by viewModels<ContentViewModel>()

    val binding by viewBinding(FragmentContentBinding::bind)

    /**
     * Built lazily the first time onViewCreated reads it. The differ compares successive item
     * lists away from the main thread. Every row uses the single delegate, whose SelectionHandler
     * keeps a reference to this fragment.
     */
    val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            ItemDiffCallback<ContentModel>(),
            adapterDelegateViewBinding<ContentModel, ContentModel, ItemContentBinding>(
                teamItemBinder,
                isTeamItemPredicate,
                parentInflaterFactory,
                TeamItemDelegateInit(SelectionHandler(this)),
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBackPressed {
            viewModel.intent(OnBackPressedAction(viewModel))
        }

        // The toolbar icon calls the activity's back handling instead of the view model directly.
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnContinue.setOnClickListener {
            viewModel.intent(ContinueClickedAction(viewModel))
        }

        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding()
            }
        }

        with(binding.rvContent) {
            // Disable change animation
            itemAnimator = null
            adapter = this@ContentFragment.adapter
        }

        binding.ltRoot.applyInsetter {
            type(navigationBars = true) { padding() }
        }

        // Tied to viewLifecycleOwner, so no state is rendered into binding after the view is
        // destroyed.
        viewModel.observe(viewLifecycleOwner, state = { state ->
            adapter.items = state.items
            binding.flContinue.isVisible = state.idList.isNotEmpty()
            binding.levelProgressBar.bindProgress(state.welcomeProgress)
        })
    }

    companion object
}
