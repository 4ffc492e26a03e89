/*
 * Shows every word set of one word group, taken from the fragment arguments. The header shows the
 * group's title and how many sets it has, and a RecyclerView lists the sets through
 * WordGroupAdapter. Tapping a set opens its words screen, while the toolbar's navigation button
 * and the back press both leave through the view model's wordsetRepository. The group must be
 * stored under ARG_WORD_GROUP before the view is created.
 */
package learning

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.wordset.ui.WordGroupAdapter
import app.wordset.ui.WordSetListener
import app.fragment.onBackPressed as doOnBackPressed
import app.navigation.WordsInWordSetScreenFactory
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.englishapp.databinding.FragmentLookAllWordSetBinding
import com.example.englishapp.feature.wordset.all.view.AllWordSetViewModel
import com.example.englishapp.model.data.words.WordGroup
import com.example.englishapp.model.data.words.Wordset
import decoration.SpacingItemDecoration
import dev.chrisbanes.insetter.applyInsetter
import org.letmespeak.R
import router.DeferredFactory
import util.dpToPx

class AllWordSetFragment : LearningFragment(), WordSetListener {

    private val binding by viewBinding(FragmentLookAllWordSetBinding::bind)

    /**
     * Lazy, so it is first read in onViewCreated, and it throws there if the arguments or the
     * group are missing.
     */
    private val wordGroup by lazy { requireNotNull(requireArguments().getParcelable<WordGroup>(ARG_WORD_GROUP)) }

    private val viewModel by viewModels<AllWordSetViewModel>()

    /**
     * Group clicks do nothing here; only word set clicks navigate.
     */
    override fun onWordGroupClicked(wordGroup: WordGroup) {}

    override fun onWordsetClicked(wordset: Wordset) {
        // The next screen is built later through DeferredFactory and is identified only by the
        // set's wordsetId.
        viewModel.wordsetRepository.navigateTo(DeferredFactory.create(creator = WordsInWordSetScreenFactory(wordset.wordsetId)))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // toolbar
        binding.toolbar.setNavigationOnClickListener { viewModel.wordsetRepository.exit() }
        binding.toolbar.applyInsetter {
            type(statusBars = true, displayCutout = true) {
                padding()
            }
        }

        // on back pressed
        doOnBackPressed { viewModel.wordsetRepository.exit() }

        // header
        binding.titleTextView.text = wordGroup.titleNative
        // Null wordsets count as zero; with 3 sets, 3 picks the plural form and also fills the
        // number.
        val count = wordGroup.wordsets?.size ?: 0
        binding.tvCount.text = resources.getQuantityString(R.plurals.words_list_all_count, count, count)

        // recycleview
        val wordGroupAdapter = WordGroupAdapter(this, true)
        wordGroupAdapter.wordGroup = wordGroup
        // The adapter gets one full refresh after the whole group is assigned.
        wordGroupAdapter.notifyDataSetChanged()
        binding.recycleView.addItemDecoration(
            SpacingItemDecoration(
                horizontal = 12.dpToPx(),
                vertical = 8.dpToPx(),
                fullSpanForHeaders = false
            )
        )
        binding.recycleView.adapter = wordGroupAdapter

        // content scrollview
        binding.ltRoot.applyInsetter {
            type(navigationBars = true) {
                padding()
            }
        }
    }

    companion object {
        const val ARG_WORD_GROUP = "arg_word_group"
    }
}
