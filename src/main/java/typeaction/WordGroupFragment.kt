package typeaction

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.g
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters.DelegationAdapter
import app.adapters.dsl.BindingAdapterDelegate
import app.adapters2.LastWordParentFactory
import app.adapters2.LastWordPredicate
import app.adapters2.LastWordsBinder
import app.adapters2.NoopBinder
import app.adapters2.ShimmerLastWordBinder
import app.adapters2.ShimmerParentFactory
import app.adapters2.ShimmerWordGroupBinder
import app.adapters2.ShimmerWordGroupInflater
import app.adapters2.WordGroupDelegate
import app.adapters2.WordGroupItemBinder
import app.adapters2.WordGroupParentFactory
import app.adapters2.WordGroupPredicate
import app.adapters2.WordsetDelegate
import app.adapters2.WordsetItemPredicate
import app.adapters2.WordsetParentFactory
import app.adapters2.WordsetPredicate
import app.binding.FragmentWordGroupBinding
import app.common.Clearable
import app.diff.ListManager
import app.navigation.ScreenActions
import app.welcome.event.WelcomeEvent
import app.wordset.ui.WordSetListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.wordset.group.view.WordGroupViewModel
import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.Wordset
import insetter.applyInsetter
import orbit.syntax.intent
import orbit.syntax.reduce

class WordGroupFragment : BaseFragment(), WordSetListener, Clearable {

    private val viewModel: WordGroupViewModel by viewModels()

    private val binding: FragmentWordGroupBinding by viewBinding(FragmentWordGroupBinding::bind)

    /**
     * Built once on first access and kept for the fragment's lifetime, so each state update reuses
     * the same adapter. Each delegate pairs binders with a predicate that picks the rows it
     * handles.
     */
    private val adapterLazy = lazy {
        DelegationAdapter(
            ListManager(),

            BindingAdapterDelegate(
                NoopBinder,
                LastWordParentFactory,
                ShimmerLastWordBinder,
                LastWordPredicate()
            ),

            BindingAdapterDelegate(
                ShimmerWordGroupBinder,
                ShimmerParentFactory,
                ShimmerWordGroupInflater,
                WordsetItemPredicate()
            ),

            BindingAdapterDelegate(
                WordsetDelegate(this::onClickWordSet),
                WordsetParentFactory,
                LastWordsBinder,
                WordsetPredicate()
            ),

            BindingAdapterDelegate(
                WordGroupDelegate(
                    RecyclerView.RecycledViewPool(),
                    wordSetAdapterListener = this,
                    this::onClickOther
                ),
                WordGroupParentFactory,
                WordGroupItemBinder,
                WordGroupPredicate()
            )
        )
    }

    override fun onClickWordSet(wordset: Wordset) {
        viewModel.router.navigate(ScreenActions.openResult(wordset.wordsetId))
    }

    override fun onClickOther(wordGroup: WordGroup) {
        viewModel.router.navigate(ScreenActions.openWordGroup(wordGroup))
    }

    override fun onWordsListOpened() {
        viewModel.analyticsUseCase.track("words_list_open")
    }

    override fun onCleared() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.rvWords
        with(recycler) {
            adapter = adapterLazy.value
            // The whole list is replaced on every state emission, so change animations are turned
            // off.
            itemAnimator = null
            // Pads the top by the status bar and display cutout insets so the first row is not
            // drawn under them.
            applyInsetter {
                type(statusBars = true, displayCutout = true) {
                    padding(top = true)
                }
            }
        }
        with(binding.errorView.retryButton) {
            setOnClickListener {
                viewModel.intent {
                    // Sets progress and clears the error before reloading, so the observer hides
                    // the error view and shows placeholder rows.
                    reduce { state.copy(isProgress = true, isError = false) }
                    viewModel.loadWordGroup()
                }
            }
        }

        viewModel
            .g(viewLifecycleOwner, state = { state ->
                adapterLazy.value.setItems(state.items)
                with(binding.errorView) {
                    // This must run after the setItems call above, because it overwrites those
                    // items with placeholders while loading.
                    if (state.isProgress) {
                        // Placeholder rows shown while loading
                        adapterLazy.value.setItems(
                            listOf(
                                WelcomeEvent.WelcomeEventAll,
                                WelcomeEvent.WelcomeEventItem,
                                WelcomeEvent.WelcomeEventItem
                            )
                        )
                    }
                    // The error view is visible exactly while isError is true, whatever the
                    // progress flag.
                    root.isVisible = state.isError
                }
            })

        viewModel
           .intent {
                // Loads only when no load is in progress, so a view recreated mid-load does not
                // start a second one.
                if (state.isProgress.not()) viewModel.loadWordGroup()
           }
    }
}
