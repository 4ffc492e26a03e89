/*
 * Sets up a row for a WordInWelcome item. The icon click reports the holder's current item, and
 * each bind shows the target word and loads the first picture's URL.
 */
package app.ui.wordset

import app.binding.ImageTextBinding
import coil.load
import com.example.englishapp.model.data.createauthprofile.WordInWelcome
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

class WordItemDelegate(
    private val onItemClick: (WordInWelcome) -> Unit
) : (AdapterDelegateViewBindingViewHolder<WordInWelcome, ImageTextBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<WordInWelcome, ImageTextBinding>) {
        // Reads holder.item only when clicked, so this listener, set once, reports whichever item
        // is bound at that moment.
        holder.binding.icon.setOnClickListener { onItemClick(holder.item) }

        holder.bind {
            holder.item.apply {
                holder.binding.text.text = targetWord

                // With null or empty pictures, load receives a null URL.
                holder.binding.image.load(pictures?.firstOrNull()?.url)
            }
        }
    }
}
