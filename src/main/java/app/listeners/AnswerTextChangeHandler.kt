/*
 * Pairs a chosen answer string with the question bound in the holder. It reads holder.item at call
 * time, so a recycled holder reports its new question.
 */
package app.listeners

import app.binding.TwoTextListBinding
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class AnswerTextChangeHandler(
    private val onAnswer: (QuestionItem.Question, String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<QuestionItem.Question, TwoTextListBinding>
) : (String) -> Unit {
    override fun invoke(value: String) {
        val question = holder.item
        onAnswer(question, value)
    }
}
