/*
 * Converts StoryDialogCharacterModel to and from a JSON object with the keys code, avatar_url and
 * reask_voice. fromJson walks the object once and stores each known value, clearing a bit in mask0
 * for it. Any other key is skipped along with its value. When all three keys were read the plain
 * constructor runs; otherwise a cached reflective call to the default-arguments constructor lets
 * missing properties fall back to null. toJson writes the three keys in the same order.
 */
package com.example.englishapp.feature.story.map.data.model.response

import app.exercise.Persona
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StoryDialogCharacterModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<StoryDialogCharacterModel>() {
  /**
   * Indexes 0, 1 and 2 here pick the branches in fromJson, so reordering this list changes which
   * property each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "avatar_url",
      "reask_voice")

  /**
   * Also reads and writes avatar_url, which is String? as well.
   */
  private val codeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val reaskVoiceAdapter: JsonAdapter<Persona?> = moshi.adapter(Persona::class.java,
      emptySet(), "reaskVoice")

  @Volatile
  private var constructorRef: Constructor<StoryDialogCharacterModel>? = null

  override fun fromJson(reader: JsonReader): StoryDialogCharacterModel? {
    var code: String? = null
    var avatarUrl: String? = null
    var reaskVoice: Persona? = null
    reader.beginObject()
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = codeAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // avatar_url
          avatarUrl = codeAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // reask_voice
          reaskVoice = reaskVoiceAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 is -8, the mask once bits 0, 1 and 2 are cleared; an object with only code leaves
    // -2, so avatarUrl and reaskVoice take their null defaults.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      // Non-transient `code: kotlin.String?`
      // Non-transient `avatarUrl: kotlin.String?`
      // Non-transient `reaskVoice: app.exercise.Persona?`
      StoryDialogCharacterModel(
          code = code,
          avatarUrl = avatarUrl,
          reaskVoice = reaskVoice
      )
    } else {
      val localConstructor: Constructor<StoryDialogCharacterModel> = this.constructorRef ?:
          StoryDialogCharacterModel::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Persona::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          code,
          avatarUrl,
          reaskVoice,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StoryDialogCharacterModel?) {
    // A null model throws here instead of being written as JSON null; wrapping this adapter with
    // nullSafe() handles null before this method runs.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    codeAdapter.toJson(writer, value.code)
    writer.name("avatar_url")
    codeAdapter.toJson(writer, value.avatarUrl)
    writer.name("reask_voice")
    reaskVoiceAdapter.toJson(writer, value.reaskVoice)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StoryDialogCharacterModel").append(')')
  }
}
