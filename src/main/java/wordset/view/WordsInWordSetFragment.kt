package wordset.view

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.g
import androidx.fragment.app.viewModels
import app.binding.FragmentWordsInWordSetBinding
import app.util.setLoadingVisible
import b70.f_2
import b70.g_2
import backpress.doOnBackPressed
import com.example.englishapp.feature.wordset.set.view.WordsInWordSetViewModel
import dw.WordSetState
import orbit.syntax.b
import n30.d_2
import o30.b_2
import otherauth.view.ClickDispatcher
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
import wordset.WordsDiffCallback

class WordsInWordSetFragment : AbstractWordsFragment() {

    companion object

    private val viewModel: WordsInWordSetViewModel by viewModels()

    private val binding by viewBinding(FragmentWordsInWordSetBinding::bind)

    /**
     * Created on first access, so the fragment keeps one adapter instance across view recreation.
     */
    private val adapter by lazy {
        d_2(
            WordsDiffCallback(),
            b_2(CupProgressDelegate, IsCupItemPredicate, NewProgressWordSetBinder, ParentViewFactory()),
            b_2(PhotoCollageDelegate, IsPhotoItemPredicate, PhotoListWordSetBinder, ParentViewFactory2()),
            b_2(WordSetDelegateInit(viewModel::onWordClicked), IsWordSetItemPredicate, WordInWordSetBinder, ParentViewFactory3()),
            b_2(TrainingHeaderDelegate, IsTrainingItemPredicate, TrainingHeaderBinder, ParentViewFactory4())
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to the view model's navigator, not the fragment manager.
        doOnBackPressed {
            viewModel.b { viewModel.navigator.navigateBack() }
        }

        // Default-argument calls: the mask marks which inset flags keep their defaults
        g_2.a(binding.fabBack) { insets: f_2 ->
            f_2.a(insets, false, true, true, ImeInsetsConfig, 219)
        }
        g_2.a(binding.ltRoot) { insets: f_2 ->
            f_2.a(insets, true, false, false, NavBarInsetsConfig, 253)
        }

        binding.fabBack.setOnClickListener(ClickDispatcher(this, 8))

        binding.btnTraining.setOnClickListener {
            viewModel.listenOnTraining()
        }
        // With no item animator, list changes from each render show up without animation.
        binding.rvWords.itemAnimator = null
        binding.rvWords.adapter = adapter
        // The view lifecycle owner is passed, not the fragment, so rendering follows the view's
        // lifetime and its binding.
        viewModel.g(viewLifecycleOwner, {
            it.render()
        })

        // This runs last, after the adapter and the observer are set up.
        viewModel.listenViewReady()
    }

    /**
     * Called for each new state. The adapter receives the whole item list every time.
     */
    private fun WordSetState.render() {
        binding.progress.setLoadingVisible(isLoading)
        adapter.b(items)
        // Training is enabled only when at least one of the three lists has entries, whatever the
        // loading flag says.
        binding.btnTraining.isEnabled =
            cupItems.isNotEmpty() || wordSetItems.isNotEmpty() || trainingItems.isNotEmpty()
    }
}
