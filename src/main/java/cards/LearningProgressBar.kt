package cards

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * The learning cards' progress: how many of the four words to learn the learner has picked.
 */
class LearningProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    init {
        max = 4
    }

    fun setLearning_progress(value: Int) {
        progress = value
    }
}
