/*
 * Fills a profile row from its ProfileItem on every bind: selection state, visa progress and day
 * count, number, nickname, rarity badge, energy, level and avatar. Banned profiles get a banned
 * rarity background, a desaturated half-transparent energy badge and a dimmed avatar passed
 * through setGrayscale. The other branch resets the rarity background, energy filter and alpha,
 * and avatar filter and alpha, since a recycled row keeps whatever the previous item set.
 */
package app.adapters

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ProfileBinding
import app.profile.model.ProfileListItem
import app.util.setGrayscale
import coil.load
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R

class ProfileBinder(
    private val holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ProfileItem, ProfileBinding>
) : (List<Any>) -> Unit {

    /**
     * Captured once when the binder is created, before any bind changes it, so the non-banned
     * branch can restore it after a banned item swapped it out.
     */
    private val defaultRarityBackground = holder.binding.tvRarity.background

    override fun invoke(payloads: List<Any>) = with(holder.binding) {
        constraint.isPressed = holder.item.isSelected
        if (holder.item.isSelected) {
            constraint.setBackgroundResource(R.drawable.bg_selected)
        }
        pbVisa.visibility = if (holder.item.hideVisaDays) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        tvVisa.visibility = if (holder.item.hideVisaDays) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        pbVisa.max = holder.item.response.visa_days_total
        pbVisa.progress = holder.item.response.visaDaysLeft
        // The plural form is chosen by visaDaysLeft, which is also passed as a string format
        // argument, so for example 1 and 5 can select different plural forms.
        tvVisa.text = holder.itemView.context.resources.getQuantityString(
            R.plurals.profile_choose_days_left,
            holder.item.response.visaDaysLeft,
            holder.item.response.visaDaysLeft.toString()
        )
        tvNumber.text = holder.getString(R.string.profile_number, holder.item.response.number)
        tvNick.text = holder.item.response.nickname
        tvRarity.text = holder.item.response.rarityTitle
        // A banned profile replaces the rarity background outright. Otherwise the existing
        // default background is tinted with rarityColor.
        if (holder.item.response.isBanned) {
            tvRarity.background = ContextCompat.getDrawable(holder.context, R.drawable.name_banned)
        } else {
            tvRarity.background = defaultRarityBackground
            // A null rarityBadgeColor leaves the default untinted; a value such as "#FF8800" is
            // parsed by Color.parseColor, which throws IllegalArgumentException for an unknown
            // format.
            holder.item.response.rarityBadgeColor?.let { tvRarity.background.setTint(Color.parseColor(it)) }
        }
        val grayColor = holder.item.response.isBanned
        if (grayColor) {
            // Saturation 0 turns the energy badge background gray.
            tvEnergy.background.colorFilter = ColorMatrixColorFilter(
                ColorMatrix().apply { setSaturation(0f) }
            )
            tvEnergy.alpha = 0.5f
        } else {
            tvEnergy.background.colorFilter = null
            tvEnergy.alpha = 1f
        }
        tvEnergy.text = holder.item.response.energy.toString()
        tvLevel.text = holder.item.response.level.toString()
        ivProfile.load(holder.item.response.avatar_url)
        if (holder.item.response.isBanned) {
            ivProfile.setGrayscale()
            ivProfile.alpha = 0.6f
        } else {
            ivProfile.colorFilter = null
            ivProfile.alpha = 1f
        }
    }
}
