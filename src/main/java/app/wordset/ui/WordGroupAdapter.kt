/*
 * Shows the word sets of the group held in wordGroup as cards in a RecyclerView. The item count
 * and every bind read the same list, so the group must be set before the list is laid out. Setting
 * it later shows nothing new until the caller sends a notify call. Each bound card wires its own
 * tap and loads its picture through Coil.
 */
package app.wordset.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import com.example.englishapp.model.data.words.WordGroup
import org.letmespeak.R

/**
 * The word sets of one group, as cards: in a row of the groups list, or all of them on the group's
 * own screen ([isAll]). A tap on a card goes to [listener].
 */
class WordGroupAdapter(private val listener: WordSetListener, private val isAll: Boolean) :
    RecyclerView.Adapter<WordSetViewHolder>() {

    var wordGroup: WordGroup? = null

    /**
     * A null group or a null sets list gives zero cards.
     */
    override fun getItemCount(): Int = wordGroup?.wordsets.orEmpty().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordSetViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_word_set, parent, false)
        // On the full-screen list each card fills the parent's width instead of the layout's own
        // width.
        if (isAll) view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return WordSetViewHolder(view, listener)
    }

    override fun onBindViewHolder(holder: WordSetViewHolder, position: Int) {
        // The position comes from getItemCount over this same list, so it stays in range as long
        // as wordGroup is unchanged between count and bind.
        val wordset = wordGroup?.wordsets.orEmpty()[position]
        with(holder.binding) {
            root.setOnClickListener { listener.onWordsetClicked(wordset) }
            subtitleText.text = wordset.titleNative
            // The word count both picks the plural form and fills its placeholder.
            titleText.text = root.resources.getQuantityString(R.plurals.plan_count_words, wordset.wordsCount, wordset.wordsCount)
            progressBar.progress = wordset.percentCompleted
            ratingBar.setProgressIcon(ContextCompat.getDrawable(ratingBar.context, R.drawable.cups_rating_bar_selector_dark))
            // A set without cups shows an empty rating of zero.
            ratingBar.rating = (wordset.cups?.count ?: 0).toFloat()
            Coil.imageLoader(startIcon.context).enqueue(ImageRequest.Builder(startIcon.context).data(wordset.linkPic).target(startIcon).build())
        }
    }
}
