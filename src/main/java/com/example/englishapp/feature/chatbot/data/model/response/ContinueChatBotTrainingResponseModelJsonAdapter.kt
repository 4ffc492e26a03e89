/*
 * Converts ContinueChatBotTrainingResponseModel to and from JSON with Moshi over seven keys.
 * fromJson reads a single object and sends each known key to the delegate adapter for its type,
 * clearing a mask bit for each key seen and skipping the rest. The nested phrases, result, task
 * list and rewards are decoded entirely by their own adapters, which come from the Moshi instance.
 * After the object closes, the mask chooses the plain constructor or a reflected defaults
 * constructor cached in constructorRef. toJson emits all seven names in the same order as options.
 */
package com.example.englishapp.feature.chatbot.data.model.response

import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotPhrasesModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTaskModel
import com.example.englishapp.feature.chatbot.data.model.response.training.ChatBotTrainingResultModel
import com.example.englishapp.model.data.training.BrilaZoWordSetResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

public class ContinueChatBotTrainingResponseModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ContinueChatBotTrainingResponseModel>() {
  /**
   * The position in this list is the index selectName returns, and both the when branches and the
   * mask bits follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bot_response",
      "bot_response_audio", "game_id", "phrases", "result", "tasks", "rewards")

  /**
   * One adapter serves the three string keys bot_response, bot_response_audio and game_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "botResponse")

  private val nullableChatBotPhrasesModelAdapter: JsonAdapter<ChatBotPhrasesModel?> =
      moshi.adapter(ChatBotPhrasesModel::class.java, emptySet(), "phrases")

  private val nullableChatBotTrainingResultModelAdapter: JsonAdapter<ChatBotTrainingResultModel?> =
      moshi.adapter(ChatBotTrainingResultModel::class.java, emptySet(), "result")

  /**
   * Built from a parameterized List type so that each element goes through the ChatBotTaskModel
   * adapter.
   */
  private val nullableListOfChatBotTaskModelAdapter: JsonAdapter<List<ChatBotTaskModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChatBotTaskModel::class.java),
      emptySet(), "tasks")

  private val nullableBrilaZoWordSetResponseAdapter: JsonAdapter<BrilaZoWordSetResponse?> =
      moshi.adapter(BrilaZoWordSetResponse::class.java, emptySet(), "rewards")

  /**
   * Filled on the first object that lacks some key; it is volatile so other threads see the stored
   * constructor, and a race at worst repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<ContinueChatBotTrainingResponseModel>? = null

  public override fun toString(): String =
      "GeneratedJsonAdapter(ContinueChatBotTrainingResponseModel)"

  public override fun fromJson(reader: JsonReader): ContinueChatBotTrainingResponseModel {
    var botResponse: String? = null
    var botResponseAudio: String? = null
    var gameId: String? = null
    var phrases: ChatBotPhrasesModel? = null
    var result: ChatBotTrainingResultModel? = null
    var tasks: List<ChatBotTaskModel>? = null
    var rewards: BrilaZoWordSetResponse? = null
    // Bits 0x1 through 0x40 map to the seven keys in options order; a cleared bit means the key
    // was present, even when its value was JSON null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          botResponse = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }

        1 -> {
          botResponseAudio = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }

        2 -> {
          gameId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }

        3 -> {
          phrases = nullableChatBotPhrasesModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }

        4 -> {
          result = nullableChatBotTrainingResultModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }

        5 -> {
          tasks = nullableListOfChatBotTaskModelAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }

        6 -> {
          rewards = nullableBrilaZoWordSetResponseAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }

        -1 -> {
          reader.skipName()
          // Skips the unknown name and its whole value, nested objects included, so extra fields
          // sent by the server are ignored.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader just past this object for any enclosing
    // adapter.
    reader.endObject()
    // All properties were read; otherwise the defaults constructor fills the missing ones
    return if (mask0 == 0xFFFFFF80.toInt()) {
      // 0xFFFFFF80 is -1 with the low seven bits cleared, so this branch runs only when every key
      // appeared.
      ContinueChatBotTrainingResponseModel(
          botResponse = botResponse,
          botResponseAudio = botResponseAudio,
          gameId = gameId,
          phrases = phrases,
          result = result,
          tasks = tasks,
          rewards = rewards,
      )
    } else {
      // For example, a reply with only bot_response and game_id leaves mask0 at 0xFFFFFFFA. The
      // bits for audio, phrases, result, tasks and rewards stay set, so those parameters take
      // their defaults. The parameter types must match the declaration order, using the raw List
      // class for tasks.
      val localConstructor: Constructor<ContinueChatBotTrainingResponseModel> =
          this.constructorRef ?:
              ContinueChatBotTrainingResponseModel::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, ChatBotPhrasesModel::class.java,
              ChatBotTrainingResultModel::class.java, List::class.java,
              BrilaZoWordSetResponse::class.java, Int::class.javaPrimitiveType,
              kotlin.jvm.internal.DefaultConstructorMarker::class.java).also {
              this.constructorRef = it }
      // Passes the arguments in declaration order, then the mask, then null for the marker
      // parameter.
      localConstructor.newInstance(
          botResponse,
          botResponseAudio,
          gameId,
          phrases,
          result,
          tasks,
          rewards,
          mask0,
          null,
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: ContinueChatBotTrainingResponseModel?) {
    if (value_ == null) {
      // Throws instead of writing JSON null; callers that need null output use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every name is written even when its value is null; the writer's serializeNulls setting
    // decides whether null pairs are kept.
    writer.beginObject()
    writer.name("bot_response")
    nullableStringAdapter.toJson(writer, value_.botResponse)
    writer.name("bot_response_audio")
    nullableStringAdapter.toJson(writer, value_.botResponseAudio)
    writer.name("game_id")
    nullableStringAdapter.toJson(writer, value_.gameId)
    writer.name("phrases")
    nullableChatBotPhrasesModelAdapter.toJson(writer, value_.phrases)
    writer.name("result")
    nullableChatBotTrainingResultModelAdapter.toJson(writer, value_.result)
    writer.name("tasks")
    nullableListOfChatBotTaskModelAdapter.toJson(writer, value_.tasks)
    writer.name("rewards")
    nullableBrilaZoWordSetResponseAdapter.toJson(writer, value_.rewards)
    writer.endObject()
  }
}
