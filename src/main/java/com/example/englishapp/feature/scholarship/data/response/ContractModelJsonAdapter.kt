/*
 * Converts ContractModel to and from a JSON object with snake_case keys. fromJson reads keys in
 * any order into nullable locals, skips unknown ones, and builds the model only after endObject.
 * toJson writes all six keys in a fixed order and emits null where a value is absent. One Int?
 * adapter and one Float? adapter, both taken from the Moshi instance at construction, are shared
 * by all fields of their type.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ContractModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContractModel>() {
  /**
   * selectName returns the position of the matched key in this list, so 0 is listed_count and 5 is
   * max_reward; the branches in fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listed_count", "stars_needed",
      "cups_needed", "energy_needed", "min_reward", "max_reward")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "listedCount")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "minReward")

  override fun toString(): String = "GeneratedJsonAdapter(ContractModel)"

  override fun fromJson(reader: JsonReader): ContractModel {
    var listedCount: Int? = null
    var starsNeeded: Int? = null
    var cupsNeeded: Int? = null
    var energyNeeded: Int? = null
    var minReward: Float? = null
    var maxReward: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins; -1 means no
      // option matched.
      when (reader.selectName(options)) {
        0 -> listedCount = nullableIntAdapter.fromJson(reader)
        1 -> starsNeeded = nullableIntAdapter.fromJson(reader)
        2 -> cupsNeeded = nullableIntAdapter.fromJson(reader)
        3 -> energyNeeded = nullableIntAdapter.fromJson(reader)
        4 -> minReward = nullableFloatAdapter.fromJson(reader)
        5 -> maxReward = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName consumes the unmatched key, which selectName leaves unread on -1, before
          // skipValue drops its value along with any nested content.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ContractModel(
        listedCount = listedCount,
        starsNeeded = starsNeeded,
        cupsNeeded = cupsNeeded,
        energyNeeded = energyNeeded,
        minReward = minReward,
        maxReward = maxReward,
    )
  }

  override fun toJson(writer: JsonWriter, value: ContractModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listed_count")
    nullableIntAdapter.toJson(writer, value.listedCount)
    writer.name("stars_needed")
    nullableIntAdapter.toJson(writer, value.starsNeeded)
    writer.name("cups_needed")
    nullableIntAdapter.toJson(writer, value.cupsNeeded)
    writer.name("energy_needed")
    nullableIntAdapter.toJson(writer, value.energyNeeded)
    writer.name("min_reward")
    nullableFloatAdapter.toJson(writer, value.minReward)
    writer.name("max_reward")
    nullableFloatAdapter.toJson(writer, value.maxReward)
    writer.endObject()
  }
}
