/*
 * Reads and writes UserStatsModel as a JSON object with earned_stars, earned_cups and energy_spend
 * keys. fromJson walks the object once, assigns each recognised key to a local and skips unknown
 * ones, then constructs the model; absent keys stay null. toJson writes all three keys in that
 * fixed order through one shared Int? adapter.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class UserStatsModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserStatsModel>() {
  /**
   * Index in this list equals the selectName result: 0 is earned_stars, 1 is earned_cups and 2 is
   * energy_spend.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("earned_stars", "earned_cups",
      "energy_spend")

  private val nullableIntegerAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "earnedStars")

  override fun toString(): String = "GeneratedJsonAdapter(UserStatsModel)"

  override fun fromJson(reader: JsonReader): UserStatsModel {
    var earnedStars: Int? = null
    var earnedCups: Int? = null
    var energySpend: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> earnedStars = nullableIntegerAdapter.fromJson(reader)
        1 -> earnedCups = nullableIntegerAdapter.fromJson(reader)
        2 -> energySpend = nullableIntegerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UserStatsModel(
        earnedStars = earnedStars,
        earnedCups = earnedCups,
        energySpend = energySpend,
    )
  }

  override fun toJson(writer: JsonWriter, value: UserStatsModel?) {
    // A null model throws here; callers that need null support must wrap the adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("earned_stars")
    nullableIntegerAdapter.toJson(writer, value.earnedStars)
    writer.name("earned_cups")
    nullableIntegerAdapter.toJson(writer, value.earnedCups)
    writer.name("energy_spend")
    nullableIntegerAdapter.toJson(writer, value.energySpend)
    writer.endObject()
  }
}
