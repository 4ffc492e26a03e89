package wordsetitems

import android.os.Parcelable
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word
import kotlinx.parcelize.Parcelize

/** The rows of a word set's screen: its pictures, its summary with cups, a level header and a word. */
sealed class WordSetItem : Parcelable {
    @Parcelize
    data class PhotoItem(val photos: List<String>) : WordSetItem()

    @Parcelize
    data class CupItem(val subtitle: String?, val title: String?, val percentCompleted: Float, val response: CupResponse?) : WordSetItem()

    @Parcelize
    data class TrainingItem(val level: Int) : WordSetItem()

    @Parcelize
    data class WordItem(val word: Word) : WordSetItem()
}
