/*
 * Opens the word training screen. Each create call gathers the title, index, both word lists, the
 * optional cup response and the optional first-run flag into one TrainingSession, then stores it
 * on a new CydeLixFragment.
 */
package app.navigation

import androidx.core.os.bundleOf
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import screens.ScreenCreator
import app.training.TrainingSession
import app.wordset.training.CydeLixFragment

class TrainingWordsScreenFactory(
    private val title: String,
    private val index: Int,
    private val words: List<Word>,
    private val reviewWords: List<Word>,
    private val cupResponse: CupResponse?,
    private val isFirst: Boolean?,
) : ScreenCreator<FragmentFactory, Fragment> {
    override fun create(contextSources: FragmentFactory): Fragment {
        // The argument order must follow the TrainingSession constructor. cupResponse and isFirst
        // may each be null and pass through as null.
        val arg = TrainingSession(
            title, index, words, reviewWords, cupResponse, isFirst)
        return CydeLixFragment().apply {
            arguments = bundleOf("arg_training_words" to arg)
        }
    }
}
