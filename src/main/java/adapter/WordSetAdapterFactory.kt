package adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import diff.WordSetItemDiffCallback

object WordSetAdapterFactory : () -> AsyncListDifferDelegationAdapter<Any> {

    /**
     * Each call returns a new adapter. WordSetDelegateRegistrar wraps this in lazy so each holder
     * gets its own.
     */
    override fun invoke() = AsyncListDifferDelegationAdapter<Any>(
        WordSetItemDiffCallback(),
        o30.b_2(
            PlanWordsDelegateRegistrar,
            ParentViewInflater4,
            PlanWordsCardInflater,
            PlanItemMatcher(),
        ),
    )
}
