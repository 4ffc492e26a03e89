/*
 * Bind step for a rule list item: on each bind it picks the image's icon from the kind that
 * IntHasher.stateKind derives from the given state, then copies the holder's string item into the
 * text view.
 */
package app.rules

import app.binding.ImageTextLinearBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as AdapterDelegateBinding
import enums.IntHasher
import org.letmespeak.R
import viewutil.Preconditions2

class RuleItemBindAction(
    val state: Int,
    val holder: AdapterDelegateBinding<String, ImageTextLinearBinding>
) : Function1<List<*>, Unit> {

    override fun invoke(payloads: List<*>) {
        // Kinds 0 and 2 have their own icons; any other result falls through to the brain-circle
        // image.
        when (IntHasher.stateKind(state)) {
            0 -> holder
                .binding
                .imageView
                .setImageResource(R.drawable.ic_icon_checkmark)
            2 -> with(holder.binding.imageView) {
                setImageResource(R.drawable.ic_icon_ok_checkmark)

                val heightInPx = Preconditions2.dpToPx(24)
                val widthInPx = Preconditions2.dpToPx(24)
                // Only this branch resizes the icon, setting both sides to
                // Preconditions2.dpToPx(24); requestLayout makes the new size take effect.
                layoutParams.apply {
                    width = widthInPx
                    height = heightInPx
                }
                requestLayout()
            }
            else -> holder
                .binding
                .imageView
                .setImageResource(R.drawable.ic_brain_circle)
        }
        holder.binding.textView.text = holder.item
    }
}
