/*
 * Shows wordsets and word groups in one list driven by the Orbit state of WordGroupViewModel. The
 * fragment holds a lazily built delegation adapter, and onViewCreated attaches it to the recycler,
 * wires the retry button, observes state and starts the first load. Each state emission replaces
 * the list items: placeholder rows while isProgress is set, and the error view whenever isError is
 * set. Clicks on a wordset or a word group go through the view model's router to a screen built
 * from the clicked item.
 */
package typeaction

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.adapters2.ConsumeTouchListener
import app.adapters2.lastWordParentLayoutInflater
import app.adapters2.lastWordPredicate
import app.adapters2.noopBinder
import app.adapters2.shimmerLastWordBinder
import app.adapters2.shimmerParentLayoutInflater
import app.adapters2.shimmerWordGroupBinder
import app.adapters2.shimmerWordGroupInflater
import app.adapters2.wordGroupAdapterDelegate
import app.adapters2.wordsetDelegate
import app.adapters2.wordsetItemPredicate
import app.binding.FragmentWordGroupBinding
import app.binding.LastWordShimmerBinding
import app.binding.ThreeItemBinding
import app.diff.ListManager
import app.hilt.BaseFragment
import app.navigation.WordGroupScreen
import app.navigation.WordsInWordSetScreenFactory
import app.welcome.event.WelcomeEvent
import app.wordset.ui.WordSetListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.feature.wordset.group.view.WordGroupViewModel
import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.Wordset
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.observe
import router.DeferredFactory

class WordGroupFragment : BaseFragment(R.layout.fragment_word_group), WordSetListener {

    private val viewModel: WordGroupViewModel by viewModels()

    private val binding: FragmentWordGroupBinding by viewBinding(FragmentWordGroupBinding::bind)

    /**
     * The adapter belongs to the fragment, not the view, so onViewCreated reuses the same instance
     * each time the view is recreated. Each item goes to the delegate whose predicate accepts it.
     */
    private val adapterLazy = lazy {
        AsyncListDifferDelegationAdapter(
            ListManager(),

            adapterDelegateViewBinding<WelcomeEvent.WelcomeEventDismiss, Any, LastWordShimmerBinding>(
                shimmerLastWordBinder(),
                lastWordPredicate(),
                lastWordParentLayoutInflater(),
                noopBinder()
            ),

            adapterDelegateViewBinding<WelcomeEvent.WelcomeEventConfirm, Any, ThreeItemBinding>(
                shimmerWordGroupInflater(),
                wordsetItemPredicate(),
                shimmerParentLayoutInflater(),
                shimmerWordGroupBinder()
            ),

            wordsetDelegate(this::onWordsetClicked),

            wordGroupAdapterDelegate(
                RecyclerView.RecycledViewPool(),
                clickHandler = this,
                this::onWordGroupClicked
            )
        )
    }

    override fun onWordsetClicked(wordset: Wordset) {
        viewModel.router.navigateTo(DeferredFactory.create(creator = WordsInWordSetScreenFactory(wordset.wordsetId)))
    }

    override fun onWordGroupClicked(wordGroup: WordGroup) {
        viewModel.router.navigateTo(DeferredFactory.create(creator = WordGroupScreen(wordGroup)))
    }

    fun onWordsListOpened() {
        viewModel.analyticsUseCase.logEvent("words_list_open")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recycler = binding.rvWords
        with(recycler) {
            adapter = adapterLazy.value
            // With no item animator, swapping placeholder rows for loaded rows runs no change
            // animations.
            itemAnimator = null
            applyInsetter {
                type(statusBars = true, displayCutout = true) {
                    padding(top = true)
                }
            }
        }
        with(binding.errorView.retryButton) {
            setOnClickListener {
                viewModel.intent {
                    // Setting isProgress and clearing isError before the reload means the next
                    // emission shows placeholder rows and hides the error view while loadWordGroup
                    // runs.
                    reduce { state.copy(isProgress = true, isError = false) }
                    viewModel.loadWordGroup()
                }
            }
        }

        viewModel
            .observe(viewLifecycleOwner, state = { state ->
                adapterLazy.value.setItems(state.items)
                with(binding.errorView) {
                    // For example, when isProgress is true the state's own items are set and then
                    // replaced at once by three placeholder rows: one last-word row and two word
                    // group rows. The differ then shows only those three rows.
                    if (state.isProgress) {
                        // Placeholder rows shown while loading
                        adapterLazy.value.setItems(
                            listOf(
                                WelcomeEvent.WelcomeEventDismiss,
                                WelcomeEvent.WelcomeEventConfirm,
                                WelcomeEvent.WelcomeEventConfirm
                            )
                        )
                    }
                    // The error view's visibility follows isError alone, so it can appear together
                    // with placeholder rows if both flags are true.
                    root.isVisible = state.isError
                }
            })

        viewModel
           .intent {
                // Skips the load when the state already marks one in progress, so recreating the
                // view during a load does not start a second load.
                if (state.isProgress.not()) viewModel.loadWordGroup()
           }
    }
}
