package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * One view type of a [DelegateAdapter]: the items [on] accepts are shown in the binding
 * [viewBinding] inflates with [layoutInflater]; [bind] sets up each new holder.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
inline fun <reified T, V : ViewBinding> ViewTypeDelegate(
    noinline bind: (AdapterDelegateViewBindingViewHolder<T, V>) -> Unit,
    noinline layoutInflater: (ViewGroup) -> LayoutInflater,
    noinline viewBinding: (LayoutInflater, ViewGroup) -> V,
    noinline on: (Any?, MutableList<T>, Int) -> Boolean,
): AdapterDelegate<List<T>> = adapterDelegateViewBinding<T, T, V>(
    viewBinding,
    { item, items, position -> on(item, items as MutableList<T>, position) },
    layoutInflater,
) { bind(this) }
