/*
 * Shows each Word as a RecyclerView card with native and target text, a speaker icon and a
 * picture. onCreateViewHolder inflates the card and CardViewHolder looks up its four views once,
 * then onBindViewHolder fills them from words by position. Tapping the speaker passes the word's
 * audio and target text to the SpeechPlayer. A word with no picture URL gets a background colour
 * instead, taken from a shuffled colour list in DpConverter that all cards share.
 */
package cards

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audio2.SpeechPlayer
import coil.load
import com.example.englishapp.model.data.words.Word
import org.letmespeak.R
import rw.DpConverter

class WordCardAdapter(
    val clickListener: SpeechPlayer
) : RecyclerView.Adapter<WordCardAdapter.CardViewHolder>() {

    /**
     * Read by getItemCount and onBindViewHolder; an empty list shows no cards.
     */
    var words = listOf<Word>()

    override fun getItemCount(): Int {
        return words.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val item = words[position]
        holder.originalWord.text = item.nativeWord
        holder.translateWord.text = item.targetWord

        val imageView = holder.wordImage
        // A recycled holder still shows the previous word's image, so it is cleared before the new
        // one is set.
        imageView.setImageDrawable(null)

        // Empty string when pictures is null or empty, or when its first url is null; for example,
        // an empty pictures list sends the card to the colour branch below.
        val imageUrl = item.pictures?.firstOrNull()?.url ?: ""

        imageView.load(imageUrl)

        holder.voiceImage.setOnClickListener {
            clickListener.speak(item.audio.orEmpty(), item.targetWord.orEmpty())
        }

        if (imageUrl.isEmpty()) {
            // Once the shared iterator is used up, it is rebuilt over the shuffled colours, so
            // colours keep cycling across cards.
            if (!DpConverter.colorIterator.hasNext()) {
                val colors = DpConverter.colors
                colors.shuffle()
                DpConverter.colorIterator = colors.listIterator()
            }
            val color = DpConverter.colorIterator.next()
            imageView.setBackgroundColor(Color.parseColor(color))
        } else {
            imageView.load(imageUrl) {
                crossfade(true)
                placeholder(R.drawable.ic_statua_svobodi)
                error(R.drawable.ic_statua_svobodi)
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(
            R.layout.item_learning_card,
            parent,
            false
        )
        return CardViewHolder(layout)
    }

    class CardViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        val wordImage: ImageView = view.findViewById(R.id.cardImageWord)
        val originalWord: TextView = view.findViewById(R.id.cardOriginalWord)
        val translateWord: TextView = view.findViewById(R.id.cardTranslateWord)
        val voiceImage: ImageView = view.findViewById(R.id.cardImageVoice)

    }
}
