/*
 * Moshi adapter for the top-level statistics object. fromJson hands each nested object to the
 * adapter Moshi returns for its class and skips unknown keys. It tracks which of the four keys
 * appeared in a bit mask and builds the result from that mask. toJson writes all four names in a
 * fixed order.
 */
package com.example.englishapp.feature.statistic.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StatisticResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticResponseModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rewards",
      "learning",
      "competitions",
      "formed")

  /**
   * Nested models are decoded by adapters requested from Moshi in the constructor, so a nested
   * model's own key mapping is applied without code here.
   */
  private val nullableStatisticRewardsResponseModelAdapter: JsonAdapter<StatisticRewardsResponseModel?>
      = moshi.adapter(StatisticRewardsResponseModel::class.java, emptySet(), "rewards")

  private val nullableStatisticLearningResponseModelAdapter:
      JsonAdapter<StatisticLearningResponseModel?> = moshi.adapter(StatisticLearningResponseModel::class.java,
      emptySet(), "learning")

  private val nullableStatisticCompetitionsResponseModelAdapter:
      JsonAdapter<StatisticCompetitionsResponseModel?> =
      moshi.adapter(StatisticCompetitionsResponseModel::class.java, emptySet(), "competitions")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "formed")

  @Volatile
  private var constructorRef: Constructor<StatisticResponseModel>? = null

  override fun fromJson(reader: JsonReader): StatisticResponseModel? {
    var rewards: StatisticRewardsResponseModel? = null
    var learning: StatisticLearningResponseModel? = null
    var competitions: StatisticCompetitionsResponseModel? = null
    var formed: Boolean? = null
    // Bits 0 to 3 follow the order of options: rewards, learning, competitions, formed. Each
    // branch clears exactly its own bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rewards = nullableStatisticRewardsResponseModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          learning = nullableStatisticLearningResponseModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          competitions = nullableStatisticCompetitionsResponseModelAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          formed = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four keys seen leaves exactly the low four bits cleared (0xfffffff0). Example: a body
    // without "formed" ends at 0xfffffff8 with bit 3 set, so the defaults constructor fills formed
    // with its default.
    if (mask0 == 0xfffffff0.toInt()) {
      return StatisticResponseModel(rewards, learning, competitions, formed)
    } else {
      // The reflective lookup lists the four field types, then the Int mask and Kotlin's
      // default-constructor marker. The result is cached in the volatile field for later calls.
      val localConstructor: Constructor<StatisticResponseModel> =
          this.constructorRef ?:
          StatisticResponseModel::class.java.getDeclaredConstructor(StatisticRewardsResponseModel::class.java,
          StatisticLearningResponseModel::class.java, StatisticCompetitionsResponseModel::class.java,
          Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          rewards,
          learning,
          competitions,
          formed,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: StatisticResponseModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null, so the output always has the same four
    // keys.
    writer.beginObject()
    writer.name("rewards")
    nullableStatisticRewardsResponseModelAdapter.toJson(writer, value.rewards)
    writer.name("learning")
    nullableStatisticLearningResponseModelAdapter.toJson(writer, value.learning)
    writer.name("competitions")
    nullableStatisticCompetitionsResponseModelAdapter.toJson(writer, value.competitions)
    writer.name("formed")
    nullableBooleanAdapter.toJson(writer, value.formed)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("StatisticResponseModel").append(')')
    }
}
