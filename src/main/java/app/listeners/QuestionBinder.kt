/*
 * Sets up each question row with a lazily built answer adapter. A click on titleText submits that
 * view's own text as the answer, and each bind refreshes the text and the variants.
 */
package app.listeners

import app.binding.TwoTextListBinding
import com.example.englishapp.feature.grammar.test.view.AnswerSubmitAction
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class QuestionBinder(
    private val onAnswer: AnswerSubmitAction
) : (AdapterDelegateViewBindingViewHolder<QuestionItem.Question, TwoTextListBinding>) -> Unit {

    override fun invoke(r: AdapterDelegateViewBindingViewHolder<QuestionItem.Question, TwoTextListBinding>){
        // lazy defers building the adapter to the first bind, then reuses it for this holder.
        val adapter = lazy(
            QuestionDelegateFactory(onAnswer, r)
        )
        val dontKnow = r.binding.titleText
        dontKnow.setOnClickListener { onAnswer(r.item, r.binding.titleText.text.toString()) }
        r.bind(QuestionTextBinder(r, adapter))
    }
}
