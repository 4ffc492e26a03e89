/*
 * Shows the words of one word set in a RecyclerView and passes user actions to
 * WordsInWordSetViewModel. onViewCreated wires back handling, insets and buttons, attaches the
 * delegate adapter, observes the view model's state and, last, calls listenViewReady. render draws
 * each emitted WordSetState. It toggles the progress indicator and hands the items to the adapter
 * for background diffing. It enables training only when some word list is non-empty.
 */
package wordset.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.FragmentWordsInWordSetBinding
import app.fragment.onBackPressed as doOnBackPressed
import app.hilt.BaseFragment
import app.util.setLoadingVisible
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import dev.chrisbanes.insetter.applyInsetter
import dw.WordSetState
import org.letmespeak.R
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.viewmodel.observe
import `by`.kirich1409.viewbindingdelegate.viewBinding
import wordset.CupProgressDelegate
import wordset.IsCupItemPredicate
import wordset.IsPhotoItemPredicate
import wordset.IsTrainingItemPredicate
import wordset.IsWordSetItemPredicate
import wordset.NewProgressWordSetBinder
import wordset.ParentViewFactory
import wordset.ParentViewFactory2
import wordset.ParentViewFactory3
import wordset.ParentViewFactory4
import wordset.PhotoCollageDelegate
import wordset.PhotoListWordSetBinder
import wordset.TrainingHeaderBinder
import wordset.TrainingHeaderDelegate
import wordset.WordInWordSetBinder
import wordset.WordSetDelegateInit
import wordset.WordSetDiffCallback
import wordsetitems.WordSetItem

class WordsInWordSetFragment : BaseFragment(R.layout.fragment_words_in_word_set) {

    companion object

    private val viewModel: WordsInWordSetViewModel by viewModels()

    private val binding by viewBinding(FragmentWordsInWordSetBinding::bind)

    /**
     * Created on first access in onViewCreated. Each of the four delegates claims one WordSetItem
     * subtype through its predicate. WordSetDiffCallback drives the asynchronous list diffing.
     */
    private val adapter by lazy {
        AsyncListDifferDelegationAdapter(
            WordSetDiffCallback(),
            adapterDelegateViewBinding<WordSetItem.CupItem, WordSetItem, _>(NewProgressWordSetBinder, IsCupItemPredicate(), ParentViewFactory, CupProgressDelegate),
            adapterDelegateViewBinding<WordSetItem.PhotoItem, WordSetItem, _>(PhotoListWordSetBinder, IsPhotoItemPredicate(), ParentViewFactory2, PhotoCollageDelegate),
            adapterDelegateViewBinding<WordSetItem.WordItem, WordSetItem, _>(WordInWordSetBinder, IsWordSetItemPredicate(), ParentViewFactory3, WordSetDelegateInit(viewModel::onWordClicked)),
            adapterDelegateViewBinding<WordSetItem.TrainingItem, WordSetItem, _>(TrainingHeaderBinder, IsTrainingItemPredicate(), ParentViewFactory4, TrainingHeaderDelegate)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The system back press and the on-screen back button both run exit inside an Orbit
        // intent, so navigation goes through the container.
        doOnBackPressed {
            viewModel.intent { viewModel.navigator.exit() }
        }

        // The back button is padded for the navigation and status bars, while the root is padded
        // only for the IME.
        binding.fabBack.applyInsetter { type(false, true, true) { padding() } }
        binding.ltRoot.applyInsetter { type(true, false, false) { padding() } }

        binding.fabBack.setOnClickListener { viewModel.intent { viewModel.navigator.exit() } }

        binding.btnTraining.setOnClickListener {
            viewModel.listenOnTraining()
        }
        // With no item animator, updates from the differ appear without change animations.
        binding.rvWords.itemAnimator = null
        binding.rvWords.adapter = adapter
        // Observing with viewLifecycleOwner means render touches binding only while the view
        // exists.
        viewModel.observe(viewLifecycleOwner, {
            it.render()
        })

        // Called only after the adapter and the state observer are in place.
        viewModel.listenViewReady()
    }

    private fun WordSetState.render() {
        binding.progress.setLoadingVisible(isLoading)
        adapter.items = items
        // Enabled if any of the three lists has entries; when all three are empty, the button
        // stays disabled.
        binding.btnTraining.isEnabled =
            trainingWords.isNotEmpty() || learningWords.isNotEmpty() || failedWords.isNotEmpty()
    }
}
