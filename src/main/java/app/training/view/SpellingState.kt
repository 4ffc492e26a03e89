package app.training.view

import android.content.Context
import app.binding.ThreeLinearBinding
import touch.TouchView

class SpellingState(
    val context: Context,
    val binding: ThreeLinearBinding,
    val listener: TrainViewCallback?
) {
    var letters: List<Char> = emptyList()

    /**
     * Holds delayed actions posted after wrong taps.
     */
    val pendingActions = ArrayList<Runnable>()

    /**
     * Counts wrong taps; TypedLetterHandler reports failure on the third.
     */
    var failCount = 0

    /**
     * The letter at index equal to the typed length; for letters "a b" with "a" typed this is " ".
     * Empty once everything is typed.
     */
    val nextLetter
        get() = letters.getOrNull(binding.textView.text?.length ?: 0)?.toString() ?: ""

    /** A tapped letter tile: typed when it is the next letter, else counted as a miss. */
    fun onLetterClick(view: TouchView) = TypedLetterHandler(view, this)()
}
