/*
 * Maps BuyingEscrowTxFeesResponseModel to and from a JSON object with two decimal keys, both read
 * and written through one shared BigDecimal adapter. fromJson clears one mask bit for each key it
 * reads. When both keys appear it calls the constructor directly; otherwise it calls a cached
 * reflective constructor that takes the mask and gives each missing property its null default.
 * toJson writes both keys in a fixed order.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import java.math.BigDecimal

public class BuyingEscrowTxFeesResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BuyingEscrowTxFeesResponseModel>() {
  /**
   * Index 0 is the input-token fee and index 1 the sol fee, while -1 marks a name that is skipped
   * together with its value.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("tx_fee_in_input_token", "tx_fee_in_sol")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal?> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "feeInToken")

  @Volatile
  private var cachedConstructor: Constructor<BuyingEscrowTxFeesResponseModel>? = null

  override fun fromJson(reader: JsonReader): BuyingEscrowTxFeesResponseModel {
    var mask0 = -1
    var feeInToken: BigDecimal? = null
    var feeInSol: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          feeInToken = bigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          feeInSol = bigDecimalAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffc is -1 with bits 0 and 1 cleared. If only "tx_fee_in_sol" arrives, the mask is
    // 0xfffffffe: bit 0 stays set, so feeInToken takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      BuyingEscrowTxFeesResponseModel(
        feeInToken = feeInToken,
        feeInSol = feeInSol
      )
    } else {
      // The parameter types must match the constructor that takes both values, the mask and the
      // marker. Only the first call that gets here pays for the lookup.
      val localConstructor: Constructor<BuyingEscrowTxFeesResponseModel> =
          this.cachedConstructor ?: BuyingEscrowTxFeesResponseModel::class.java.getDeclaredConstructor(
              BigDecimal::class.java, BigDecimal::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          feeInToken,
          feeInSol,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: BuyingEscrowTxFeesResponseModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tx_fee_in_input_token")
    bigDecimalAdapter.toJson(writer, `value`.feeInToken)
    writer.name("tx_fee_in_sol")
    bigDecimalAdapter.toJson(writer, `value`.feeInSol)
    writer.endObject()
  }

  /**
   * 53 is 21 for the prefix, 31 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("BuyingEscrowTxFeesResponseModel").append(')')
    }
}
