/*
 * Pairs a grammar item with explanation and answer text, and writes them to and reads them from a
 * Parcel by hand.
 */
package grammar

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammar.GrammarMainData

class GrammarExplanation(
    val grammar: GrammarMainData,
    val explanation: String,
    val rightAnswer: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes explanation, then grammar, then rightAnswer, which is not the constructor order;
     * createFromParcel must read in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(explanation)
        grammar.writeToParcel(out, flags)
        out.writeString(rightAnswer)
    }

    companion object CREATOR : Parcelable.Creator<GrammarExplanation> {
        override fun createFromParcel(parcel: Parcel): GrammarExplanation {
            // Reads follow the write order, and the nested grammar is decoded by its own CREATOR
            // from the current parcel position.
            val explanation = parcel.readString()!!
            val grammar = GrammarMainData.CREATOR.createFromParcel(parcel)
            val rightAnswer = parcel.readString()!!
            return GrammarExplanation(grammar, explanation, rightAnswer)
        }

        override fun newArray(size: Int): Array<GrammarExplanation?> {
            return arrayOfNulls(size)
        }

    }
}
