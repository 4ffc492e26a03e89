package adapters

import app.binding.TextCardBinding
import app.model.grammar.GrammarListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The level header above a level's topics: the level's name. */
object LevelItemDelegate : (AdapterDelegateViewBindingViewHolder<GrammarListItem, TextCardBinding>) -> Unit by { holder ->
    holder.bind { holder.binding.text.text = (holder.item as GrammarListItem.LevelItem).level }
}
