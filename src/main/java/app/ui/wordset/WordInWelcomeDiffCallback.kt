/*
 * Tells DiffUtil how to compare WordInWelcome items when the list is updated; both checks rely on
 * plain equality.
 */
package app.ui.wordset

import androidx.recyclerview.widget.DiffUtil
import com.example.englishapp.model.data.createauthprofile.WordInWelcome

class WordInWelcomeDiffCallback : DiffUtil.ItemCallback<WordInWelcome>() {

    /**
     * Identity rests on equals too, so an item with any changed field is handled as a removal plus
     * an insertion rather than as a change.
     */
    override fun areItemsTheSame(oldItem: WordInWelcome, newItem: WordInWelcome): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: WordInWelcome, newItem: WordInWelcome): Boolean {
        return oldItem == newItem
    }
}
