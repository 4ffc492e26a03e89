/*
 * Builds an adapter delegate for WordGroup rows. Each row hosts a horizontal RecyclerView of the
 * group's wordsets, sharing one recycled view pool across rows. A click on headerText reports the
 * bound group through onWordGroupClick.
 */
package app.adapters2

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ListTextBinding
import com.example.englishapp.model.data.words.WordGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import decoration.SpacingItemDecoration
import dimension.dp
import app.wordset.ui.WordGroupAdapter
import app.wordset.ui.WordSetListener

fun wordGroupAdapterDelegate(
    recycledViewPool: RecyclerView.RecycledViewPool,
    clickHandler: WordSetListener,
    onWordGroupClick: (WordGroup) -> Unit,
) = adapterDelegateViewBinding<WordGroup, Any, ListTextBinding>(
    wordGroupItemBinder()
) {
    // The inner adapter, layout manager and decoration are created once per view holder and reused
    // on every rebind, not per item.
    val adapter = WordGroupAdapter(clickHandler, false)
    val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
    val padding = SpacingItemDecoration(8.dp)

    // The listener reads item at click time, so it reports whichever group is bound then, not the
    // first one.
    binding.headerText.setOnClickListener {
        onWordGroupClick(item)
    }

    bind {
        binding.apply {
            footerText.text = item.titleNative
            // A prefetch count of 4 lets the nested horizontal list prepare up to four items early
            // as the row nears the screen.
            layoutManager.initialPrefetchItemCount = 4
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
            // Sharing recycledViewPool lets the inner lists of different rows reuse each other's
            // item views.
            recyclerView.setRecycledViewPool(recycledViewPool)
            // removed first so rebinding does not stack the decoration
            recyclerView.removeItemDecoration(padding)
            recyclerView.addItemDecoration(padding)

            adapter.wordGroup = item
            // The full refresh makes the inner list redraw for the newly bound group.
            adapter.notifyDataSetChanged()
            // headerText shows only with more than three wordsets, and a null list counts as
            // empty. For example, 3 wordsets hide it and 4 show it.
            headerText.isVisible = item.wordsets.orEmpty().size > 3
        }
    }
}
