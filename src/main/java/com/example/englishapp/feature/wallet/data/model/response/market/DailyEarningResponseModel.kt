/*
 * Holds a required min and max decimal pair. The pair can be read from JSON and can also be
 * written to and restored from an Android Parcel.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
public data class DailyEarningResponseModel(
  @Json(name = "min")
  public val `min`: BigDecimal,
  @Json(name = "max")
  public val max: BigDecimal
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Writes min before max, and createFromParcel reads them back in the same order, so the two
   * methods must change together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.run{
      writeSerializable(`min`)
      writeSerializable(max)}
  }

  companion object CREATOR : Parcelable.Creator<DailyEarningResponseModel> {
    override fun createFromParcel(parcel: Parcel): DailyEarningResponseModel {
      val min = parcel.readSerializable() as BigDecimal
      val max = parcel.readSerializable() as BigDecimal
      return DailyEarningResponseModel(min, max)
    }

    /**
     * Returns an array of nulls of the requested size, as the Parcelable.Creator contract expects.
     */
    override fun newArray(size: Int): Array<DailyEarningResponseModel?> {
      return arrayOfNulls(size)
    }
  }
}
