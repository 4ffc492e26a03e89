/*
 * Draws a Motivation card on each bind. An active item is shown pressed with the selected
 * background, and an inactive one gets the bordered card background. The icon and both texts come
 * from resource ids on the item.
 */
package app.ui.adapter

import androidx.core.content.ContextCompat
import app.binding.AutoResizeTextBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import model.Motivation
import org.letmespeak.R

class CardItemBinder(
    private val binding: AdapterDelegateViewBindingViewHolder<Motivation, AutoResizeTextBinding>
) : (List<*>) -> Unit {

    /**
     * Payloads are ignored, so every bind redraws the whole card.
     */
    override fun invoke(payloads: List<*>) {
        val bindingView = binding.binding
        val model = binding.item

        with(bindingView) {
            contentLayout.isPressed = model.isActive
            val backgroundId = if (model.isActive) {
                R.drawable.bg_selected
            } else {
                R.drawable.bg_card_front_with_border
            }
            contentLayout.setBackgroundResource(backgroundId)
            // model.images is a drawable resource id resolved against the holder's context.
            iconImage.background = ContextCompat.getDrawable(binding.context, model.images)
            autoResizeText.text = binding.getString(model.topic)
            titleText.text = binding.getString(model.description)
        }
    }
}
