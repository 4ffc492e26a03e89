/*
 * Sets up a locked scholarship holder. It builds a white balloon with rounded corners from the
 * lock layout, which closes on an outside touch. A tap on either iconOne or the whole container
 * opens the balloon below iconOne. It then registers ContractBalloonBinder to fill both the row
 * and the balloon on each bind.
 */
package app.scholarship2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateBinding
import app.binding.SixTextBinding
import app.item.Item
import com.skydoves.balloon.Balloon
import org.letmespeak.R

object ScholarshipLockDelegate : (AdapterDelegateBinding<Item.InactiveItem, SixTextBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateBinding<Item.InactiveItem, SixTextBinding>) {
        val builder = Balloon.Builder(holder.binding.root.context)
        builder.layoutRes = R.layout.layout_scholarship_lock
        builder.setCornerRadius(12f)
        builder.setBackgroundColor(holder.getColor(R.color.white))
        builder.setDismissWhenTouchOutside(true)
        builder.build()
        val balloon = builder.build()

        holder.binding.iconOne.setOnClickListener { balloon.showAlignBottom(it) }

        holder.binding.container.setOnClickListener { balloon.showAlignBottom(holder.binding.iconOne) }

        // The binder gets this holder's balloon, so every bind writes into the same balloon
        // instance.
        holder.bind(ContractBalloonBinder(holder, balloon))
    }
}
