package touch

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import org.letmespeak.R

/** One letter tile of the rebus step: the letter and a badge with how often it is still to be typed. */
class TouchView(context: Context) : FrameLayout(context) {

    class Binding(val button: TextView, val tvBadge: TextView)

    val binding: Binding = LayoutInflater.from(context).inflate(R.layout.view_letter, this, true).let {
        Binding(it.findViewById(R.id.tvLetter), it.findViewById(R.id.tvBadge))
    }

    /** Taps still to come for this letter. */
    var remaining: Int = 0

    fun setBadge(count: Int) {
        remaining = count
        binding.tvBadge.text = count.toString()
        binding.tvBadge.visibility = if (count > 1) VISIBLE else GONE
    }
}
