package delegationbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/** A view-binding delegate for the items [matcher] claims: [bindBehavior] inflates, [setup] wires each holder. */
inline fun <reified I : T, T, V : ViewBinding> AdapterDelegate(
    noinline setup: (AdapterDelegateViewBindingViewHolder<I, V>) -> Unit,
    noinline matcher: (T, List<T>, Int) -> Boolean,
    noinline parentViewGroupFactory: (ViewGroup) -> LayoutInflater,
    noinline bindBehavior: (LayoutInflater, ViewGroup) -> V,
) = adapterDelegateViewBinding<I, T, V>(bindBehavior, matcher, parentViewGroupFactory, setup)
