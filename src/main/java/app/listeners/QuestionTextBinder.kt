/*
 * Bind step for a question row. It shows the question text with its first "..." gap coloured, then
 * fills the variants list with the three answers in random order.
 */
package app.listeners

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import app.binding.TwoTextListBinding
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R

class QuestionTextBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<QuestionItem.Question, TwoTextListBinding>,
    private val adapterLazy: Lazy<AsyncListDifferDelegationAdapter<Any>>
) : (List<Any>) -> Unit {
    override fun invoke(value: List<Any>){
        val binding = holder.binding
        val subtitle = binding.subtitle
        val question = holder.item
        subtitle.text = question.question

        // highlights the "..." gap in the question text
        val index = question.question.indexOf("...")
        // For example, "I ... tea" gives index 2, so characters 2 to 5 are coloured. With no gap,
        // index is -1 and no span is set.
        val pos = Triple(index, index + 3, R.color.saturatedOrange)

        val span = SpannableString(subtitle.text).apply {
            if (index >= 0) setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        subtitle.context, pos.third
                    )
                ), pos.first, pos.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        subtitle.text = span

        val list = binding.list
        // With no item animator, refilling the list plays no change animations.
        list.itemAnimator = null
        val adapter = adapterLazy.value
        // The answers are shuffled again on every bind, so rebinding the same question can reorder
        // them.
        adapter.setItems(listOf(question.variants.answer_1, question.variants.answer_2, question.variants.answer_3).shuffled())
        // The lazy adapter is the same instance on each bind of this holder.
        list.adapter = adapter
    }
}
