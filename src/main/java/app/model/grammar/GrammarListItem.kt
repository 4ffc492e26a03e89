/*
 * Sealed set of list entries that can travel in a Parcel: a full grammar item, a level entry and
 * two stateless singletons. Each case writes its fields in a fixed order, and its CREATOR reads
 * them back in that same order, so the two methods must change together. The singleton cases write
 * a placeholder int and return the same object on read.
 */
package app.model.grammar

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammar.CupResponse

sealed class GrammarListItem : Parcelable {
    data class GrammarItem(
        val available: Boolean,
        val code: String,
        val google: Boolean,
        val grammarLink: String,
        val header: String,
        val newUser: Boolean,
        val name: String,
        val openAfter: Int,
        val stars: Int,
        val tags: List<String>,
        val energy: Int,
        val level: String,
        val cups: CupResponse?
    ) : GrammarListItem(), Parcelable {

        // Метод writeToParcel
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Booleans are stored as the ints 1 or 0, and createFromParcel turns any nonzero value
            // back into true.
            out.writeInt(if (available) 1 else 0)
            out.writeString(code)
            out.writeInt(if (google) 1 else 0)
            out.writeString(grammarLink)
            out.writeString(header)
            out.writeInt(if (newUser) 1 else 0)
            out.writeString(name)
            out.writeInt(openAfter)
            out.writeInt(stars)
            out.writeStringList(tags)
            out.writeInt(energy)
            out.writeString(level)

            // Запись CupResponse?
            if (cups == null) {
                // A leading 0 or 1 flag tells the reader whether a CupResponse follows.
                out.writeInt(0)
            } else {
                out.writeInt(1)
                // CupResponse writes its own fields inline, and its CREATOR must consume exactly
                // these bytes for any later reads to line up.
                cups.writeToParcel(out, flags)
            }
        }

        // Метод describeContents
        override fun describeContents(): Int {
            // 0 means the written data holds no file descriptors.
            return 0
        }

        /**
         * A companion object named CREATOR is exposed as the static CREATOR field that Android
         * looks up to unparcel the class.
         */
        companion object CREATOR :
            Parcelable.Creator<GrammarItem> {
            override fun createFromParcel(parcel: Parcel): GrammarItem {
                return GrammarItem(
                    available = parcel.readInt() != 0,
                    code = parcel.readString()!!,
                    google = parcel.readInt() != 0,
                    grammarLink = parcel.readString()!!,
                    header = parcel.readString()!!,
                    newUser = parcel.readInt() != 0,
                    name = parcel.readString()!!,
                    openAfter = parcel.readInt(),
                    stars = parcel.readInt(),
                    tags = parcel.createStringArrayList()!!,
                    energy = parcel.readInt(),
                    level = parcel.readString()!!,
                    cups = if (parcel.readInt() == 0) null else CupResponse.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<GrammarItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class LevelItem(val level: String) : GrammarListItem(), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(level)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR :
            Parcelable.Creator<LevelItem> {
            override fun createFromParcel(parcel: Parcel): LevelItem {
                return LevelItem(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<LevelItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    object ReadyItem : GrammarListItem(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The placeholder int carries no data and must be matched by a read in CREATOR.
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<ReadyItem> = object :
            Parcelable.Creator<ReadyItem> {
            override fun createFromParcel(parcel: Parcel): ReadyItem {
                // The placeholder is read and discarded so the parcel position moves past it, then
                // the singleton itself is returned.
                parcel.readInt()
                return ReadyItem
            }

            override fun newArray(size: Int): Array<ReadyItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    object DoneItem : GrammarListItem(), Parcelable {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR: Parcelable.Creator<DoneItem> = object :
            Parcelable.Creator<DoneItem> {
            override fun createFromParcel(parcel: Parcel): DoneItem {
                // As in ReadyItem, the placeholder is skipped and the single DoneItem instance is
                // returned.
                parcel.readInt()
                return DoneItem
            }

            override fun newArray(size: Int): Array<DoneItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
