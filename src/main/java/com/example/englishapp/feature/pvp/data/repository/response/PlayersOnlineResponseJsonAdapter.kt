/*
 * Reads and writes PlayersOnlineResponse with Moshi using the same scheme as the InfoResponse
 * adapter, but for a single field. Bit 0 of a mask records whether players was read. The result
 * picks the direct constructor or the cached reflective defaults constructor. toJson always writes
 * the one name, players.
 */
package com.example.englishapp.feature.pvp.data.repository.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

class PlayersOnlineResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PlayersOnlineResponse>() {
   private val options: JsonReader.Options = JsonReader.Options.of("players")

   private val playersAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "players")

   /**
    * Filled on first use of the defaults path; volatile makes the cached constructor visible
    * across threads.
    */
   @Volatile
   private var constructorRef: Constructor<PlayersOnlineResponse>? = null

   override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlayersOnlineResponse").append(')')
   }

   override fun fromJson(reader: JsonReader): PlayersOnlineResponse {
      var players: Int? = null
      // Bit 0 stays set until the players key is read, even when its value is null.
      var mask = -1
      reader.beginObject()
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            0 -> {
               // players
               players = playersAdapter.fromJson(reader)
               mask = mask and 0x01.inv()
            }
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               // Skips both the unknown name and its value, so the reader stays aligned on the
               // next key.
               reader.skipValue()
            }
         }
      }
      reader.endObject()
      // 0xFFFFFFFE is -1 with bit 0 cleared, so players was present. An empty object {} keeps the
      // mask at -1 and takes the reflective path.
      return if (mask == 0xFFFFFFFE.toInt()) {
         // All parameters with defaults are set, invoke the constructor directly
         PlayersOnlineResponse(players)
      } else {
         // Reflectively invoke the synthetic defaults constructor
         val localConstructor: Constructor<PlayersOnlineResponse> = this.constructorRef ?:
            PlayersOnlineResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
            this.constructorRef = it
         }
         // The mask makes the constructor apply the null default for the absent field; the null
         // fills the marker parameter.
         localConstructor.newInstance(players, mask, null)
      }
   }

   override fun toJson(writer: JsonWriter, value_: PlayersOnlineResponse?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("players")
      playersAdapter.toJson(writer, value_.players)
      writer.endObject()
   }
}
