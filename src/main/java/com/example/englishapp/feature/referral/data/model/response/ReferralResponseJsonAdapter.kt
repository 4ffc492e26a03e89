/*
 * Converts between a JSON object and ReferralResponse. fromJson takes keys in any order, hands
 * each to its nested adapter and clears a bit in a mask for each key seen. With all four keys
 * present it calls the plain constructor; otherwise it uses the default-argument constructor,
 * looked up by reflection and cached in constructorRef. toJson writes the four keys in a fixed
 * order.
 */
package com.example.englishapp.feature.referral.data.model.response

import java.lang.reflect.Constructor
import java.math.BigDecimal
import kotlin.jvm.internal.DefaultConstructorMarker
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
class ReferralResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralResponse>() {
  /**
   * The branch numbers in fromJson are positions in this list, so reordering these names needs the
   * same change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("referrals_status",
      "reward", "referral_reward", "referral_code")

  private val nullableReferralsStatusModelAdapter: JsonAdapter<ReferralsStatusModel?> =
      moshi.adapter(ReferralsStatusModel::class.java, emptySet(), "referralsStatus")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "reward")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "referralCode")

  /**
   * Marked volatile so a constructor looked up on one thread is seen by others; two concurrent
   * first calls may each look it up, which only repeats work.
   */
  @Volatile
  private var constructorRef: Constructor<ReferralResponse>? = null

  override fun fromJson(reader: JsonReader): ReferralResponse {
    var referralsStatus: ReferralsStatusModel? = null
    var reward: BigDecimal? = null
    var referralReward: BigDecimal? = null
    var referralCode: String? = null
    // All bits start set. Each key read clears its bit, and any bit still set later tells the
    // constructor to use that parameter's default.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          referralsStatus = this.nullableReferralsStatusModelAdapter.fromJson(reader)
          mask = mask and 0x0000_0001.inv()
        }
        1 -> {
          reward = this.nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and 0x0000_0002.inv()
        }
        2 -> {
          referralReward = this.nullableBigDecimalAdapter.fromJson(reader)
          mask = mask and 0x0000_0004.inv()
        }
        3 -> {
          referralCode = this.nullableStringAdapter.fromJson(reader)
          mask = mask and 0x0000_0008.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This equals ~0xF only when bits 0 to 3 are all cleared, that is, when every key appeared.
    if (mask == 0x0000_000f.inv()) {
      return ReferralResponse(
          referralsStatus = referralsStatus,
          reward = reward,
          referralReward = referralReward,
          referralCode = referralCode
      )
    }
    // The trailing Int and DefaultConstructorMarker parameters match the constructor Kotlin adds
    // for default arguments.
    val localConstructor: Constructor<ReferralResponse> = this.constructorRef ?:
        ReferralResponse::class.java.getDeclaredConstructor(
        ReferralsStatusModel::class.java,
        BigDecimal::class.java,
        BigDecimal::class.java,
        String::class.java,
        Int::class.javaPrimitiveType,
        DefaultConstructorMarker::class.java
    ).also { this.constructorRef = it }
    // For example, if only "reward" and "referral_code" were read, bits 0x2 and 0x8 are cleared
    // and 0x1 and 0x4 stay set, so referralsStatus and referralReward get their defaults.
    return localConstructor.newInstance(
        referralsStatus,
        reward,
        referralReward,
        referralCode,
        mask,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReferralResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("referrals_status")
    this.nullableReferralsStatusModelAdapter.toJson(writer, value_.referralsStatus)
    writer.name("reward")
    this.nullableBigDecimalAdapter.toJson(writer, value_.reward)
    writer.name("referral_reward")
    this.nullableBigDecimalAdapter.toJson(writer, value_.referralReward)
    writer.name("referral_code")
    this.nullableStringAdapter.toJson(writer, value_.referralCode)
    writer.endObject()
  }

  /**
   * A capacity of 38 is the exact length: 21 characters of prefix, 16 for the class name and 1 for
   * the parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ReferralResponse").append(')')
    }
}
