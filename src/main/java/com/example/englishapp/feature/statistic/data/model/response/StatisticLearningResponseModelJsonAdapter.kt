/*
 * Moshi adapter for StatisticLearningResponseModel. fromJson reads the three counter keys in any
 * order and skips unknown ones. It clears one mask bit for each key it meets and then picks the
 * constructor from the mask. toJson writes all three names in declaration order.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticLearningResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticLearningResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("words_studied",
      "phrases_spoken",
      "rules_learned")

  /**
   * One Long adapter decodes and encodes all three fields because they share the same type.
   */
  private val longAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "wordsStudied")

  @Volatile
  private var constructorRef: Constructor<StatisticLearningResponseModel>? = null

  override fun fromJson(reader: JsonReader): StatisticLearningResponseModel? {
    var wordsStudied: Long? = null
    var phrasesSpoken: Long? = null
    var rulesLearned: Long? = null
    // Bits 0, 1 and 2 map to words_studied, phrases_spoken and rules_learned. A repeated key just
    // overwrites the value and clears the same bit again.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          wordsStudied = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          phrasesSpoken = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          rulesLearned = longAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff8 means all three low bits are cleared, so every field was read. Example: a body
    // missing "rules_learned" leaves 0xfffffffc with bit 2 set, which takes the else branch.
    if (mask0 == 0xfffffff8.toInt()) {
      return StatisticLearningResponseModel(wordsStudied, phrasesSpoken, rulesLearned)
    } else {
      // Kotlin's synthetic constructor applies the declared default to each field whose mask bit
      // is still set. It is found by reflection on first use and then reused.
      val localConstructor: Constructor<StatisticLearningResponseModel> =
          this.constructorRef ?:
          StatisticLearningResponseModel::class.java.getDeclaredConstructor(Long::class.javaObjectType,
          Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          wordsStudied,
          phrasesSpoken,
          rulesLearned,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StatisticLearningResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("words_studied")
    longAdapter.toJson(writer, value.wordsStudied)
    writer.name("phrases_spoken")
    longAdapter.toJson(writer, value.phrasesSpoken)
    writer.name("rules_learned")
    longAdapter.toJson(writer, value.rulesLearned)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("StatisticLearningResponseModel").append(')')
    }
}
