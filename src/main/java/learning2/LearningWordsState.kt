/*
 * Holds the progress of a learning session over one word set: the words, the current position, the
 * words sorted into known and unknown, the last swipe action and whether a message was sent. It
 * implements Parcelable by hand so it can be put in a Bundle, and writeToParcel and
 * createFromParcel must handle the fields in exactly the same order.
 */
package learning2

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.words.Word

data class LearningWordsState(
    val setId: Int = 0,
    val wordList: List<Word> = emptyList(),
    val currentIndex: Int = 0,
    val knownWordList: List<Word> = emptyList(),
    val unknownWordList: List<Word> = emptyList(),
    val resetState: Int = 0,
    val isSentMessage: Boolean = false,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is setId, words, index, known words, unknown words, resetState, then the
     * flag. A Parcel has no field names, so any change here must be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(setId)
        // Each list is written as its size followed by the words themselves
        dest.writeInt(wordList.size)
        for (word in wordList) {
            word.writeToParcel(dest, flags)
        }
        dest.writeInt(currentIndex)
        dest.writeInt(knownWordList.size)
        for (word in knownWordList) {
            word.writeToParcel(dest, flags)
        }
        dest.writeInt(unknownWordList.size)
        for (word in unknownWordList) {
            word.writeToParcel(dest, flags)
        }
        // 1 after a known swipe, 2 after an unknown one, 3 after an undo, 0 before any.
        dest.writeInt(resetState)
        // The flag is stored as an int and read back as true for any nonzero value.
        dest.writeInt(if (isSentMessage) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<LearningWordsState> {
        override fun createFromParcel(parcel: Parcel): LearningWordsState {
            return LearningWordsState(
                setId = parcel.readInt(),
                wordList = List(parcel.readInt()) { Word.CREATOR.createFromParcel(parcel) },
                currentIndex = parcel.readInt(),
                knownWordList = List(parcel.readInt()) { Word.CREATOR.createFromParcel(parcel) },
                unknownWordList = List(parcel.readInt()) { Word.CREATOR.createFromParcel(parcel) },
                resetState = parcel.readInt(),
                isSentMessage = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LearningWordsState?> {
            return arrayOfNulls(size)
        }
    }


}
