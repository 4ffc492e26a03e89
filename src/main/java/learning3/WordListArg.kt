/*
 * A Parcelable bundle of a word session passed between screens: a title, an index, a learning
 * list, a full list, an optional CupResponse and an optional finished flag. writeToParcel and
 * createFromParcel must handle the fields in exactly the same order, because the parcel holds bare
 * values with no names. Each list is written as its size followed by each Word. Each nullable
 * field is written as a 0 or 1 presence marker, followed by the value only when present.
 */
package learning3

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammar.CupResponse
import com.example.englishapp.model.data.words.Word
import java.util.ArrayList

class WordListArg(
    val title: String,
    val index: Int,
    val learningList: List<Word>,
    val allList: List<Word>,
    val cupResponse: CupResponse?,
    val finished : Boolean?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeInt(index)
        parcel.writeInt(learningList.size)
        for (word in learningList) {
            word.writeToParcel(parcel, flags)
        }
        parcel.writeInt(allList.size)
        for (word in allList) {
            word.writeToParcel(parcel, flags)
        }
        if (cupResponse == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            cupResponse.writeToParcel(parcel, flags)
        }
        // Example: null writes 0, false writes 1 then 0, and true writes 1 then 1.
        if (finished == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (finished) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WordListArg> {
        override fun createFromParcel(parcel: Parcel): WordListArg {
            val title = parcel.readString()!!
            val index = parcel.readInt()
            // The size read here sets the list's capacity and how many Words are read, matching
            // the count written first.
            val learningSize = parcel.readInt()
            val learningList = ArrayList<Word>(learningSize)
            repeat(learningSize) { learningList.add(Word.CREATOR.createFromParcel(parcel)) }
            val allSize = parcel.readInt()
            val allList = ArrayList<Word>(allSize)
            repeat(allSize) { allList.add(Word.CREATOR.createFromParcel(parcel)) }

            val cupResponse = if(parcel.readInt() == 0){
                null
            } else {
                CupResponse.CREATOR.createFromParcel(parcel)
            }
            val finished = if (parcel.readInt() == 0) {
                null
            } else {
                // Any nonzero value reads as true.
                parcel.readInt() != 0
            }

            return WordListArg(
                title,
                index,
                learningList,
                allList,
                cupResponse,
                finished
            )
        }

        override fun newArray(size: Int): Array<WordListArg?> {
            return arrayOfNulls(size)
        }
    }
}
