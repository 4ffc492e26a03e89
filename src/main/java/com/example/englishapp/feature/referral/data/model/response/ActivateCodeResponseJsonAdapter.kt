/*
 * A Moshi adapter for ActivateCodeResponse. Reading fills four locals and clears one bit of mask0
 * for each field name it sees. When all four appear, it calls the constructor directly. Otherwise
 * it calls Kotlin's synthetic defaults constructor by reflection, passing the mask so that absent
 * fields take their defaults. Writing emits all four names in a fixed order.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.example.englishapp.model.data.training.WalletBalanceResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

class ActivateCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ActivateCodeResponse>() {
  /**
   * Caches the reflectively found constructor. Volatile makes a lookup done on one thread visible
   * to others; two threads may still each look it up once.
   */
  @Volatile
  private var constructorRef: Constructor<ActivateCodeResponse>? = null

  /**
   * This order fixes the indices 0 to 3 used in fromJson, and it matches the mask bits 1, 2, 4 and
   * 8.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("success", "reward", "usdc",
      "wallet_balance")

  private val nullableBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter<Boolean>(Boolean::class.javaObjectType, emptySet(), "success")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter<BigDecimal>(BigDecimal::class.java, emptySet(), "reward")

  private val nullableFloatAdapter: JsonAdapter<Float> = moshi.adapter<Float>(Float::class.javaObjectType,
      emptySet(), "usdc")

  private val nullableWalletBalanceResponseAdapter: JsonAdapter<WalletBalanceResponse> =
      moshi.adapter<WalletBalanceResponse>(WalletBalanceResponse::class.java, emptySet(),
      "walletBalance")

  override fun fromJson(reader: JsonReader): ActivateCodeResponse {
    var success: Boolean? = null
    var reward: BigDecimal? = null
    var usdc: Float? = null
    var walletBalance: WalletBalanceResponse? = null
    // Each bit still set marks a property that was absent and takes its default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A name present with a JSON null still clears its bit. The field then gets null passed
          // explicitly, which equals its default here.
          success = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          reward = nullableBigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          usdc = nullableFloatAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          walletBalance = nullableWalletBalanceResponseAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -16 is -1 with the low four bits cleared, which means all four names were read.
    if (mask0 == -16) {
      // All properties were present, so the constructor is invoked directly.
      return ActivateCodeResponse(
          success = success,
          reward = reward,
          usdc = usdc,
          walletBalance = walletBalance
      )
    } else {
      // Some properties were absent, so the synthetic defaults constructor is invoked reflectively.
      val localConstructor: Constructor<ActivateCodeResponse> = this.constructorRef
          ?: ActivateCodeResponse::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
              BigDecimal::class.java, Float::class.javaObjectType, WalletBalanceResponse::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: with usdc missing, mask0 is -12, so only bit 4 is set and usdc takes its default.
      // The trailing null fills the marker parameter.
      return localConstructor.newInstance(
          success,
          reward,
          usdc,
          walletBalance,
          mask0,
          null
      )
    }
  }

  /**
   * Every name is written, but whether a null field appears in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: ActivateCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    nullableBooleanAdapter.toJson(writer, value.success)
    writer.name("reward")
    nullableBigDecimalAdapter.toJson(writer, value.reward)
    writer.name("usdc")
    nullableFloatAdapter.toJson(writer, value.usdc)
    writer.name("wallet_balance")
    nullableWalletBalanceResponseAdapter.toJson(writer, value.walletBalance)
    writer.endObject()
  }

  /**
   * The capacity 42 is the length of "GeneratedJsonAdapter(ActivateCodeResponse)".
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ActivateCodeResponse").append(')')
  }
}
