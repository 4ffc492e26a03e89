/*
 * Holder setup for plan-word cards: it registers a PlanWordsCardBinder tied to this holder, so
 * each bind refreshes the card from its current item.
 */
package adapter

import app.binding.PlanWordsCardBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import plan.PlanItem

object PlanWordsDelegateRegistrar : (AdapterDelegateViewBindingViewHolder<PlanItem, PlanWordsCardBinding>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<PlanItem, PlanWordsCardBinding>) {
        delegate.bind(PlanWordsCardBinder(delegate))
    }
}
