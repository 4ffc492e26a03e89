package app.scholarship2

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateBinding
import app.binding.SixTextBinding
import app.item.Item
import app.login.actions.MultiActionClickListener
import com.skydoves.balloon.Balloon
import org.letmespeak.R

/**
 * Builds one lock balloon per holder and shares it between the icon click, the container click and
 * the binder.
 */
object ScholarshipLockDelegate : (AdapterDelegateBinding<Item.InactiveItem, SixTextBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateBinding<Item.InactiveItem, SixTextBinding>) {
        val builder = Balloon.Builder(holder.binding.root.context)
        builder.layoutRes = R.layout.layout_scholarship_lock
        builder.b()
        builder.p = 2
        builder.k()
        builder.c()
        builder.e(12f)
        builder.u = holder.getColor(R.color.white)
        builder.d()
        builder.R = builder.R
        builder.O = true
        builder.build()
        val balloon = builder.build()

        holder.binding.iconOne.setOnClickListener(MultiActionClickListener(balloon, 1))

        holder.binding.container.setOnClickListener(ScholarshipLockClickListener(0, balloon, holder))

        // The binder writes into the same balloon instance that the listeners show.
        holder.onBind(ContractBalloonBinder(holder, balloon))
    }
}
