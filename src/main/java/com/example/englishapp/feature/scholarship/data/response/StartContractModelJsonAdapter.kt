/*
 * Maps StartContractModel to and from a JSON object with avatar_url and auth_token keys. Reading
 * collects each recognised key into a nullable local, skips anything else, and builds the model
 * after endObject. Writing always emits both keys, with null for missing values, and uses one
 * shared String adapter.
 */
package com.example.englishapp.feature.scholarship.data.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StartContractModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StartContractModel>() {
  /**
   * Position in this list is the index selectName returns, so 0 is avatar_url and 1 is auth_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("avatar_url", "auth_token")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "avatarUrl")

  override fun toString(): String = "GeneratedJsonAdapter(StartContractModel)"

  override fun fromJson(reader: JsonReader): StartContractModel {
    var avatarUrl: String? = null
    var authToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> avatarUrl = nullableStringAdapter.fromJson(reader)
        1 -> authToken = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded whole, so extra fields in the response do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartContractModel(
        avatarUrl = avatarUrl,
        authToken = authToken,
    )
  }

  override fun toJson(writer: JsonWriter, value: StartContractModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.name("auth_token")
    nullableStringAdapter.toJson(writer, value.authToken)
    writer.endObject()
  }
}
