package adapters

import app.binding.ItemGrammarBinding
import app.model.grammar.GrammarListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R

/**
 * A topic row: name, rule header, stars and energy; a topic that is not open yet is dimmed and
 * does not take clicks.
 */
class GrammarItemDelegate(
    private val onClick: (GrammarListItem.GrammarItem) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<GrammarListItem, ItemGrammarBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<GrammarListItem, ItemGrammarBinding>) {
        val binding = holder.binding
        binding.root.setOnClickListener {
            val item = holder.item as GrammarListItem.GrammarItem
            if (item.available) onClick(item)
        }
        holder.bind {
            val item = holder.item as GrammarListItem.GrammarItem
            binding.tvTitle.text = item.name
            binding.tvDescription.text = item.header
            binding.tvEnergy.text = holder.getString(R.string.grammar_item_stars_energy, item.stars, item.energy)
            binding.root.alpha = if (item.available) 1f else 0.5f
        }
    }
}
