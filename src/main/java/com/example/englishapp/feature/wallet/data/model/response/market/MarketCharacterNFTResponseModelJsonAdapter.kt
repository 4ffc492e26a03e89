/*
 * Converts MarketCharacterNFTResponseModel to and from a JSON object with a single details key,
 * handing the nested object to the adapter Moshi supplies for the details model. fromJson skips
 * unknown keys and records in mask0 whether details was seen. The direct constructor is used only
 * when it was seen. Otherwise a reflected defaults constructor is looked up once, kept in
 * constructorRef and reused on later calls.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class MarketCharacterNFTResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketCharacterNFTResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("details")

  private val detailsAdapter: JsonAdapter<MarketCharacterNFTDetailsResponseModel?> =
        moshi.adapter(MarketCharacterNFTDetailsResponseModel::class.java, emptySet(), "details")

  @Volatile
  private var constructorRef: Constructor<MarketCharacterNFTResponseModel>? = null

  override fun fromJson(reader: JsonReader): MarketCharacterNFTResponseModel {
    var details: MarketCharacterNFTDetailsResponseModel? = null
    reader.beginObject()
    // Starts with every bit set. Seeing details clears bit 0, which gives -1 & ~1 = -2, the value
    // tested after the loop.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          details = detailsAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -2) {
      // All fields were read, so the primary constructor can be used directly
      return MarketCharacterNFTResponseModel(details)
    }
    // Copying the volatile field into a local reads it once. Two threads may both reflect, but
    // both store the same constructor.
    val localConstructor: Constructor<MarketCharacterNFTResponseModel>? = constructorRef
    return if (localConstructor == null) {
      val constructorConstructor = MarketCharacterNFTResponseModel::class.java
            .getDeclaredConstructor(MarketCharacterNFTDetailsResponseModel::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
          )
          .apply{ constructorRef = this
            }
      constructorConstructor.newInstance(details, mask0, null)
    } else {
      localConstructor.newInstance(details, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketCharacterNFTResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("MarketCharacterNFTResponseModel")
      append(')') }
}
