/*
 * Opens LearningWordsFragment with a WordListArg stored under "arg_learning_words". The arg is
 * built positionally from the title, level, training words, full word list, optional cup and
 * nullable completed flag. The training subset and the whole list are passed as two separate
 * lists.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.ui.feedback.LearningWordsFragment
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word
import learning3.WordListArg
import router.FragmentFactory

class LearningWordsScreen(
    private val title: String,
    private val level: Int,
    private val trainingWords: List<Word>,
    private val allWords: List<Word>,
    private val cup: CupResponse?,
    private val completed: Boolean?
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = WordListArg(title, level, trainingWords, allWords, cup, completed)
        return LearningWordsFragment().apply {
            arguments = bundleOf("arg_learning_words" to arg)
        }
    }
}
