/*
 * Reads and writes MarketCharacterNFTDetailsResponseModel as a JSON object with image and name
 * keys. fromJson scans keys against a prepared Options table, skips unknown ones and records in a
 * bit mask which fields appeared. When both appeared it calls the two-argument constructor.
 * Otherwise it looks up the synthetic defaults constructor by reflection once, caches it in a
 * volatile field, and passes the mask so missing fields receive their declared defaults. toJson
 * writes both keys in a fixed order.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
class MarketCharacterNFTDetailsResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MarketCharacterNFTDetailsResponseModel>() {
  /**
   * selectName returns positions in this list, 0 for image and 1 for name, which the when branches
   * in fromJson depend on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "name")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<MarketCharacterNFTDetailsResponseModel>? = null

  override fun fromJson(reader: JsonReader): MarketCharacterNFTDetailsResponseModel {
    var image: String? = null
    var name: String? = null
    reader.beginObject()
    // Every bit starts set. Reading image clears bit 0 and reading name clears bit 1, so with both
    // present mask0 is -1 & ~1 & ~2 = -4.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          image = stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    if (mask0 == -4) {
      // All fields were read, so the primary constructor can be used directly
      return MarketCharacterNFTDetailsResponseModel(image, name)
    }
    val localConstructor: Constructor<MarketCharacterNFTDetailsResponseModel>? = constructorRef
    return if (localConstructor == null) {
      val constructorConstructor = MarketCharacterNFTDetailsResponseModel::class.java
            .getDeclaredConstructor(String::class.java, String::class.java, Int::class.java,  Util.DEFAULT_CONSTRUCTOR_MARKER
          )
          .apply{ constructorRef = this
            }
      // The mask tells the defaults constructor which arguments to replace with their declared
      // defaults, and the trailing null fills the marker parameter.
      constructorConstructor.newInstance(image, name, mask0, null)
    } else {
      localConstructor.newInstance(image, name, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MarketCharacterNFTDetailsResponseModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    stringAdapter.toJson(writer, value_.image)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("MarketCharacterNFTDetailsResponseModel")
      append(')') }
}
