/*
 * Makes GrammarRuleState, a loading flag plus an optional rule and profile, parcelable by hand.
 * writeToParcel writes the fields in a fixed order, and GrammarRuleStateCreator reads them back in
 * that same order, so the two must change together.
 */
package app.grammar.state

import android.os.Parcel
import android.os.Parcelable
import com.example.englishapp.feature.profile.business.model.ProfileModel
import com.example.englishapp.model.data.grammar.GrammarDataItemInfo

data class GrammarRuleState(
    val isLoading: Boolean = true,
    val rule: GrammarDataItemInfo? = null,
    val profile: ProfileModel? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    // compareTo(false) gives 1 for true and 0 for false, so isLoading is stored as an int.
    writeInt(isLoading.compareTo(false))
    // Each nullable object is preceded by a 0/1 marker int, and its own bytes follow only after a
    // 1, which the creator checks before reading.
    if (rule == null) {
      writeInt(0)
    } else {
      writeInt(1)
      rule.writeToParcel(out, flags)
    }
    if (profile == null) {
      writeInt(0)
    } else {
      writeInt(1)
      profile.writeToParcel(out, flags)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GrammarRuleState> = GrammarRuleStateCreator()
  }

  class GrammarRuleStateCreator : Parcelable.Creator<GrammarRuleState> {
    override fun createFromParcel(parcel: Parcel): GrammarRuleState {
      return GrammarRuleState(
          parcel.readInt() != 0,
          if (parcel.readInt() == 0) null else GrammarDataItemInfo.CREATOR.createFromParcel(parcel),
          if (parcel.readInt() == 0) null else ProfileModel.CREATOR.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<GrammarRuleState?> {
      return arrayOfNulls(size)
    }
  }
}
