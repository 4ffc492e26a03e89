/*
 * Converts objects with amount, decimals and uiAmountString keys to and from
 * UiTokenAmountResponseModel. Both BigDecimal fields share one adapter, which Moshi must be able
 * to supply when this adapter is created. Each key must be present and non-null. An explicit null
 * fails while reading, and a missing key fails after the object ends.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class UiTokenAmountResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiTokenAmountResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "decimals",
      "uiAmountString")

  private val amountAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "amount")

  /**
   * This one adapter handles both the decimals and the uiAmountString fields, so both are parsed
   * and written by the same BigDecimal conversion.
   */
  private val decimalsAdapter: JsonAdapter<BigDecimal> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "decimals")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("UiTokenAmountResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): UiTokenAmountResponseModel {
    var amount: String? = null
    var decimals: BigDecimal? = null
    var uiAmountString: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              amount = amountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount", reader)
          }
          1 -> {
              decimals = decimalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("decimals", "decimals",
                  reader)
          }
          2 -> {
              // Index 2 matches uiAmountString, the third name in options, and it is read with the
              // same BigDecimal adapter as decimals.
              uiAmountString = decimalsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uiAmountString",
                  "uiAmountString", reader)
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // The missing-key checks run in argument order, so when several keys are absent the error
    // names amount first, then decimals.
    return UiTokenAmountResponseModel(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        decimals = decimals ?: throw Util.missingProperty("decimals", "decimals", reader),
        uiAmountString = uiAmountString ?: throw Util.missingProperty("uiAmountString",
            "uiAmountString", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiTokenAmountResponseModel?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("amount")
    amountAdapter.toJson(writer, value_.amount)
    writer.name("decimals")
    decimalsAdapter.toJson(writer, value_.decimals)
    writer.name("uiAmountString")
    // The write order amount, decimals, uiAmountString matches the declared fields, and reading
    // does not depend on this order.
    decimalsAdapter.toJson(writer, value_.uiAmountString)
    writer.endObject()
  }
}
