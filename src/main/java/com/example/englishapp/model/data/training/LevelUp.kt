/*
 * A level-up payload that holds a level number, Skills, SkillsIncrease and Xp. It is decoded
 * through Moshi and passed between Android components as a Parcelable. equals and hashCode compare
 * all four properties by value. writeToParcel and createFromParcel must use the same field order:
 * the int, then the two Parcelables, then Xp written inline by its own writeToParcel.
 */
package com.example.englishapp.model.data.training

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.model.data.grammartraining.endgrammartraining.Skills
import com.example.englishapp.model.data.grammartraining.endgrammartraining.SkillsIncrease
import com.example.englishapp.model.data.grammartraining.endgrammartraining.Xp
import com.squareup.moshi.JsonClass
@JsonClass(generateAdapter = true)
class LevelUp(

    val level: Int,
    val skills: Skills,
    val skills_increase: SkillsIncrease,
    val xp: Xp

) : Parcelable {

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LevelUp) {
            return false
        }

        if (level != other.level) {
            return false
        }
        if (skills != other.skills) {
            return false
        }
        if (skills_increase != other.skills_increase) {
            return false
        }
        if (xp != other.xp) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // Each step adds a hash and then multiplies by 31, except the last one. For example, level
        // 2 with the other three hashes at 0 gives 2·31³ = 59582.
        var result = 31 * level.hashCode()
        result = 31 * (result + skills.hashCode())
        result = 31 * (result + skills_increase.hashCode())
        result = result + xp.hashCode()
        return result
    }

    override fun toString() =
        "LevelUp(level=$level, skills=$skills, skills_increase=$skills_increase, xp=$xp)"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(level)
        writeParcelable(skills, flags)
        writeParcelable(skills_increase, flags)
        // Xp is written inline with no class header, so createFromParcel must read it with
        // Xp.CREATOR rather than readParcelable.
        xp.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<LevelUp> {
        override fun createFromParcel(parcel: Parcel) = LevelUp(
            parcel.readInt(),
            parcel.readParcelable(Skills::class.java.classLoader)!!,
            parcel.readParcelable(SkillsIncrease::class.java.classLoader)!!,
            Xp.CREATOR.createFromParcel(parcel)
        )

        /**
         * Arrays start filled with nulls, which is why the element type is LevelUp?.
         */
        override fun newArray(size: Int): Array<LevelUp?> = arrayOfNulls(size)
    }

}
