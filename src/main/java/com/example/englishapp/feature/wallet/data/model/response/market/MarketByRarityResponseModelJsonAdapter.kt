/*
 * Maps MarketByRarityResponseModel to and from a JSON object with a nullable integer "rarity" and
 * a nullable "items" list of MarketCharacterResponseModel. Each list element goes through the
 * adapter the Moshi instance supplies for that element type. fromJson tracks the keys it reads in
 * a two-bit mask and uses the plain constructor only when both keys were seen. Otherwise a cached
 * reflective constructor takes the mask and fills the missing properties with their defaults.
 */
package com.example.englishapp.feature.wallet.data.model.response.market

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

public class MarketByRarityResponseModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MarketByRarityResponseModel>() {
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("rarity", "items")

  /**
   * Using the boxed Integer class lets a JSON null become a null rarity instead of failing on a
   * primitive int.
   */
  private val rarityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rarity")

  /**
   * The parameterized List type lets Moshi pick its collection adapter together with the element
   * type.
   */
  private val itemsAdapter: JsonAdapter<List<MarketCharacterResponseModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MarketCharacterResponseModel::class.java), emptySet(), "items")

  @Volatile
  private var cachedConstructor: Constructor<MarketByRarityResponseModel>? = null

  override fun fromJson(reader: JsonReader): MarketByRarityResponseModel {
    var mask0 = -1
    var rarity: Int? = null
    var items: List<MarketCharacterResponseModel>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        0 -> {
          rarity = rarityAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          items = itemsAdapter.fromJson(reader)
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
    // The same mask rule applies: {"rarity": 3} clears only bit 0, which leaves 0xfffffffe, so
    // items takes its default.
    return if (mask0 == 0xfffffffc.toInt()) {
      MarketByRarityResponseModel(
        rarity = rarity,
        items = items
      )
    } else {
      // List::class.java is used because the JVM constructor signature has the erased List type.
      val localConstructor: Constructor<MarketByRarityResponseModel> =
          this.cachedConstructor ?: MarketByRarityResponseModel::class.java.getDeclaredConstructor(
              Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
      localConstructor.newInstance(
          rarity,
          items,
          mask0,
          null,
      )
    }
  }

  override fun toJson(writer: JsonWriter, `value`: MarketByRarityResponseModel?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rarity")
    rarityAdapter.toJson(writer, `value`.rarity)
    writer.name("items")
    itemsAdapter.toJson(writer, `value`.items)
    writer.endObject()
  }

  /**
   * 49 is 21 for the prefix, 27 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MarketByRarityResponseModel").append(')')
    }
}
