/*
 * Converts objects with tokenAmount and mint keys to and from TokenBalanceResponseModel, handing
 * the nested amount object to the adapter Moshi supplies for UiTokenAmountResponseModel. Unknown
 * keys are skipped. If a key repeats, the last value wins. Both keys must be present and non-null,
 * or reading fails.
 */
package com.example.englishapp.feature.wallet.data.model.response.solana

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenBalanceResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TokenBalanceResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tokenAmount", "mint")

  private val tokenAmountAdapter: JsonAdapter<UiTokenAmountResponseModel> =
      moshi.adapter(UiTokenAmountResponseModel::class.java, emptySet(), "tokenAmount")

  private val mintAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "mint")

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("TokenBalanceResponseModel").append(')') }

  override fun fromJson(reader: JsonReader): TokenBalanceResponseModel {
    var tokenAmount: UiTokenAmountResponseModel? = null
    var mint: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> {
              // An explicit JSON null fails at once, naming the field and the reader position.
              tokenAmount = tokenAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenAmount", "tokenAmount", reader)
          }
          1 -> {
              // An explicit JSON null for mint fails here, before the rest of the object is read.
              mint = mintAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mint", "mint",
                  reader)
          }
          -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              reader.skipValue()
          }
        }
    }
    reader.endObject()
    // Keys never seen fail only here, after the whole object is consumed, so a missing key is
    // reported as a missing property rather than an unexpected null.
    return TokenBalanceResponseModel(
        tokenAmount = tokenAmount ?: throw Util.missingProperty("tokenAmount", "tokenAmount",
            reader),
        mint = mint ?: throw Util.missingProperty("mint", "mint", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TokenBalanceResponseModel?) {
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("tokenAmount")
    tokenAmountAdapter.toJson(writer, value_.tokenAmount)
    writer.name("mint")
    mintAdapter.toJson(writer, value_.mint)
    writer.endObject()
  }
}
