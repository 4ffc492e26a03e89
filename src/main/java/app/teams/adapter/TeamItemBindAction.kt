/*
 * Binds a ContentModel to its item_content views each time the holder is bound. Active items get a
 * green stroke, a light green background, green text and a checked icon. Inactive ones get a
 * transparent stroke, the model's own background color, black text and an unchecked icon.
 */
package app.teams.adapter

import app.binding.ItemContentBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import model.ContentModel
import org.letmespeak.R

class TeamItemBindAction(val holder: AdapterDelegateViewBindingViewHolder<ContentModel, ItemContentBinding>) : (List<Any>) -> Unit {
  /**
   * Payloads are ignored, so every rebind redraws all the views in full.
   */
  override fun invoke(payloads: List<Any>): Unit = holder.run {
    item.run item@{
      binding.run {
        if (this@item.isActive) {
          cardView.strokeColor = holder.getColor(R.color.green)
          cardView.setCardBackgroundColor(holder.getColor(R.color.light_green))
          textView.setTextColor(holder.getColor(R.color.green))
          imageView.setImageResource(R.drawable.ic_teams_checked)
        } else {
          cardView.strokeColor = holder.getColor(android.R.color.transparent)
          cardView.setCardBackgroundColor(holder.getColor(this@item.backgroundColor))
          textView.setTextColor(holder.getColor(R.color.black))
          imageView.setImageResource(R.drawable.ic_teams_unheck)
        }

        // The second image and the topic text are set in both states, from resource ids held by
        // the model.
        secondImageView.setImageResource(this@item.images)

        textView.text = holder.getString(this@item.topic)
      }
    }
  }
}
