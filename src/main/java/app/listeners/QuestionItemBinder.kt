package app.listeners

import app.binding.CoordinatorButtonBinding
import com.example.englishapp.model.data.grammar_test.QuestionItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import app.tier.Tier as QuestionLevel
import org.letmespeak.R

/**
 * The items payload list is ignored, so every bind redraws both the label and the icon.
 */
class QuestionItemBinder(
    val holder: AdapterDelegateViewBindingViewHolder<QuestionItem.Result, CoordinatorButtonBinding>,
) : (List<Any>) -> Unit {
    override fun invoke(items: List<Any>) {
        // UNDEFINED has no label string, so the text is set to null and the label is cleared.
        val stringResource = when (holder.item.level) {
            QuestionLevel.A1 -> R.string.a1
            QuestionLevel.A2 -> R.string.a2
            QuestionLevel.B1 -> R.string.b1
            QuestionLevel.B2 -> R.string.b2
            QuestionLevel.C1 -> R.string.c1
            QuestionLevel.C2 -> R.string.c2
            QuestionLevel.UNDEFINED -> null
        }
        // A2 and B2 use the 25 style. Every other level, UNDEFINED included, uses the 32 style.
        val textAppearance = when (holder.item.level) {
            QuestionLevel.A2,
            QuestionLevel.B2,
                -> R.style.Text25ExtraBold

            else -> R.style.Text32ExtraBold
        }
        holder.binding.apply {
            labelText.text = stringResource?.let { holder.getString(it) }
            labelText.setTextAppearance(textAppearance)
            iconImage.setImageResource(
                when (holder.item.level) {
                    QuestionLevel.A1 -> R.drawable.ic_beginner
                    QuestionLevel.A2 -> R.drawable.ic_elementary
                    QuestionLevel.B1 -> R.drawable.ic_pre_intermediate
                    QuestionLevel.B2 -> R.drawable.ic_intermediate
                    QuestionLevel.C1 -> R.drawable.ic_advanced
                    QuestionLevel.C2 -> R.drawable.ic_proficiency
                    // Resource id 0 makes setImageResource clear the icon for UNDEFINED.
                    QuestionLevel.UNDEFINED -> 0
                }
            )
        }
    }
}
