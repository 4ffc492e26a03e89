/*
 * Supplies the parts of a view-binding adapter delegate for ResultItem rows. A factory inflates
 * item_result_test as a bare TextView and wraps it in a binding, a matcher picks rows by type, a
 * binder writes the item's value into that text, and a provider takes the inflater from the
 * parent's context.
 */
package resultlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import items.ResultItem
import org.letmespeak.R

/** View binding of layout item_result_test: one summary line of the test result screen. */
class ItemResultTestBinding(private val rootView: TextView) : ViewBinding {
    /**
     * The layout's root is the TextView itself, so text and root return the same view.
     */
    val text: TextView get() = rootView
    override fun getRoot(): View = rootView
}

object ResultItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemResultTestBinding {
    /**
     * Passing false leaves attaching the view to the RecyclerView. The cast throws
     * ClassCastException unless the layout's root is a TextView.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemResultTestBinding(inflater.inflate(R.layout.item_result_test, parent, false) as TextView)
}

object ResultItemMatcher : (Any, List<Any>, Int) -> Boolean {
    /**
     * Only the item's type decides; the list and position are ignored.
     */
    override fun invoke(item: Any, items: List<Any>, position: Int) = item is ResultItem
}

object ResultItemBinder : (AdapterDelegateViewBindingViewHolder<ResultItem, ItemResultTestBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ResultItem, ItemResultTestBinding>) {
        // The block runs on every bind, so recycled holders show the current item's value.
        holder.bind { holder.binding.text.text = holder.item.value }
    }
}

class ResultItemInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
