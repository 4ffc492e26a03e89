/*
 * Opens SolroVelFragment with a GrammarExplanation stored under "arg_explain_answer". The
 * explanation holds the grammar data, the question id and the answer text in that order, and none
 * of the three is nullable.
 */
package app.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.englishapp.model.data.grammar.GrammarMainData
import grammar.GrammarExplanation
import router.FragmentFactory
import solrovel.SolroVelFragment

class SolroVelScreen(
    private val grammar: GrammarMainData,
    private val questionId: String,
    private val answerText: String
) : FragmentFactory {

    override fun create(it: androidx.fragment.app.FragmentFactory): Fragment {
        val arg = GrammarExplanation(grammar, questionId, answerText)
        return SolroVelFragment().apply {
            arguments = bundleOf("arg_explain_answer" to arg)
        }
    }
}
