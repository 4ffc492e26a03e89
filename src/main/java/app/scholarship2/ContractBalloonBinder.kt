/*
 * Fills a locked scholarship row and its lock balloon from the holder's current InactiveItem on
 * each bind. The item's color resource tints both the rarity badge and the listed-count chip. The
 * listed count also picks the plural contracts string. Energy and stars go to the row and also to
 * the balloon's tvEnergy and tvStars views, which are looked up again on every call.
 */
package app.scholarship2

import android.content.res.ColorStateList
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateBinding
import app.binding.SixTextBinding
import app.item.Item
import app.util.DrawableUtils
import app.util.setGrayscale
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.vectortext.VectorTextView
import org.letmespeak.R

class ContractBalloonBinder(
    private val holder: AdapterDelegateBinding<Item.InactiveItem, SixTextBinding>,
    private val balloon: Balloon,
) : (List<Any>) -> Unit {

    /**
     * Every field is rewritten on each call, so a recycled holder shows only the current item's
     * values.
     */
    override fun invoke(p1: List<Any>) {
        with(holder.binding) {
            textFour.text = holder.item.rarity
            // Here the background drawable is tinted directly, while textOne below gets a tint
            // list; both use the same resolved color.
            DrawableUtils.tint(textFour.background, holder.getColor(holder.item.color))

            textOne.text = holder.item.listedCount.toString()
            textOne.backgroundTintList = ColorStateList.valueOf(
                holder.getColor(holder.item.color)
            )

            /** Block that shows contracts amount in this scholarship */
            textTwo.text = holder.context.resources.getQuantityString(
                R.plurals.select_scholarship_listed_contracts,
                holder.item.listedCount,
                holder.item.listedCount
            )

            textFive.text = holder.item.reward

            // The grayscale is applied on every bind, whatever the item holds.
            iconTwo.setGrayscale()

            /** Energy amount */
            textThree.text = holder.item.energyNeeded.toString()

            /** Stars amount */
            textSix.text = holder.item.starsNeeded.toString()
            textSix.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cups_rating_yellow, 0, 0, 0)

            // The balloon's content view is shared by all binds of this holder, so these writes
            // replace the previous item's stars and energy.
            balloon.getContentView().findViewById<VectorTextView>(R.id.tvStars).also {
                it.text = holder.item.starsNeeded.toString()
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_cups_rating_yellow, 0, 0, 0)
            }

            balloon.getContentView().findViewById<VectorTextView>(R.id.tvEnergy).also {
                it.text = holder.item.energyNeeded.toString()
            }
        }
    }
}
