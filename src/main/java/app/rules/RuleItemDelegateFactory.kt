/*
 * Setup step for a rule item holder: it registers a RuleItemBindAction carrying the same state
 * code, so each later bind of that holder runs it.
 */
package app.rules

import app.binding.ImageTextLinearBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateBinding

class RuleItemDelegateFactory(
    val state: Int
) : Function1<AdapterDelegateBinding<String, ImageTextLinearBinding>, Unit> {

    override fun invoke(holder: AdapterDelegateBinding<String, ImageTextLinearBinding>) {
        holder.bind(RuleItemBindAction(state, holder))
    }
}
