/*
 * Serves as the setup function for an adapter delegate that shows one word row with an arc
 * progress view. A row tap hands the word to the click handler. Each bind fills in the word texts
 * and picks the arc, label and icon state from the repeat count and hours left. It also keeps a
 * description that a tap on the arc shows in a Balloon above the divider.
 */
package wordset

import android.view.View
import androidx.core.view.isVisible
import app.binding.ArcProgressBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.skydoves.balloon.Balloon
import org.letmespeak.R
import wordsetitems.WordSetItem
import wordset.view.WordClickHandler

class WordSetDelegateInit(
    private val clickHandler: WordClickHandler
) : (AdapterDelegateViewBindingViewHolder<WordSetItem.WordItem, ArcProgressBinding>) -> Unit {
    override fun invoke(adapterDelegate: AdapterDelegateViewBindingViewHolder<WordSetItem.WordItem, ArcProgressBinding>) {
        // Set once per holder, but it reads adapterDelegate.item at tap time, so it always passes
        // the word that is currently bound.
        adapterDelegate.binding.root.setOnClickListener { clickHandler(adapterDelegate.item.word) }
        adapterDelegate.bind {
            val word = adapterDelegate.item.word

            adapterDelegate.binding.run {
                minText.text = word.targetWord
                valueText.text = word.nativeWord

                // Text shown when the progress arc is tapped
                var descriptionText: String? = null
                // A new word has no repeats and no wait. It gets an empty arc out of 3 and hides
                // the title, icon and max label.
                if (word.repeatedCount == 0 && word.repeatTimeoutHours == 0L) {
                    arcProgress.max=3
                    arcProgress.progress = 0
                    titleText.visibility = View.GONE
                    iconImage.visibility = View.GONE
                    maxText.visibility = View.GONE
                    descriptionText = adapterDelegate.getString(R.string.words_in_word_set_new_word)
                }

                adapterDelegate.apply {
                    if (word.repeatedCount == 1) {
                        // The title shows only when the wait is over, and the max label only while
                        // hours remain. With 5 hours left, the title hides and the hours text
                        // shows.
                        titleText.isVisible = (word.repeatTimeoutHours == 0L)
                        iconImage.visibility = View.GONE
                        arcProgress.setRepeatAfter8Hour(word.repeatTimeoutHours)
                        maxText.isVisible = (word.repeatTimeoutHours != 0L)
                        maxText.text = getString(
                            R.string.words_in_word_set_hours, word.repeatTimeoutHours
                        )
                        descriptionText = if (word.repeatTimeoutHours == 0L) {
                            getString(R.string.words_in_word_set_need_repeat)
                        } else {
                            // The plural form is chosen from the hours as an Int, and the Long
                            // value fills the format argument. With 5 hours, the form for 5 is
                            // used.
                            context.resources.getQuantityString(
                                R.plurals.words_in_word_set_need_repeat_after_hours,
                                word.repeatTimeoutHours.toInt(),
                                word.repeatTimeoutHours
                            )
                        }
                    }
                    if (word.repeatedCount == 2) {
                        titleText.isVisible = (word.repeatTimeoutHours == 0L)
                        iconImage.visibility = View.GONE
                        arcProgress.setRepeatAfter24Hour(word.repeatTimeoutHours)
                        maxText.isVisible = (word.repeatTimeoutHours != 0L)
                        // Unlike the count-1 case, this label is built by joining the number with
                        // a fixed suffix rather than through a string resource.
                        maxText.text = word.repeatTimeoutHours.toString() + "ч"
                        descriptionText = if (word.repeatTimeoutHours == 0L) {
                            getString(R.string.words_in_word_set_need_repeat)
                        } else {
                            context.resources.getQuantityString(
                                R.plurals.words_in_word_set_need_repeat_after_hours,
                                word.repeatTimeoutHours.toInt(),
                                word.repeatTimeoutHours
                            )
                        }
                    }
                    if (word.repeatedCount == 3) {
                        // A learnt word gets a full arc, 3 of 3, with the icon shown and the title
                        // and max label hidden.
                        arcProgress.max = 3
                        arcProgress.progress = 3
                        arcProgress.progressColor = -1
                        iconImage.visibility = View.VISIBLE
                        maxText.visibility = View.GONE
                        titleText.visibility = View.GONE
                        descriptionText = getString(R.string.words_in_word_set_you_learnt)
                    }
                }

                // The listener is replaced on every bind, so it captures this bind's description.
                arcProgress.setOnClickListener {
                    descriptionText?.let { Balloon.Builder(root.context).setText(it).build().showAlignTop(divider) }
                }
            }

        }
    }
}
