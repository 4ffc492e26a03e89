/*
 * Configures a view-binding adapter delegate for active scholarship items. The start button is
 * wired once per holder. On each bind, the card's texts, tints, logo and button state are filled
 * from the current Item.ActiveItem.
 */
package app.scholarship2

import android.content.res.ColorStateList
import app.binding.ConstraintCardBinding
import app.item.Item
import app.util.setDrawableColor
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R

internal class ScholarshipDelegateSetup(
    private val onClick: (Item.ActiveItem) -> Unit
) : Function1<AdapterDelegateViewBindingViewHolder<Item.ActiveItem, ConstraintCardBinding>, Unit> {
    override fun invoke(delegate: AdapterDelegateViewBindingViewHolder<Item.ActiveItem, ConstraintCardBinding>) {
        // The listener is set once per holder, but delegate.item is read at click time, so the
        // callback receives whichever item is bound then.
        delegate.binding.btnStart.setOnClickListener {
            onClick(delegate.item)
        }

        delegate.bind {
            val item = delegate.item
            val binding = delegate.binding

            binding.tvRarity.text = item.rarity
            // item.color is a color resource id. getColor resolves it, so the rarity background
            // and the count view share one tint.
            binding.tvRarity.background.setDrawableColor(delegate.getColor(item.color))
            binding.tvContractCount.text = item.listedCount.toString()
            binding.tvContractCount.backgroundTintList = ColorStateList.valueOf(delegate.getColor(item.color))

            // listedCount both selects the plural form and fills the format argument. For example,
            // in English 1 picks the one form and 5 the other form.
            binding.tvContractDescription.text = delegate.context.resources.getQuantityString(
                R.plurals.select_scholarship_listed_contracts,
                item.listedCount,
                item.listedCount
            )
            binding.tvReward.text = item.reward
            binding.ivLogo.setImageResource(item.placeholder)
            binding.btnStart.text = delegate.getString(item.action)
            // A disabled button ignores taps, so onClick fires only for items with isEnable set.
            binding.btnStart.isEnabled = item.isEnable
        }
    }
}
