/*
 * Defines the client message envelope and its protobuf wire form using the Wire runtime: an
 * optional client id and timestamp plus at most one of four payloads, carried on field numbers
 * 1001 to 1004. Nested Hello, Ready and Game types are defined alongside it, and each of these
 * four types has a companion ADAPTER. Each adapter computes the encoded size, writes the message
 * forward or in reverse, decodes it tag by tag, and redacts it by dropping unknown fields.
 * GameClient's adapter hands every nested payload to that payload type's own adapter. Instances
 * are immutable and built through constructors only, because builders throw.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.`internal`.countNonNull
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * clientId and timestamp are nullable, so they are written only when present. Unlike proto3
 * scalars, an empty string or zero that is set still goes on the wire. Bytes whose tags this code
 * does not know are kept in unknownFields, so they survive a decode and re-encode round trip.
 */
class GameClient(
  @JvmField
  val clientId: String? = null,
  @JvmField
  val timestamp: Long? = null,
  @JvmField
  val hello: Hello? = null,
  @JvmField
  val ping: Ping? = null,
  @JvmField
  val game: Game? = null,
  @JvmField
  val ready: Ready? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<GameClient, Nothing>(ADAPTER, unknownFields) {
  init {
    // hello, ping, game and ready behave as a oneof. Constructing a GameClient with two of them
    // set throws IllegalArgumentException. This includes the decoder, if the input carries two of
    // tags 1001 to 1004.
    require(countNonNull(hello, ping, game, ready) <= 1) {
      "At most one of hello, ping, game, ready may be non-null"
    }
  }

  /**
   * Returns Nothing and always throws, so callers must build new values with the constructor
   * instead of copying through a builder.
   */
  override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

  /**
   * Equality includes unknownFields. Two messages with identical known fields but different
   * preserved unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GameClient) return false
      if (unknownFields != other.unknownFields) return false
      if (clientId != other.clientId) return false
      if (timestamp != other.timestamp) return false
      if (hello != other.hello) return false
      if (ping != other.ping) return false
      if (game != other.game) return false
      if (ready != other.ready) return false
      return true
  }

  override fun hashCode(): Int {
      // super.hashCode is a cache in Message where 0 means not yet computed. A message whose real
      // hash is 0 is recomputed on every call, which gives the same value each time.
      var result = super.hashCode
      if (result == 0) {
          result = unknownFields.hashCode()
          // Absent fields contribute 0. Each step multiplies by 37 before adding, so the order of
          // these lines determines the hash.
          result = result * 37 + (clientId?.hashCode() ?: 0)
          result = result * 37 + (timestamp?.hashCode() ?: 0)
          result = result * 37 + (hello?.hashCode() ?: 0)
          result = result * 37 + (ping?.hashCode() ?: 0)
          result = result * 37 + (game?.hashCode() ?: 0)
          result = result * 37 + (ready?.hashCode() ?: 0)
          super.hashCode = result
      }
      return result
  }

  override fun toString(): String {
      val result = mutableListOf<String>()
      // Only non-null fields are listed, and the client id appears under the label "id". Strings
      // pass through sanitize so that separators inside them do not break the rendered form.
      if (clientId != null) result += """id=${sanitize(clientId)}"""
      if (timestamp != null) result += """timestamp=$timestamp"""
      if (hello != null) result += """hello=$hello"""
      if (ping != null) result += """ping=$ping"""
      if (game != null) result += """game=$game"""
      if (ready != null) result += """ready=$ready"""
      return result.joinToString(prefix = "GameClient{", separator = ", ", postfix = "}")
  }

  /**
   * All four strings use proto3 defaults. An empty string is never written, and an absent field
   * decodes to "", so an empty value cannot be told apart from a missing one.
   */
  class Hello(
    @JvmField
    val authToken: String = "",
    @JvmField
    val deviceToken: String = "",
    @JvmField
    val xClient: String = "",
    @JvmField
    val gameId: String = "",
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Hello, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Hello) return false
        if (unknownFields != other.unknownFields) return false
        if (authToken != other.authToken) return false
        if (deviceToken != other.deviceToken) return false
        if (xClient != other.xClient) return false
        if (gameId != other.gameId) return false
        return true
    }

    /**
     * Fields here are non-null, so each one is hashed directly without a null fallback. The result
     * is cached the same way as in GameClient.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + authToken.hashCode()
            result = result * 37 + deviceToken.hashCode()
            result = result * 37 + xClient.hashCode()
            result = result * 37 + gameId.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike GameClient.toString, every field is always printed, including empty strings, and each
     * value is passed through sanitize.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """auth_token=${sanitize(authToken)}"""
        result += """device_token=${sanitize(deviceToken)}"""
        result += """x_client=${sanitize(xClient)}"""
        result += """game_id=${sanitize(gameId)}"""
        return result.joinToString(prefix = "Hello{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Hello> = object : ProtoAdapter<Hello>(
        FieldEncoding.LENGTH_DELIMITED, 
        Hello::class, 
        null,
        Syntax.PROTO_3,
        null
      ) {
        // Example: authToken "abc" costs 1 key byte (tag 1, length-delimited), 1 length byte and 3
        // data bytes, which is 5 bytes. With the other strings empty and no unknown fields, the
        // total is 5.
        override fun encodedSize(`value`: Hello): Int {
          var size = value.unknownFields.size
          if (value.authToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.authToken)
          if (value.deviceToken != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.deviceToken)
          if (value.xClient != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.xClient)
          if (value.gameId != "") size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.gameId)
          return size
        }

        // Fields are written in ascending tag order, and the preserved unknown bytes come last.
        override fun encode(writer: ProtoWriter, `value`: Hello) {
          if (value.authToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authToken)
          if (value.deviceToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceToken)
          if (value.xClient != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xClient)
          if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gameId)
          writer.writeBytes(value.unknownFields)
        }

        // ReverseProtoWriter builds output from the end backwards. Writing unknown fields first
        // and then tags 4 down to 1 yields the same byte order as the forward encode.
        override fun encode(writer: ReverseProtoWriter, `value`: Hello) {
          writer.writeBytes(value.unknownFields)
          if (value.gameId != "") ProtoAdapter.STRING.encodeWithTag(writer, 4, value.gameId)
          if (value.xClient != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xClient)
          if (value.deviceToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.deviceToken)
          if (value.authToken != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.authToken)
        }

        override fun decode(reader: ProtoReader): Hello {
          var authToken: String = ""
          var deviceToken: String = ""
          var xClient: String = ""
          var gameId: String = ""
          // forEachTag reads until the end of this message and returns the bytes gathered by
          // readUnknownField. If a tag repeats, the last value read wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> authToken = ProtoAdapter.STRING.decode(reader)
              2 -> deviceToken = ProtoAdapter.STRING.decode(reader)
              3 -> xClient = ProtoAdapter.STRING.decode(reader)
              4 -> gameId = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Hello(
            authToken = authToken,
            deviceToken = deviceToken,
            xClient = xClient,
            gameId = gameId,
            unknownFields = unknownFields
          )
        }

        // Only unknownFields is cleared; the four string fields are copied across unchanged.
        override fun redact(`value`: Hello): Hello = Hello(
          authToken = value.authToken,
          deviceToken = value.deviceToken,
          xClient = value.xClient,
          gameId = value.gameId,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Has no declared fields. Its whole content is whatever unknown bytes it carried, and an empty
   * Ready encodes to zero bytes.
   */
  class Ready(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Ready, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ready) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    /**
     * The hash is not cached here. It agrees with equals, which compares only unknownFields, so
     * every empty Ready shares one hash.
     */
    override fun hashCode(): Int {
        return unknownFields.hashCode()
    }

    /**
     * The list is never filled, so the result is always "Ready{}".
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "Ready{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Ready> = object : ProtoAdapter<Ready>(
        FieldEncoding.LENGTH_DELIMITED, 
        Ready::class, 
        null,
        Syntax.PROTO_3,
        null
      ) {
        // Equals the count of preserved unknown bytes, which is 0 for a freshly constructed Ready.
        override fun encodedSize(`value`: Ready): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Ready) {
          writer.writeBytes(value.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, `value`: Ready) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Ready {
          // Every tag is treated as unknown and kept, so no input content is lost across a round
          // trip.
          val unknownFields = reader.forEachTag(reader::readUnknownField)
          return Ready(
            unknownFields = unknownFields
          )
        }

        // Produces an empty Ready regardless of input.
        override fun redact(`value`: Ready): Ready = Ready(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * The three nested messages form a second oneof within the payload. Each one is nullable and is
   * written only when it is set.
   */
  class Game(
    @JvmField
    val answer: Answer? = null,
    @JvmField
    val taunt: Greeting? = null,
    @JvmField
    val nitro: Nitro? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Game, Nothing>(ADAPTER, unknownFields) {
    init {
      // Rejects more than one non-null payload. The decoder reaches this check too when the input
      // carries more than one of tags 1 to 3.
      require(countNonNull(answer, taunt, nitro) <= 1) {
        "At most one of answer, podnasrat, nitro may be non-null"
      }
    }

    override fun newBuilder(): Nothing = throw AssertionError("Builders are not supported")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Game) return false
        if (unknownFields != other.unknownFields) return false
        if (answer != other.answer) return false
        if (taunt != other.taunt) return false
        if (nitro != other.nitro) return false
        return true
    }

    /**
     * Absent payloads contribute 0. The value is stored in super.hashCode after the first
     * computation.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (answer?.hashCode() ?: 0)
            result = result * 37 + (taunt?.hashCode() ?: 0)
            result = result * 37 + (nitro?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (answer != null) result += """answer=$answer"""
        // The taunt field is printed under a different label from its property name, so searches
        // of logs must use that label.
        if (taunt != null) result += """podnasrat=$taunt"""
        if (nitro != null) result += """nitro=$nitro"""
        return result.joinToString(prefix = "Game{", separator = ", ", postfix = "}")
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Game> = object : ProtoAdapter<Game>(
        FieldEncoding.LENGTH_DELIMITED, 
        Game::class, 
        null,
        Syntax.PROTO_3,
        null
      ) {
        // encodedSizeWithTag returns 0 for a null value, so unset payloads add nothing and no null
        // checks are needed.
        override fun encodedSize(`value`: Game): Int {
          var size = value.unknownFields.size
          size += Answer.ADAPTER.encodedSizeWithTag(1, value.answer)
          size += Greeting.ADAPTER.encodedSizeWithTag(2, value.taunt)
          size += Nitro.ADAPTER.encodedSizeWithTag(3, value.nitro)
          return size
        }

        // encodeWithTag skips null values, so at most one of these three calls writes anything for
        // a valid Game.
        override fun encode(writer: ProtoWriter, `value`: Game) {
          Answer.ADAPTER.encodeWithTag(writer, 1, value.answer)
          Greeting.ADAPTER.encodeWithTag(writer, 2, value.taunt)
          Nitro.ADAPTER.encodeWithTag(writer, 3, value.nitro)
          writer.writeBytes(value.unknownFields)
        }

        // Mirrors the forward encode in reverse order for the back-to-front writer, as in Hello.
        override fun encode(writer: ReverseProtoWriter, `value`: Game) {
          writer.writeBytes(value.unknownFields)
          Nitro.ADAPTER.encodeWithTag(writer, 3, value.nitro)
          Greeting.ADAPTER.encodeWithTag(writer, 2, value.taunt)
          Answer.ADAPTER.encodeWithTag(writer, 1, value.answer)
        }

        override fun decode(reader: ProtoReader): Game {
          var answer: Answer? = null
          var taunt: Greeting? = null
          var nitro: Nitro? = null
          // A repeated payload tag replaces any earlier one rather than merging with it. Two
          // different payload tags make the constructor below throw.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> answer = Answer.ADAPTER.decode(reader)
              2 -> taunt = Greeting.ADAPTER.decode(reader)
              3 -> nitro = Nitro.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Game(
            answer = answer,
            taunt = taunt,
            nitro = nitro,
            unknownFields = unknownFields
          )
        }

        // Keeps answer, taunt and nitro as they are and clears only this level's unknown fields.
        override fun redact(`value`: Game): Game = Game(
          answer = value.answer,
          taunt = value.taunt,
          nitro = value.nitro,
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<GameClient> = object : ProtoAdapter<GameClient>(
      FieldEncoding.LENGTH_DELIMITED, 
      GameClient::class, 
      null,
      Syntax.PROTO_3,
      null
    ) {
      override fun encodedSize(`value`: GameClient): Int {
        var size = value.unknownFields.size
        // Tags 1 and 2 take one key byte each. A negative timestamp costs 10 varint bytes, because
        // INT64 uses plain varint encoding.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.clientId)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
        // Tags from 1001 upward need a two-byte key. For example, (1001 << 3) | 2 = 8010, which is
        // below 16384 and so fits in two varint bytes. Each present payload therefore adds 2 key
        // bytes, plus its length prefix, plus its body.
        size += Hello.ADAPTER.encodedSizeWithTag(1001, value.hello)
        size += Ping.ADAPTER.encodedSizeWithTag(1002, value.ping)
        size += Game.ADAPTER.encodedSizeWithTag(1003, value.game)
        size += Ready.ADAPTER.encodedSizeWithTag(1004, value.ready)
        return size
      }

      // Writes in ascending tag order, and null fields are skipped by encodeWithTag. This order
      // must stay in step with the reverse encode below.
      override fun encode(writer: ProtoWriter, `value`: GameClient) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientId)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
        Ping.ADAPTER.encodeWithTag(writer, 1002, value.ping)
        Game.ADAPTER.encodeWithTag(writer, 1003, value.game)
        Ready.ADAPTER.encodeWithTag(writer, 1004, value.ready)
        writer.writeBytes(value.unknownFields)
      }

      // Exact reverse of the forward encode. If a field is added in one of the two encode methods,
      // it must be added to the other in the opposite position.
      override fun encode(writer: ReverseProtoWriter, `value`: GameClient) {
        writer.writeBytes(value.unknownFields)
        Ready.ADAPTER.encodeWithTag(writer, 1004, value.ready)
        Game.ADAPTER.encodeWithTag(writer, 1003, value.game)
        Ping.ADAPTER.encodeWithTag(writer, 1002, value.ping)
        Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.clientId)
      }

      override fun decode(reader: ProtoReader): GameClient {
        var clientId: String? = null
        var timestamp: Long? = null
        var hello: Hello? = null
        var ping: Ping? = null
        var game: Game? = null
        var ready: Ready? = null
        // Tags 1001 to 1004 are each decoded by the nested type's own adapter. Unrecognized tags,
        // including any beyond 1004, are kept as unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clientId = ProtoAdapter.STRING.decode(reader)
            2 -> timestamp = ProtoAdapter.INT64.decode(reader)
            1001 -> hello = Hello.ADAPTER.decode(reader)
            1002 -> ping = Ping.ADAPTER.decode(reader)
            1003 -> game = Game.ADAPTER.decode(reader)
            1004 -> ready = Ready.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Passes arguments positionally, so this call depends on the constructor's parameter
        // order. It also runs the oneof check on decoded data.
        return GameClient(clientId, timestamp, hello, ping, game, ready, unknownFields)
      }

      // Redaction recurses into whichever payload is set through that payload's adapter. clientId
      // and timestamp are copied unchanged, and this level's unknown fields are dropped.
      override fun redact(`value`: GameClient): GameClient = GameClient(
        clientId = value.clientId,
        timestamp = value.timestamp,
        hello = value.hello?.let(Hello.ADAPTER::redact),
        ping = value.ping?.let(Ping.ADAPTER::redact),
        game = value.game?.let(Game.ADAPTER::redact),
        ready = value.ready?.let(Ready.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
