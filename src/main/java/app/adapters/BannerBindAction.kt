package app.adapters

import android.view.View
import app.binding.ImageTextFrameBinding
import app.profile.model.ProfileListItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class BannerBindAction(
    private val holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ScolarshipBannerItem, ImageTextFrameBinding>,
    private val onTimerFinished: () -> Unit
) : (List<Any>) -> Unit {

    private var countdownTimer: ScholarshipCountdownTimer? = null

    /**
     * Runs on every bind, so every field is set again for the current item.
     */
    override fun invoke(payloads: List<Any>) = with(holder.binding) {
        secondImageView.setImageResource(holder.item.icon)
        textView.text = holder.item.description
        imageView.visibility = if (holder.item.isClickable) View.VISIBLE else View.GONE
        // timer is in seconds. Zero or negative leaves the description static. Otherwise each bind
        // replaces the previous countdown with a new one, e.g. 90 becomes 90,000 ms.
        countdownTimer?.cancel()
        countdownTimer = null
        if (holder.item.timer > 0) {
            countdownTimer = ScholarshipCountdownTimer(
                this, holder, onTimerFinished, holder.item.timer * 1000
            )
            countdownTimer?.start()
        }
    }
}
