/*
 * Converts DorbenoModel to and from JSON with Moshi, nesting the element list through the element
 * adapter. fromJson reads each known key with its field adapter, skips unknown ones and clears one
 * mask bit per key seen. If all four appeared it calls the plain constructor. Otherwise it uses a
 * cached reflective constructor that fills the missing fields with defaults.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DorbenoModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DorbenoModel>() {
  /**
   * Branch numbers in fromJson are positions in this list, so reordering names here requires
   * reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "orderNumber",
      "name", "elements")

  /**
   * This single adapter serves both id and orderNumber, because both are Int?.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nameAdapter: JsonAdapter<TranslatedObjectModel?> =
      moshi.adapter(TranslatedObjectModel::class.java, emptySet(), "name")

  private val elementsAdapter: JsonAdapter<List<DorbenoElementModel?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      DorbenoElementModel::class.java), emptySet(), "elements")

  /**
   * The constructor is found on the first read with a missing key, then reused. Its lookup types
   * follow the data class's parameter order plus the mask and the marker.
   */
  @Volatile
  private var constructorRef: Constructor<DorbenoModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DorbenoModel)"

  override fun fromJson(reader: JsonReader): DorbenoModel {
    var id: Int? = null
    var orderNumber: Int? = null
    var name: TranslatedObjectModel? = null
    var elements: List<DorbenoElementModel?>? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = intAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // Bit 2 belongs to orderNumber. Each field owns one bit, matching its position in
          // options.
          orderNumber = intAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          elements = elementsAdapter.fromJson(reader)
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
    // Only -16, with bits 0 to 3 cleared, means every key was present. Any other value routes to
    // the default-filling constructor.
    if (mask0 == -16) {
      return DorbenoModel(
          id = id,
          orderNumber = orderNumber,
          name = name,
          elements = elements
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<DorbenoModel> = this.constructorRef
          ?: DorbenoModel::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          Int::class.javaObjectType, TranslatedObjectModel::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // mask0 tells the constructor which arguments to ignore. For JSON holding only id, mask0 is
      // -2, so orderNumber, name and elements are defaulted to null.
      return localConstructor.newInstance(id, orderNumber, name, elements, mask0, null)
    }
  }

  /**
   * Writes id, orderNumber, name and elements in that order. A null value throws rather than
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DorbenoModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("orderNumber")
    intAdapter.toJson(writer, value.orderNumber)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("elements")
    elementsAdapter.toJson(writer, value.elements)
    writer.endObject()
  }
}
