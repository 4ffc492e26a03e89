/*
 * Sets up a view holder for QuestionItem.Result: the action button forwards clicks to onClick, and
 * QuestionItemBinder fills the level label and icon.
 */
package app.listeners

import app.binding.CoordinatorButtonBinding
import com.example.englishapp.feature.grammar.test.view.FragmentViewModelAction
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class GrammarTestDelegate(
    val onClick: FragmentViewModelAction,
) : (AdapterDelegateViewBindingViewHolder<QuestionItem.Result, CoordinatorButtonBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<QuestionItem.Result, CoordinatorButtonBinding>) {
        holder.binding.actionButton.setOnClickListener(ClickAction(onClick))
        // bind only registers the block, which runs again on every bind and reads the holder's
        // current item.
        holder.bind(QuestionItemBinder(holder))
    }
}
