/*
 * Creates the answer-variant adapter for one question row. Its single delegate matches String
 * items and inflates item_variant rows. It wires each button so that a click reports the string,
 * together with the row's current question, through onAnswer.
 */
package app.listeners

import app.binding.ButtonPanelBinding
import app.binding.TwoTextListBinding
import diff.ItemDiffCallback as VariantDiffCallback
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class QuestionDelegateFactory(
    private val onAnswer: (QuestionItem.Question, String) -> Unit,
    private val holder: AdapterDelegateViewBindingViewHolder<QuestionItem.Question, TwoTextListBinding>
) : () -> AsyncListDifferDelegationAdapter<Any> {
    override fun invoke(): AsyncListDifferDelegationAdapter<Any> {
        val delegate = adapterDelegateViewBinding<String, Any, ButtonPanelBinding>(
            ItemVariantBinder,
            IsTextItemPredicate(),
            ParentViewBinder,
            AdapterDelegateBinder(AnswerTextChangeHandler(onAnswer, holder))
        )
        // AsyncListDifferDelegationAdapter computes list diffs off the main thread using
        // VariantDiffCallback.
        return AsyncListDifferDelegationAdapter(VariantDiffCallback(), delegate)
    }
}
