/*
 * Bundles a training type with a welcome progress model as one Parcelable value that compares by
 * both fields. writeToParcel stores the type's enum name and then lets the model write itself.
 * CREATOR reads the two back in that same order, so the two methods must change together.
 */
package skip.training

import android.os.Parcel
import android.os.Parcelable
import welcome.progress.WelcomeProgressModel

class SkipTrainingArg(val type : TrainingType, val welcomeProgressModel : WelcomeProgressModel) : Parcelable {

    override fun describeContents() : Int {
        return 0
    }

    /**
     * Two instances are equal only when both the type and the model are equal.
     */
    override fun equals(other : Any?) : Boolean {
        if (this === other ) {
            return true
        }
        if (other !is SkipTrainingArg) {
            return false
        }
        val that = other
        var ownType = type
        var otherType = that.type
        if (ownType != otherType) {
            return false
        }
        var ownWelcomeProgressModel = welcomeProgressModel
        var otherWelcomeProgressModel = that.welcomeProgressModel
        if (ownWelcomeProgressModel != otherWelcomeProgressModel) {
            return false
        }
        return true
    }

    override fun hashCode() : Int {
        var result = type.hashCode()
        var tmp_welcomeProgressModel = welcomeProgressModel
        // Mixes the model's hash into the type's with multiplier 31, using the same fields that
        // equals compares.
        result = 31 * result + tmp_welcomeProgressModel.hashCode()
        return result
    }

    override fun toString() : String {
        return "SkipTrainingArg(type=${type}, welcomeProgressModel=${welcomeProgressModel})"
    }

    override fun writeToParcel(out : Parcel, flags : Int) {
        // The enum is stored by name, so reading it back fails if that constant is later renamed.
        out.writeString(type.name)
        var tmp_welcomeProgressModel = welcomeProgressModel
        tmp_welcomeProgressModel.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkipTrainingArg> = object : Parcelable.Creator<SkipTrainingArg> {
            override fun createFromParcel(parcel : Parcel) : SkipTrainingArg {
                // This must read in write order. valueOf throws for an unknown name, and the
                // non-null assertion throws if the string is null.
                return SkipTrainingArg(type = TrainingType.valueOf(parcel.readString()!!), welcomeProgressModel = WelcomeProgressModel.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size : Int) : Array<SkipTrainingArg?> {
                return Array<SkipTrainingArg?>(size) { null }
            }
        }
    }

}
