/*
 * Converts a GameRequestModel.GrammarTestBodyRequestModel to and from a JSON object whose four
 * string members use the short keys t, h, c and gid for token, hash, client and gameId. Reading
 * and writing both go through one String adapter obtained from the Moshi instance at construction.
 * fromJson requires every key with a non-null value, and toJson always emits all four keys in the
 * same order.
 */
package com.example.englishapp.feature.grammar.game.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GameRequestModel_GrammarTestBodyRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<GameRequestModel.GrammarTestBodyRequestModel>() {
  /**
   * Key order here fixes the indexes that selectName returns in fromJson: 0 is t, 1 is h, 2 is c,
   * 3 is gid, and -1 is any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("t", "h", "c", "gid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun fromJson(reader: JsonReader): GameRequestModel.GrammarTestBodyRequestModel {
    var token: String? = null
    var hash: String? = null
    var client: String? = null
    var gameId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "t",
            reader)
        1 -> hash = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hash", "h",
            reader)
        2 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "c",
            reader)
        3 -> gameId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gameId", "gid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is consumed. A key that never appeared throws
    // missingProperty here, while a key given as JSON null already threw unexpectedNull inside the
    // loop. A repeated key keeps its last value.
    return GameRequestModel.GrammarTestBodyRequestModel(
        token = token ?: throw Util.missingProperty("token", "t", reader),
        hash = hash ?: throw Util.missingProperty("hash", "h", reader),
        client = client ?: throw Util.missingProperty("client", "c", reader),
        gameId = gameId ?: throw Util.missingProperty("gameId", "gid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GameRequestModel.GrammarTestBodyRequestModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("t")
    stringAdapter.toJson(writer, value_.token)
    writer.name("h")
    stringAdapter.toJson(writer, value_.hash)
    writer.name("c")
    stringAdapter.toJson(writer, value_.client)
    writer.name("gid")
    stringAdapter.toJson(writer, value_.gameId)
    writer.endObject()
  }

  /**
   * Capacity 66 is the exact length: a 21-character prefix, the 44-character type name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("GameRequestModel.GrammarTestBodyRequestModel")
          .append(')') }
}
