/*
 * Converts ProfilesResponse to and from JSON by matching each snake_case key to a field and
 * handing each value to its own adapter, which is obtained from Moshi at construction. Reading
 * gathers values into nullable locals and builds the object only once the JSON object closes,
 * failing if profiles or amp_id is absent or null. Writing emits all six keys in a fixed order.
 */
package com.example.englishapp.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProfilesResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProfilesResponse>() {
  /**
   * The key order here sets the indices that selectName returns in fromJson, so reordering the
   * keys means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profiles", "amp_id",
      "scholarship_ready", "scholarship_timer", "max_slots", "token")

  private val profilesAdapter: JsonAdapter<List<ProfileResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ProfileResponse::class.java),
      emptySet(), "profiles")

  private val ampIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "ampId")

  /**
   * javaObjectType asks for the boxed type, so a JSON null decodes to null instead of failing as a
   * primitive would.
   */
  private val scholarshipReadyAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isScholarshipReady")

  private val scholarshipTimerAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "scholarshipTimer")

  private val maxSlotsAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "maxSlots")

  private val tokenAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): ProfilesResponse {
    var profiles: List<ProfileResponse>? = null
    var ampId: String? = null
    var scholarshipReady: Boolean? = null
    var scholarshipTimer: Long? = null
    var maxSlots: Int? = null
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins. An unrecognised
      // key returns -1, and its value is skipped.
      when (reader.selectName(options)) {
        0 -> profiles = profilesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profiles",
            "profiles", reader)
        1 -> ampId = ampIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ampId", "amp_id",
            reader)
        // Optional fields accept a JSON null and stay null when their key is missing.
        2 -> scholarshipReady = scholarshipReadyAdapter.fromJson(reader)
        3 -> scholarshipTimer = scholarshipTimerAdapter.fromJson(reader)
        4 -> maxSlots = maxSlotsAdapter.fromJson(reader)
        5 -> token = tokenAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after the whole object is read, so the order of keys
    // in the input does not matter.
    return ProfilesResponse(
        profiles = profiles ?: throw Util.missingProperty("profiles", "profiles", reader),
        ampId = ampId ?: throw Util.missingProperty("ampId", "amp_id", reader),
        isScholarshipReady = scholarshipReady,
        scholarshipTimer = scholarshipTimer,
        maxSlots = maxSlots,
        token = token
    )
  }

  override fun toJson(writer: JsonWriter, value_: ProfilesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("profiles")
    profilesAdapter.toJson(writer, value_.profiles)
    writer.name("amp_id")
    ampIdAdapter.toJson(writer, value_.ampId)
    writer.name("scholarship_ready")
    scholarshipReadyAdapter.toJson(writer, value_.isScholarshipReady)
    writer.name("scholarship_timer")
    scholarshipTimerAdapter.toJson(writer, value_.scholarshipTimer)
    writer.name("max_slots")
    maxSlotsAdapter.toJson(writer, value_.maxSlots)
    writer.name("token")
    tokenAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * The capacity of 38 matches the final length: 21 characters of prefix, 16 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ProfilesResponse").append(')') }
}
