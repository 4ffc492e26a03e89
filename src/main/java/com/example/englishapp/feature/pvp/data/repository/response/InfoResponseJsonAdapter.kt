/*
 * Converts InfoResponse to and from JSON with Moshi. fromJson reads the object key by key and
 * sends each known key to a per-type delegate adapter, skipping the rest. A bitmask records which
 * keys appeared. If all three appeared, the plain constructor is called. Otherwise the defaults
 * constructor is looked up reflectively, cached in constructorRef and given the mask, so absent
 * fields take their defaults. toJson writes the three names in a fixed order, each value through
 * its delegate adapter.
 */
package com.example.englishapp.feature.pvp.data.repository.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class InfoResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InfoResponse>() {
   /**
    * selectName returns the position in this list (0, 1, 2), which must match the when branches in
    * fromJson.
    */
   private val options: JsonReader.Options = JsonReader.Options.of("players_online", "min_bet",
      "can_play")

   private val playersOnlineAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "playersOnline")

   private val minBetAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "minBet")

   private val canPlayAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "canPlay")

   /**
    * Volatile so a constructor cached by one thread is seen by others; two threads racing here
    * only repeat the lookup.
    */
   @Volatile
   private var constructorRef: Constructor<InfoResponse>? = null

   override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("InfoResponse").append(')')
   }

   override fun fromJson(reader: JsonReader): InfoResponse {
      var playersOnline: Int? = null
      var minBet: Long? = null
      var canPlay: Boolean? = null
      // Starts with every bit set, and each key read clears its own bit, so a set bit means "use
      // the default"; for example, an object with only min_bet leaves -1 and 0x02.inv(), which is
      // 0xFFFFFFFD.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // playersOnline
               playersOnline = playersOnlineAdapter.fromJson(reader)
               mask = mask and 0x01.inv()
            }
            1 -> {
               // minBet
               minBet = minBetAdapter.fromJson(reader)
               mask = mask and 0x02.inv()
            }
            2 -> {
               // canPlay
               canPlay = canPlayAdapter.fromJson(reader)
               mask = mask and 0x04.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Drops an unknown key together with its whole value, nested objects included.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // 0xFFFFFFF8 is -1 with bits 0 to 2 cleared, so every key was present, even if its value was
      // JSON null.
      return if (mask == 0xFFFFFFF8.toInt()) {
         // All parameters with defaults are set, invoke the constructor directly
         InfoResponse(playersOnline, minBet, canPlay)
      } else {
         // Reflectively invoke the synthetic defaults constructor
         val localConstructor: Constructor<InfoResponse> = this.constructorRef ?:
            InfoResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Long::class.javaObjectType, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
            DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
         }
         // The mask tells the constructor which arguments to replace with defaults; the trailing
         // null fills the DefaultConstructorMarker slot.
         localConstructor.newInstance(playersOnline, minBet, canPlay, mask, null)
      }
   }

   override fun toJson(writer: JsonWriter, value_: InfoResponse?) {
      if (value_ == null) {
         // A null value is rejected here; nullable values must go through the nullSafe wrapper.
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("players_online")
      playersOnlineAdapter.toJson(writer, value_.playersOnline)
      writer.name("min_bet")
      minBetAdapter.toJson(writer, value_.minBet)
      writer.name("can_play")
      canPlayAdapter.toJson(writer, value_.canPlay)
      writer.endObject()
   }
}
