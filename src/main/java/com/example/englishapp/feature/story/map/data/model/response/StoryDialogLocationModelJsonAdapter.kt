/*
 * Converts StoryDialogLocationModel to and from a JSON object with the keys code, name,
 * background_url and ambient_url. Each key is found by its index in options and read with the
 * adapter for its type, and mask0 records which of the four keys appeared. A complete object goes
 * through the plain constructor. A partial one goes through the Kotlin default-arguments
 * constructor, found by reflection on first need and kept in constructorRef. toJson writes the
 * four keys in the same order.
 */
package com.example.englishapp.feature.story.map.data.model.response

import app.exercise.LocationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogLocationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoryDialogLocationModel>() {
  /**
   * The order of these names fixes the indexes 0 to 3 that selectName returns, and each index
   * picks one branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "background_url",
      "ambient_url")

  private val codeAdapter: JsonAdapter<LocationType?> = moshi.adapter(LocationType::class.java,
      emptySet(), "code")

  private val nameAdapter: JsonAdapter<TranslatedObjectModel?> =
      moshi.adapter(TranslatedObjectModel::class.java, emptySet(), "name")

  private val backgroundUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "backgroundUrl")

  @Volatile
  private var constructorRef: Constructor<StoryDialogLocationModel>? = null

  override fun fromJson(reader: JsonReader): StoryDialogLocationModel? {
    var code: LocationType? = null
    var name: TranslatedObjectModel? = null
    var backgroundUrl: String? = null
    var ambientUrl: String? = null
    reader.beginObject()
    // Bit 0 stands for code, bit 1 for name, bit 2 for background_url and bit 3 for ambient_url; a
    // bit is cleared when its key is read, even if the value is JSON null.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = codeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // name
          name = nameAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // background_url
          backgroundUrl = backgroundUrlAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // ambient_url
          ambientUrl = backgroundUrlAdapter.fromJson(reader)
          mask0 = mask0 and 8.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so unlisted
          // fields, nested objects and arrays included, are passed over.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF0 has the low four bits cleared; an object holding only code and name leaves
    // 0xFFFFFFFC, so bits 2 and 3 give both URLs their null defaults.
    return if (mask0 == 0xFFFFFFF0.toInt()) {
      // Non-transient `code: app.exercise.LocationType?`
      // Non-transient `name: com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel?`
      // Non-transient `backgroundUrl: kotlin.String?`
      // Non-transient `ambientUrl: kotlin.String?`
      StoryDialogLocationModel(
          code = code,
          name = name,
          backgroundUrl = backgroundUrl,
          ambientUrl = ambientUrl
      )
    } else {
      // The parameter list mirrors the four properties, followed by the Int mask and Kotlin's
      // marker; a race between threads only repeats the lookup.
      val localConstructor: Constructor<StoryDialogLocationModel> = this.constructorRef ?:
          StoryDialogLocationModel::class.java.getDeclaredConstructor(LocationType::class.java,
          TranslatedObjectModel::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      localConstructor.newInstance(
          code,
          name,
          backgroundUrl,
          ambientUrl,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StoryDialogLocationModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("background_url")
    backgroundUrlAdapter.toJson(writer, value.backgroundUrl)
    writer.name("ambient_url")
    // ambient_url goes through the same String? adapter as background_url.
    backgroundUrlAdapter.toJson(writer, value.ambientUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("StoryDialogLocationModel").append(')') }
}
