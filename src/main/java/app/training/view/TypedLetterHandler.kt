/*
 * Handles a tap on a letter tile: a matching letter, compared without case, is appended and used
 * up from the tile; a miss flashes the tile red for a second.
 */
package app.training.view

import android.view.View
import androidx.core.content.ContextCompat
import java.util.Locale
import org.letmespeak.R
import touch.TouchView

class TypedLetterHandler(
    private val view: TouchView,
    private val state: SpellingState
) : () -> Unit {

    override fun invoke() {
        val text = view.binding.button.text.toString()
        // Each appended space lengthens the text, so the loop moves past a run of spaces and stops
        // at the next real letter or the end.
        while (state.nextLetter == " ") {
            state.binding.textView.apply {
                this.text = "${this.text} "
            }
        }
        val lcText = text.lowercase(Locale.ROOT)
        val lcLetter = state.nextLetter.lowercase(Locale.ROOT)
        if (lcText == lcLetter) {
            state.binding.textView.apply {
                this.text = "${this.text}$text"
            }
            view.remaining--
            view.binding.button.text = view.binding.button.text.toString().lowercase(Locale.ROOT)
            // A count of 1 hides the badge; at 0 the tile disappears and stops taking taps.
            if (view.remaining == 1) {
                view.binding.tvBadge.visibility = View.GONE
            }
            if (view.remaining <= 0) {
                view.binding.button.visibility = View.GONE
                view.setOnClickListener(null)
            }
            view.binding.tvBadge.text = view.remaining.toString()
            // Plays once the typed text is as long as the expected letters.
            if (state.letters.size == state.binding.textView.text.length) {
                state.listener?.playAnimation(TrainAnimation.Check)
            }
        } else {
            val color = view.binding.button.currentTextColor
            val red = ContextCompat.getColor(view.context, R.color.red)
            view.binding.button.setTextColor(red)
            // Checked before the increment, so onFail fires on the third miss only; later misses
            // do not call it again.
            if (state.failCount == 2) {
                state.listener?.onFail(null)
            }
            // Kept in pendingActions and run one second later; a tap while still red keeps the earlier restore.
            if (color != red) {
                val action = Runnable { view.binding.button.setTextColor(color) }
                state.pendingActions.add(action)
                view.postDelayed(action, 1_000L)
            }
            state.failCount++
        }
    }
}
