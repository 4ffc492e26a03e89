package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.binding.ItemGrammarBinding
import org.letmespeak.R

/** Inflates a topic row (item_grammar) without attaching it to the list. */
object GrammarItemInflater : (LayoutInflater, ViewGroup) -> ItemGrammarBinding by { inflater, parent ->
    ItemGrammarBinding.bind(inflater.inflate(R.layout.item_grammar, parent, false))
}
