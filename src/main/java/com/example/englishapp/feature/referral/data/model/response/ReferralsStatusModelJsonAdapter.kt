/*
 * Reads and writes ReferralsStatusModel, giving each of its three nested objects to its own
 * adapter. Unlike the ReferralResponse adapter it keeps no mask: a missing key just leaves its
 * local variable null, which the constructor accepts because every parameter is nullable.
 */
package com.example.englishapp.feature.referral.data.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
class ReferralsStatusModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ReferralsStatusModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("invited", "subscribed",
      "paid")

  private val nullableInvitedModelAdapter: JsonAdapter<InvitedModel?> =
      moshi.adapter(InvitedModel::class.java, emptySet(), "invited")

  private val nullableSubscribedModelAdapter: JsonAdapter<SubscribedModel?> =
      moshi.adapter(SubscribedModel::class.java, emptySet(), "subscribed")

  private val nullablePaidModelAdapter: JsonAdapter<PaidModel?> =
      moshi.adapter(PaidModel::class.java, emptySet(), "paid")

  override fun fromJson(reader: JsonReader): ReferralsStatusModel {
    var invited: InvitedModel? = null
    var subscribed: SubscribedModel? = null
    var paid: PaidModel? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the key in options, or -1 for any other key; a repeated
      // key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> invited = this.nullableInvitedModelAdapter.fromJson(reader)
        1 -> subscribed = this.nullableSubscribedModelAdapter.fromJson(reader)
        2 -> paid = this.nullablePaidModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This consumes the closing brace, so the reader is left just past this object for the caller.
    reader.endObject()
    return ReferralsStatusModel(
        invited = invited,
        subscribed = subscribed,
        paid = paid
    )
  }

  override fun toJson(writer: JsonWriter, value_: ReferralsStatusModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as in options, so output from toJson reads back through the
    // matching indices.
    writer.beginObject()
    writer.name("invited")
    this.nullableInvitedModelAdapter.toJson(writer, value_.invited)
    writer.name("subscribed")
    this.nullableSubscribedModelAdapter.toJson(writer, value_.subscribed)
    writer.name("paid")
    this.nullablePaidModelAdapter.toJson(writer, value_.paid)
    writer.endObject()
  }

  /**
   * The capacity of 42 is 21 prefix characters, plus 20 for "ReferralsStatusModel", plus 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReferralsStatusModel").append(')')
    }
}
