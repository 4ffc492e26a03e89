/*
 * Sets the header text to the string for the item's level, ignoring payloads.
 */
package wordset

import app.binding.DividerTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R
import wordsetitems.WordSetItem

class TrainingHeaderItemDelegate(
    private val binding: AdapterDelegateViewBindingViewHolder<WordSetItem.TrainingItem, DividerTextBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        binding.binding.text.setText(
            when (binding.item.level) {
                3 -> R.string.level_3
                2 -> R.string.level_2
                else -> R.string.level_1
            }
        )
    }
}
