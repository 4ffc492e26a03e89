/*
 * Fills a PlanWordsCardBinding from the holder's current PlanItem on each bind; the payload list
 * is not read.
 */
package adapter

import androidx.core.content.ContextCompat
import app.binding.PlanWordsCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R
import plan.PlanItem

class PlanWordsCardBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<PlanItem, PlanWordsCardBinding>,
) : (List<*>) -> Unit {

    override fun invoke(data: List<*>) {
        val views = binding.binding
        views.title.text = binding.getString(binding.item.title)
        views.icon.setImageResource(binding.item.iconRes)
        val context = binding.context
        // The count is passed twice: once to choose the plural form and once to fill the number
        // into that form.
        views.wordsCount.text = context.resources.getQuantityString(
            R.plurals.plan_count_words,
            binding.item.count,
            binding.item.count,
        )
        // The background image is tinted with the colour state list from the item's colour
        // resource.
        val cardColor = ContextCompat.getColorStateList(context, binding.item.colorRes)
        views.background.backgroundTintList = cardColor
    }
}
