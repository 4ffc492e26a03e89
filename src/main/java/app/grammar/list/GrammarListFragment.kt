/*
 * Shows the grammar list screen: a RecyclerView fed by a delegate adapter, an error view with a
 * retry button, and a back button. onViewCreated wires the adapter, reads the
 * is_pvp_feature_enable remote flag and applies insets. It then observes view model state and
 * starts the first load. Each state shows either the error view or the list and passes its data to
 * the adapter, and item clicks go back to the view model through GrammarClickFunction.
 */
package app.grammar.list

import adapters.EmptyBindingInitializer
import adapters.GrammarItemDelegate
import adapters.GrammarItemInflater
import adapters.GrammarItemPredicate
import adapters.ParentLayoutInflater as GrammarParentInflater
import adapters.GrammarShimmerInflater
import adapters.GrammarTitleInflater
import adapters.ParentLayoutInflater as ItemParentInflater
import adapters.ItemTypeMatcher
import adapters.LevelItemDelegate
import adapter.TitleItemInflater as LevelItemInflater
import adapters.LevelItemPredicate
import adapters.ParentLayoutInflater as LevelParentInflater
import adapters.ListItemsDiff
import adapters.ParentLayoutInflater
import adapters.ShimmerCupBinder
import adapters.ThirdItemPredicate
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import app.adapter.DelegateAdapter
import app.adapter.ViewTypeDelegate
import app.binding.FragmentListGrammarBinding
import app.grammar2.GrammarListState
import dev.chrisbanes.insetter.InsetterDsl as InsetsBuilder
import dev.chrisbanes.insetter.applyInsetter
import app.ui.dpToPx
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.grammar.list.view.GrammarListViewModel
import orbit.syntax.collectLatestIn
import org.orbitmvi.orbit.viewmodel.observe
import org.letmespeak.R

class GrammarListFragment : BaseGrammarListFragment() {
    private val viewModel by viewModels<GrammarListViewModel>()
    private val binding by viewBinding(FragmentListGrammarBinding::bind)
    /**
     * Lazy because the click handler needs viewModel. Each delegate takes a binder, a parent
     * inflater, an item inflater and a predicate, in that order. All four use the same
     * ParentLayoutInflater under different import aliases.
     */
    private val adapter by lazy {
        DelegateAdapter(
            diff = ListItemsDiff(),
            delegates = arrayOf(
                ViewTypeDelegate(EmptyBindingInitializer, ParentLayoutInflater, GrammarTitleInflater, ItemTypeMatcher()),
                ViewTypeDelegate(
                    LevelItemDelegate,
                    LevelParentInflater,
                    LevelItemInflater,
                    LevelItemPredicate()
                ),
                ViewTypeDelegate(ShimmerCupBinder, ItemParentInflater, GrammarShimmerInflater, ThirdItemPredicate()),
                ViewTypeDelegate(GrammarItemDelegate(GrammarClickFunction(viewModel)), GrammarParentInflater, GrammarItemInflater, GrammarItemPredicate())
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The back button shows only when the remote flag is true, and the same flag below
            // adds top padding to the list.
            fabBack.isVisible = viewModel.listRepository.remoteUseCase.getBoolean("is_pvp_feature_enable")
            rvGrammar.adapter = adapter
            // Null turns off RecyclerView item animations, so items from each new state appear
            // without them.
            rvGrammar.itemAnimator = null
            with(rvGrammar) {
                if (viewModel.listRepository.remoteUseCase.getBoolean("is_pvp_feature_enable")) {
                    // This runs before applyInsetter, so the extra 24dp becomes part of the base
                    // padding that the insets are added to.
                    updatePadding(top = paddingTop + dpToPx(24))
                }
            }
            rvGrammar.applyInsetter(ListInsetsConfigurer)
            // Returns to the main host under the list.
            fabBack.setOnClickListener { viewModel.router.exit() }
            fabBack.applyInsetter(FabInsetsConfigurer)
            ltRoot.applyInsetter(RootInsetsConfigurer)
            // Retry starts the same load as the one at the end of this block.
            errorView.retryButton.setOnClickListener {
                viewModel.collectLatestIn { GrammarListLoadCoroutine(viewModel).run(this) }
            }
            // Bound to viewLifecycleOwner, so state updates stop with the view. The data is set
            // even when isError is true.
            viewModel.observe(viewLifecycleOwner, { state: GrammarListState ->
                errorView.root.isVisible = state.isError
                rvGrammar.isVisible = !state.isError
                adapter.setItems(state.data)
            })
            // This is the initial load, and it runs each time the view is created.
            viewModel.collectLatestIn { GrammarListLoadCoroutine(viewModel).run(this) }
        }
    }

    private object ListInsetsConfigurer : (InsetsBuilder) -> Unit {
        override fun invoke(p1: InsetsBuilder) {
            // The list is padded for the keyboard and status bar but not the navigation bar, which
            // the root handles.
            p1.type(navigationBars = false, ime = true, statusBars = true, f = ImeInsetsTypeConfigurer)
        }
    }

    private object FabInsetsConfigurer : (InsetsBuilder) -> Unit {
        override fun invoke(p1: InsetsBuilder) {
            // The back button moves by margin, not padding, for the same keyboard and status bar
            // insets.
            p1.type(navigationBars = false, ime = true, statusBars = true, f = SystemBarsInsetsTypeConfigurer)
        }
    }

    private object RootInsetsConfigurer : (InsetsBuilder) -> Unit {
        override fun invoke(p1: InsetsBuilder) {
            // The root takes only the navigation bar insets, as padding.
            p1.type(navigationBars = true, ime = false, statusBars = false, f = NavigationBarsInsetsTypeConfigurer)
        }
    }
}
