/*
 * Converts DorbenoPhraseModel to and from JSON with Moshi. fromJson reads translation and
 * soundLink through their adapters and skips other keys. A two-bit mask records which of the two
 * keys appeared. It then uses the plain constructor when both were present, or a cached reflective
 * constructor that defaults the absent one.
 */
package com.example.englishapp.feature.dorbeno.data.model.response

import com.example.englishapp.feature.story.map.data.model.response.TranslatedObjectModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DorbenoPhraseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DorbenoPhraseModel>() {
  /**
   * selectName yields 0 for translation and 1 for soundLink, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("translation",
      "soundLink")

  private val translationAdapter: JsonAdapter<TranslatedObjectModel?> =
      moshi.adapter(TranslatedObjectModel::class.java, emptySet(), "translation")

  private val soundLinkAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "soundLink")

  /**
   * Filled on the first read with a missing key. Concurrent first reads only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<DorbenoPhraseModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(DorbenoPhraseModel)"

  override fun fromJson(reader: JsonReader): DorbenoPhraseModel {
    var translation: TranslatedObjectModel? = null
    var soundLink: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          translation = translationAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          soundLink = soundLinkAdapter.fromJson(reader)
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
    // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
    if (mask0 == -4) {
      return DorbenoPhraseModel(
          translation = translation,
          soundLink = soundLink
      )
    } else {
      // Missing properties take their defaults through the synthetic constructor.
      val localConstructor: Constructor<DorbenoPhraseModel> = this.constructorRef
          ?: DorbenoPhraseModel::class.java.getDeclaredConstructor(TranslatedObjectModel::class.java,
          String::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // With only soundLink present, mask0 is -1 & ~2 = -3, so bit 0 stays set and translation
      // takes its default. The null fills the marker.
      return localConstructor.newInstance(translation, soundLink, mask0, null)
    }
  }

  /**
   * Always writes translation then soundLink. A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: DorbenoPhraseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("translation")
    translationAdapter.toJson(writer, value.translation)
    writer.name("soundLink")
    soundLinkAdapter.toJson(writer, value.soundLink)
    writer.endObject()
  }
}
