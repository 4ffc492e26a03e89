/*
 * Converts ContinueChatBotTrainingRequestModel to and from JSON objects with Moshi, mapping four
 * snake_case keys to the constructor parameters. Reading stores each field in a local and records
 * in a bit mask which optional flags appeared. It then calls either the plain constructor or a
 * cached reflective one that applies defaults for absent flags. Writing passes all four fields to
 * the writer in a fixed order.
 */
package com.example.englishapp.feature.chatbot.data.model.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile

class ContinueChatBotTrainingRequestModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContinueChatBotTrainingRequestModel>() {
    /**
     * Key order fixes the indexes that selectName returns in fromJson, so reordering these names
     * means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("game_id",
        "player_response",
        "generate_audio_for_bot_response",
        "gzip_audio_for_bot_response")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "gameId")

    /**
     * Uses the boxed Boolean type so null can pass through, and one adapter serves both optional
     * flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "generateAudioForBotResponse")

    /**
     * Filled by fromJson the first time a flag is absent. Concurrent first calls may each look it
     * up, and the last store is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ContinueChatBotTrainingRequestModel>? = null

    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("ContinueChatBotTrainingRequestModel").append(')')
        }

    override fun fromJson(reader: JsonReader): ContinueChatBotTrainingRequestModel {
          var gameId: String? = null
          var playerResponse: String? = null
          var generateAudioForBotResponse: Boolean? = null
          var gzipAudioForBotResponse: Boolean? = null
          // All bits start set. Bits 2 and 3 match the flags at parameter positions 2 and 3, and
          // each is cleared once its key is read, even when the value is a JSON null.
          var mask0 = -1
          reader.beginObject()
          while (reader.hasNext()) {
            when (reader.selectName(options)) {
              // A repeated key overwrites the earlier value, and an explicit null for either
              // string throws instead of being stored.
              0 -> gameId = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("gameId", "game_id", reader)
              1 -> playerResponse = stringAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("playerResponse", "player_response", reader)
              // Nullable value is specified in Kotlin source
              2 -> {
                generateAudioForBotResponse = booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffffb.toInt()
              }
              // Nullable value is specified in Kotlin source
              3 -> {
                gzipAudioForBotResponse = booleanAdapter.fromJson(reader)
                mask0 = mask0 and 0xfffffff7.toInt()
              }
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                // Skipping both the name and the value keeps the reader on the next key, so
                // unknown fields do not fail the parse.
                reader.skipValue()
              }
            }
          }
          reader.endObject()

          // Mask 0xfffffff3 means both flag bits were cleared, so every parameter was given.
          // Example: with only game_id and player_response present, mask0 stays -1, and the else
          // branch runs.
          @Suppress("UNCHECKED_CAST")
          if (mask0 == 0xfffffff3.toInt()) {
            return ContinueChatBotTrainingRequestModel(
              gameId = gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
              playerResponse = playerResponse ?:
                  throw Util.missingProperty("playerResponse", "player_response", reader),
              generateAudioForBotResponse = generateAudioForBotResponse,
              gzipAudioForBotResponse = gzipAudioForBotResponse
            )
          } else {
            // In this constructor, the Int parameter takes the mask and the last parameter takes
            // the marker. Each set bit makes Kotlin use that parameter's declared default.
            val localConstructor: Constructor<ContinueChatBotTrainingRequestModel> = this.constructorRef ?:
                ContinueChatBotTrainingRequestModel::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
          // With only generate_audio_for_bot_response present, mask0 is 0xfffffffb: clear bit 2
          // keeps the value read, and set bit 3 gives gzipAudioForBotResponse its default null.
          // Missing strings still throw here.
          return localConstructor.newInstance(
          gameId ?: throw Util.missingProperty("gameId", "game_id", reader),
          playerResponse ?: throw Util.missingProperty("playerResponse", "player_response", reader),
          generateAudioForBotResponse,
          gzipAudioForBotResponse,
          mask0,
          null
          )
          }
        }

    /**
     * Keys are written in declaration order, and null flags go to booleanAdapter unchanged.
     */
    override fun toJson(writer: JsonWriter, value: ContinueChatBotTrainingRequestModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("game_id")
        stringAdapter.toJson(writer, value.gameId)
        writer.name("player_response")
        stringAdapter.toJson(writer, value.playerResponse)
        writer.name("generate_audio_for_bot_response")
        booleanAdapter.toJson(writer, value.generateAudioForBotResponse)
        writer.name("gzip_audio_for_bot_response")
        booleanAdapter.toJson(writer, value.gzipAudioForBotResponse)
        writer.endObject()
    }
}
