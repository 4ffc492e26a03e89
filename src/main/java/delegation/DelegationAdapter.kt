package delegation

import androidx.recyclerview.widget.DiffUtil
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/** A list adapter over adapter delegates whose items are diffed with [diffCallback]. */
class DelegationAdapter<T>(diffCallback: DiffUtil.ItemCallback<T>, vararg delegates: AdapterDelegate<List<T>>) :
    AsyncListDifferDelegationAdapter<T>(diffCallback, *delegates) {

    fun submit(list: List<T>) {
        items = list
    }
}
