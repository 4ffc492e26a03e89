/*
 * Bind callback for cup rows that fills the Compose progress view and both text views from the
 * item, ignoring payloads.
 */
package wordset

import app.binding.ComposeHeaderBinding
import app.training.ui.CupsProgressItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import wordsetitems.WordSetItem

class CupProgressItemDelegate(
    private val binding: AdapterDelegateViewBindingViewHolder<WordSetItem.CupItem, ComposeHeaderBinding>
) : Function1<List<Any>, Unit> {
    override fun invoke(payloads: List<Any>) {
        (binding.item.response ?: return).let { r ->
            val cupsItem = CupsProgressItem(r.progress ?: 0, r.count ?: 0)
            val total = r.total ?: 0
            binding.binding.let {
                it.composeView.setContent { ProgressCompose(cupsItem, total) }
                it.bodyText.setText(
                    binding.item.title
                )
                it.titleText.setText(binding.item.subtitle)
            }
        }
    }
}
