/*
 * Builds an AsyncListDifferDelegationAdapter that diffs with ItemDiffCallback and renders PlanItem
 * entries through one view-binding delegate.
 */
package adapter

import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import diff.ItemDiffCallback
import app.binding.PlanWordsCardBinding
import plan.PlanItem

object WordSetAdapterFactory : () -> AsyncListDifferDelegationAdapter<Any> {

    /**
     * Each call returns a new adapter, so every caller gets its own instance.
     */
    override fun invoke() = AsyncListDifferDelegationAdapter<Any>(
        ItemDiffCallback(),
        adapterDelegateViewBinding<PlanItem, Any, PlanWordsCardBinding>(
            PlanWordsCardInflater,
            PlanItemMatcher(),
            ParentViewInflater4,
            PlanWordsDelegateRegistrar,
        ),
    )
}
