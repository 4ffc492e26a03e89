/*
 * Counts down a scholarship banner's remaining time in one-second steps, rewriting the banner text
 * on each tick and calling onFinished when the count ends.
 */
package app.adapters

import android.os.CountDownTimer
import androidx.core.text.HtmlCompat
import app.binding.ImageTextFrameBinding
import app.profile.model.ProfileListItem
import android.text.format.DateUtils.formatElapsedTime
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import org.letmespeak.R

class ScholarshipCountdownTimer(
    private val binding: ImageTextFrameBinding,
    private val holder: AdapterDelegateViewBindingViewHolder<ProfileListItem.ScolarshipBannerItem, ImageTextFrameBinding>,
    private val onFinished: (() -> Unit),
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        onFinished.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // Whole seconds left fill the timer string, e.g. 90,500 ms gives 90 s and "01:30"; the
        // HTML result is flattened to plain text, dropping its markup.
        binding.textView.text = HtmlCompat.fromHtml(
            holder.getString(
                R.string.select_scholarship_description_timer, formatElapsedTime(millisUntilFinished / 1000)
            ),
            HtmlCompat.FROM_HTML_MODE_COMPACT
        ).toString()
    }
}
