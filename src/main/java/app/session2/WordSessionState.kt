/*
 * Holds the state of a word session and flattens it into a Parcel. writeToParcel writes the fields
 * in a fixed sequence, and the Parcel constructor reads them back in exactly that sequence, so the
 * two must always change together. The word list is prefixed by its size, and each of the two
 * nullable objects is prefixed by a 0/1 int flag.
 */
package app.session2

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.feature.security.data.response.CaptchaModel
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word

class WordSessionState(
    val title: String,
    val score: Int,
    val gameId: String,
    val wordsIds: String,
    val total: String,
    val error: String,
    val words: List<Word>,
    val completed: Boolean,
    val cup: CupResponse?,
    val level: Int,
    val captcha: CaptchaModel?
) : Parcelable {
    /**
     * Strings are read with !!, so a null string in the parcel fails here with a
     * NullPointerException. List(size) calls Word.CREATOR once per word; for example, a count of 3
     * reads three consecutive Word records.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt()) { Word.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else CupResponse.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() != 0) CaptchaModel.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(score)
        parcel.writeString(gameId)
        parcel.writeString(wordsIds)
        parcel.writeString(total)
        parcel.writeString(error)
        parcel.writeInt(words.size)
        for (word in words) {
            word.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (completed) 1 else 0)
        if (cup == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cup.writeToParcel(parcel, flags)
        }
        parcel.writeInt(level)
        // Uses the same 0/1 prefix as cup: 0 means nothing follows, and 1 means the captcha's own
        // fields follow. This matches the flag check in the Parcel constructor.
        if (captcha == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            captcha.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR: Parcelable.Creator<WordSessionState> {
        override fun createFromParcel(parcel: Parcel): WordSessionState {
            return WordSessionState(parcel)
        }

        override fun newArray(size: Int): Array<WordSessionState?> {
            return arrayOfNulls(size)
        }
    }
}
