/*
 * Writes a WordListArg into a Parcel, reads it back through its CREATOR, and checks every field
 * and the parcel position after it.
 */
package learning3

import android.os.Parcel
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Pictures
import com.example.englishapp.model.data.words.Word
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WordListArgTest {

    /**
     * Word 1 gets alternatives and the others get null, so both forms are written; repeated_count
     * follows the id, so the words differ.
     */
    private fun word(id: Int, started: Boolean?, pictures: List<Pictures>?) = Word(
        alterWords = if (id == 1) listOf("cat", "kitten") else null, audio = null, id = id, level = 2,
        pictures = pictures, repeat_timeout = 5400L, repeated_count = id, started = started,
        targetWord = "word$id", nativeWord = null, alpha = 0.5f,
    )

    // The learning cards' argument holds the words inline, each read back through Word.CREATOR:
    // words, their nulls and the cup must come back in order, and the next value must not shift.
    @Test
    fun wordsAndCupSurviveTheParcel() {
        // One word with non-null lists and one with nulls, so both paths of the inline writing are
        // read back.
        val learning = listOf(word(1, true, listOf(Pictures("/static/a.png"))), word(2, null, null))
        // allList adds a word whose pictures are empty rather than null.
        val arg = WordListArg("Animals", 7, learning, learning + word(3, false, emptyList()), CupResponse(1, null, 3), false)
        val parcel = Parcel.obtain()
        arg.writeToParcel(parcel, 0)
        // A value written after the argument catches a reader that consumes too few or too many
        // bytes, because 42 then no longer comes back.
        parcel.writeInt(42)
        // Reading starts from the beginning of the same parcel.
        parcel.setDataPosition(0)

        val read = WordListArg.CREATOR.createFromParcel(parcel)

        assertEquals(listOf("Animals", 7, learning, arg.allList, CupResponse(1, null, 3), false),
            listOf(read.title, read.index, read.learningList, read.allList, read.cupResponse, read.finished))
        assertEquals(42, parcel.readInt())
        parcel.recycle()
    }
}
