package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * A list adapter over [delegates], one a view type; setItems diffs the new list against the
 * shown one with [diff].
 */
class DelegateAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>, delegates: Array<AdapterDelegate<List<T>>>) :
    AsyncListDifferDelegationAdapter<T>(diff, *delegates)
