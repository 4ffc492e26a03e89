/*
 * Converts DorbenoElementModel to and from JSON with Moshi. The constructor builds one adapter per
 * field type from the given Moshi. fromJson reads the object once, hands each known key to its
 * field adapter and records in a bitmask which keys appeared. It then calls the plain constructor
 * when all four were seen, or a reflective default-argument constructor otherwise. That cached
 * constructor is the only state kept between calls.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.content2.ContentType
import java.lang.reflect.Constructor

class DorbenoElementModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DorbenoElementModel>() {
  /**
   * selectName returns a name's position in this list, so the when branches 0 to 3 in fromJson
   * must keep this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("orderNumber",
      "type", "text", "phrases")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "orderNumber")

  private val typeAdapter: JsonAdapter<ContentType?> = moshi.adapter(ContentType::class.java,
      emptySet(), "type")

  private val textAdapter: JsonAdapter<TranslatedObjectModel?> =
      moshi.adapter(TranslatedObjectModel::class.java, emptySet(), "text")

  private val phrasesAdapter: JsonAdapter<List<DorbenoPhraseModel?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbenoPhraseModel::class.java), emptySet(), "phrases")

  /**
   * The parameter types looked up below must match the data class's parameters in order, followed
   * by the Int mask and the marker. Two threads racing on this field only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DorbenoElementModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DorbenoElementModel)"

  override fun fromJson(reader: JsonReader): DorbenoElementModel {
    var orderNumber: Int? = null
    var type: ContentType? = null
    var text: TranslatedObjectModel? = null
    var phrases: List<DorbenoPhraseModel?>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value, and its bit stays cleared. An explicit
          // JSON null also clears the bit and passes null on.
          orderNumber = intAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          text = textAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          phrases = phrasesAdapter.fromJson(reader)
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
    // -16 is -1 with its low four bits cleared, meaning all four keys were read, so every value
    // goes straight to the constructor.
    if (mask0 == -16) {
      return DorbenoElementModel(
          orderNumber = orderNumber,
          type = type,
          text = text,
          phrases = phrases
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<DorbenoElementModel> = this.constructorRef
          ?: DorbenoElementModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          ContentType::class.java, TranslatedObjectModel::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Set bits name the parameters that take defaults. With only type and text present, mask0 is
      // -1 & ~2 & ~4 = -7, so orderNumber and phrases are defaulted. The trailing null fills the
      // marker parameter.
      return localConstructor.newInstance(orderNumber, type, text, phrases, mask0, null)
    }
  }

  /**
   * All four names are written in a fixed order, whatever was present when read. A null value
   * throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DorbenoElementModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orderNumber")
    intAdapter.toJson(writer, value.orderNumber)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.name("text")
    textAdapter.toJson(writer, value.text)
    writer.name("phrases")
    phrasesAdapter.toJson(writer, value.phrases)
    writer.endObject()
  }
}
