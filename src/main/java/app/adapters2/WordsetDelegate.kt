/*
 * Builds an adapter delegate for Wordset items on the last_words_item layout. It shows the title,
 * word count, topic, cups rating, progress and a picture loaded through Coil. The button reports
 * the bound wordset to onWordsetClick.
 */
package app.adapters2

import androidx.core.content.ContextCompat
import app.binding.RatingBarBinding
import coil.Coil
import coil.request.ImageRequest
import com.example.englishapp.model.data.words.Wordset
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import org.letmespeak.R
import app.util.unboxOrZero

fun wordsetDelegate(
    onWordsetClick: (Wordset) -> Unit,
) = adapterDelegateViewBinding<Wordset, Any, RatingBarBinding>(
    lastWordsBinder()
) {

    // The listener reads item at click time, so after rebinding it reports the current wordset.
    binding.button.setOnClickListener { onWordsetClick(item) }
    binding.ratingBar.setOnTouchListener(ConsumeTouchListener())

    bind {
        binding.run {
            textThree.text = item.titleNative
            // getQuantityString picks the plural form by wordsCount and also formats that number
            // in, so 1 and 5 can get different wordings.
            textOne.text = context.run {
                resources.getQuantityString(
                    R.plurals.plan_count_words,
                    item.wordsCount,
                    item.wordsCount
                )
            }
            textTwo.text = item.topicNative

            ratingBar.setOnTouchListener(ConsumeTouchListener())
            // The cups icon drawable is set on every bind, loaded through the rating bar's own
            // context.
            ratingBar.setProgressIcon(
                ContextCompat.getDrawable(
                    ratingBar.context,
                    R.drawable.cups_rating_bar_selector_dark
                )
            )
            // If cups is null, the safe call yields null, which goes to unboxOrZero before the
            // float conversion.
            ratingBar.setRating(item.cups?.count.unboxOrZero().toFloat())
            progress.progress = item.percentCompleted

            // Coil queues the request asynchronously and targets icon, so the picture appears
            // after bind returns.
            Coil.imageLoader(icon.context).enqueue(
                ImageRequest.Builder(icon.context)
                    .data(item.linkPic)
                    .target(icon)
                    .build()
            )
        }
    }
}
