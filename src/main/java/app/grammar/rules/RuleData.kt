/*
 * Carries a rule type and its questions through a Parcel. writeToParcel writes the type's name, a
 * count and then each question. CREATOR reads them back in that same order, so the two sides must
 * change together.
 */
package app.grammar.rules

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammar_test.QuestionItem
import kotlinx.parcelize.parcelableCreator
import ruletype.RuleTypeCodec

class RuleData(
    val type: Int,
    val list: List<QuestionItem.Question>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The type travels as its name, the questions as a counted list
        out.writeString(RuleTypeCodec.toName(type))
        out.writeInt(list.size)
        for (question in list) {
            question.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RuleData> = object : Parcelable.Creator<RuleData> {
            override fun createFromParcel(parcel: Parcel): RuleData {
                // fromName turns the name written by toName back into the Int type.
                val type = RuleTypeCodec.fromName(parcel.readString())
                val size = parcel.readInt()
                val list = ArrayList<QuestionItem.Question>(size)
                var i = 0
                // Comparing with != makes the loop run exactly size times, and zero times for an
                // empty list.
                while (i != size) {
                    // Each question is rebuilt by the parcelize creator. It must consume exactly
                    // what Question.writeToParcel wrote, or the next question is read from the
                    // wrong position.
                    list.add(parcelableCreator<QuestionItem.Question>().createFromParcel(parcel))
                    i++
                }
                return RuleData(type, list)
            }

            override fun newArray(size: Int): Array<RuleData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
