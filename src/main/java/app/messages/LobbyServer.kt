/*
 * Defines a server-to-client lobby envelope message and its nested payload messages, with Wire
 * ProtoAdapters that turn them into protobuf bytes and back. A LobbyServer carries an optional
 * requestId and timestamp plus at most one payload: hello, error, authorized, pong, disconnect,
 * joined, playerJoined or matched. Its constructor checks that rule. Each message class declared
 * here holds its fields plus unknownFields, and its companion ADAPTER provides decode, forward and
 * reverse encode, and encodedSize. The envelope adapter hands each payload to that payload's own
 * ADAPTER under tags 1001 to 1008. Builders are not supported, so instances are made only through
 * constructors. Tags a reader does not know are kept in unknownFields and written back after the
 * known fields, so they survive a decode and re-encode.
 */
package app.messages

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Envelope for every lobby message the server sends. requestId and timestamp are nullable, so
 * "absent" and "present with a zero or empty value" stay distinct. The eight payload fields act as
 * one choice, enforced in init.
 */
class LobbyServer(
    val requestId: String? = null,

    val timestamp: Long? = null,

    val hello: Hello? = null,

    val error: Error? = null,

    val authorized: Authorized? = null,

    val pong: Pong? = null,

    val disconnect: Disconnect? = null,

    val joined: Joined? = null,

    val playerJoined: PlayerJoined? = null,

    val matched: Matched? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<LobbyServer, Nothing>(ADAPTER, unknownFields) {
    /**
     * Every message here is built through its constructor, and asking for a builder throws
     * AssertionError. Code that needs a changed copy must call the constructor again with the
     * fields it keeps.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    init {
        // countNonNull counts the payload arguments that are not null. For example, hello and
        // error both set gives 2, which fails and throws IllegalArgumentException; all eight null
        // gives 0, which passes. requestId and timestamp are outside this count. Because decode
        // passes every payload it read to this constructor, bytes that carry two payload tags fail
        // here as well.
        require(countNonNull(hello, error, authorized, pong, disconnect, joined, playerJoined, matched) <= 1) {
            "At most one of hello, error, authorized, pong, disconnect, joined, player_joined, matched may be non-null"
        }
    }

    /**
     * unknownFields takes part in the comparison. Two envelopes with equal known fields but
     * different preserved unknown bytes are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LobbyServer) return false
        if (unknownFields != other.unknownFields) return false
        if (requestId != other.requestId) return false
        if (timestamp != other.timestamp) return false
        if (hello != other.hello) return false
        if (error != other.error) return false
        if (authorized != other.authorized) return false
        if (pong != other.pong) return false
        if (disconnect != other.disconnect) return false
        if (joined != other.joined) return false
        if (playerJoined != other.playerJoined) return false
        if (matched != other.matched) return false
        return true
    }

    /**
     * The hash is cached in the base class's hashCode slot, where 0 means "not yet computed". Each
     * field folds in as result * 37 + fieldHash, with 0 standing in for a null field. If a
     * computed hash happens to be 0, it is recomputed on every call. The fields must stay
     * immutable for the cache to stay correct.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (requestId?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (hello?.hashCode() ?: 0)
            result = result * 37 + (error?.hashCode() ?: 0)
            result = result * 37 + (authorized?.hashCode() ?: 0)
            result = result * 37 + (pong?.hashCode() ?: 0)
            result = result * 37 + (disconnect?.hashCode() ?: 0)
            result = result * 37 + (joined?.hashCode() ?: 0)
            result = result * 37 + (playerJoined?.hashCode() ?: 0)
            result = result * 37 + (matched?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, in declaration order. Strings pass through sanitize before
     * they are joined.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        requestId?.let { result.add("id=" + sanitize(it)) }
        timestamp?.let { result.add("timestamp=$it") }
        hello?.let { result.add("hello=$it") }
        error?.let { result.add("error=$it") }
        authorized?.let { result.add("authorized=$it") }
        pong?.let { result.add("pong=$it") }
        disconnect?.let { result.add("disconnect=$it") }
        joined?.let { result.add("joined=$it") }
        playerJoined?.let { result.add("player_joined=$it") }
        matched?.let { result.add("matched=$it") }
        return result.joinToString(prefix = "LobbyServer{", separator = ", ", postfix = "}")
    }

    /**
     * Payload with no fields of its own. Its only state is the unknown bytes carried with it, so
     * two Hello values differ only when those bytes differ.
     */
    class Hello(unknownFields: ByteString = ByteString.EMPTY) : Message<Hello, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Hello) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        /**
         * Unlike the multi-field messages, this hash is not cached. It is just the unknown bytes'
         * hash, which stays consistent with equals.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "Hello{}"

        /**
         * Adapter for the empty Hello payload. redact returns the value unchanged because there is
         * nothing to hide. The two encode methods both write only the preserved unknown bytes, so
         * forward and reverse writers produce the same output.
         */
        class HelloAdapter(type: KClass<*>) : ProtoAdapter<Hello>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: Hello): Hello = value
            override fun decode(reader: ProtoReader): Hello {
                // reader.beginMessage() is called before the first tag, and its result goes to reader.e only
                // after g() returns -1. Hello declares no tags, so every tag it meets goes to
                // reader.j.
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                // endMessageAndGetUnknownFields closes the nested message that beginMessage
                // opened, using the token it returned. It also hands back the bytes gathered by
                // readUnknownField.
                return Hello(reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun encode(writer: ProtoWriter, value: Hello) {
                value as Hello
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Hello) {
                value as Hello
                writer.writeBytes(value.unknownFields)
            }

            /**
             * The size equals the unknown byte count, matching what either encode writes. For
             * example, 5 preserved bytes give a size of 5 and an empty Hello gives 0.
             */
            override fun encodedSize(value: Hello): Int = (value as Hello).unknownFields.size
        }

        companion object {
            @JvmField
            val ADAPTER: HelloAdapter = HelloAdapter(Hello::class)
        }
    }

    /**
     * Error payload carrying one enum code. The default ERROR_CODE_UNKNOWN is the value assumed
     * when tag 1 is absent from the bytes.
     */
    class Error(
        val code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Error, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Error) return false
            if (unknownFields != other.unknownFields) return false
            if (code != other.code) return false
            return true
        }

        /**
         * Cached hash in the same scheme as the envelope: unknownFields' hash * 37 plus the enum's
         * hash.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + code.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * code is printed even when it is ERROR_CODE_UNKNOWN. This differs from the encoders,
         * which skip that default.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            result.add("code=$code")
            return result.joinToString(prefix = "Error{", separator = ", ", postfix = "}")
        }

        /**
         * Reads and writes Error with code on tag 1. Encoding, reverse encoding and size all use
         * the same test against ERROR_CODE_UNKNOWN, so the length prefix written for this message
         * matches its body.
         */
        class ErrorAdapter(type: KClass<*>) : ProtoAdapter<Error>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: Error): Error = value
            override fun decode(reader: ProtoReader): Error {
                // Starting at the default means a message without tag 1 decodes to
                // ERROR_CODE_UNKNOWN, the same value the encoder omitted.
                var code: ErrorCode = ErrorCode.ERROR_CODE_UNKNOWN
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // When ErrorCode.ADAPTER.b throws ProtoAdapter.EnumConstantNotFoundException, code keeps its default
                        // ERROR_CODE_UNKNOWN. The exception's c value is passed to reader.a with
                        // this tag and 1, and the loop goes on reading the remaining tags.
                        1 -> try {
                            code = ErrorCode.ADAPTER.decode(reader) as ErrorCode
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // The raw number is kept as a tag-1 varint in unknownFields while code
                            // stays at the default. For example, a received 12 decodes to
                            // ERROR_CODE_UNKNOWN with 12 preserved. Encoding then skips the tag-1
                            // line and writes 12 back through writeBytes, so the value is sent on
                            // exactly once.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Error(code, reader.endMessageAndGetUnknownFields(unknownFields))
            }

            /**
             * Known field first, then unknown bytes, in ascending tag order. The default code is
             * not written at all, because proto3 treats a missing field as its default.
             */
            override fun encode(writer: ProtoWriter, value: Error) {
                value as Error
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * ReverseProtoWriter fills its buffer from the end. Calling the steps in the opposite
             * order to the forward encoder therefore yields the same byte sequence: code first,
             * then unknown bytes.
             */
            override fun encode(writer: ReverseProtoWriter, value: Error) {
                value as Error
                writer.writeBytes(value.unknownFields)
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) ErrorCode.ADAPTER.encodeWithTag(writer, 1, value.code)
            }

            /**
             * This must add exactly what encode writes. Adding the code's size without also
             * writing it, or the reverse, would corrupt the length prefix of the enclosing
             * message.
             */
            override fun encodedSize(value: Error): Int {
                value as Error
                var size = value.unknownFields.size
                if (value.code != ErrorCode.ERROR_CODE_UNKNOWN) size += ErrorCode.ADAPTER.encodedSizeWithTag(1, value.code)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: ErrorAdapter = ErrorAdapter(Error::class)
        }

        /**
         * Each constant's value is its number on the wire. fromValue below must list every
         * constant, or a valid number would be treated as unknown.
         */
        enum class ErrorCode(
            override val value: Int
        ) : WireEnum {
            ERROR_CODE_UNKNOWN(0),

            ERROR_CODE_OLD_CLIENT_VERSION(1),

            ERROR_CODE_BAD_REQUEST(2),

            ERROR_CODE_NOT_AUTHORIZED(3),

            ERROR_CODE_CANT_AUTHORIZE(4),

            ERROR_CODE_CANT_JOIN(5),

            ERROR_CODE_CANT_LEAVE(6),

            ERROR_CODE_TIMEOUT(7),

            ERROR_CODE_PVP_OFFLINE(8),

            ERROR_CODE_CANT_HOLD(9);

            /**
             * ERROR_CODE_UNKNOWN is passed as the identity value, the enum's default for proto3.
             */
            class ErrorCodeAdapter(type: KClass<ErrorCode>, identity: ErrorCode) : EnumAdapter<ErrorCode>(type, Syntax.PROTO_3, identity) {
                /**
                 * Maps a wire number to its constant: 0 through 9 each have one. Any other number
                 * gives null, which the enum adapter's decode reports as
                 * EnumConstantNotFoundException; Error's decoder catches that.
                 */
                override fun fromValue(value: Int): ErrorCode? = when (value) {
                    0 -> ErrorCode.ERROR_CODE_UNKNOWN
                    1 -> ErrorCode.ERROR_CODE_OLD_CLIENT_VERSION
                    2 -> ErrorCode.ERROR_CODE_BAD_REQUEST
                    3 -> ErrorCode.ERROR_CODE_NOT_AUTHORIZED
                    4 -> ErrorCode.ERROR_CODE_CANT_AUTHORIZE
                    5 -> ErrorCode.ERROR_CODE_CANT_JOIN
                    6 -> ErrorCode.ERROR_CODE_CANT_LEAVE
                    7 -> ErrorCode.ERROR_CODE_TIMEOUT
                    8 -> ErrorCode.ERROR_CODE_PVP_OFFLINE
                    9 -> ErrorCode.ERROR_CODE_CANT_HOLD
                    else -> null
                }
            }

            companion object {
                @JvmField
                val ADAPTER: ErrorCodeAdapter = ErrorCodeAdapter(ErrorCode::class, ERROR_CODE_UNKNOWN)
            }
        }
    }

    /**
     * Payload with no fields of its own, handled exactly like Hello. Its identity lies only in the
     * message type and any unknown bytes.
     */
    class Authorized(unknownFields: ByteString = ByteString.EMPTY) : Message<Authorized, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Authorized) return false
            if (unknownFields != other.unknownFields) return false
            return true
        }

        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "Authorized{}"

        class AuthorizedAdapter(type: KClass<*>) : ProtoAdapter<Authorized>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: Authorized): Authorized = value
            /**
             * There are no known tags, so each field met is stored through readUnknownField until
             * nextTag returns -1.
             */
            override fun decode(reader: ProtoReader): Authorized {
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Authorized(reader.endMessageAndGetUnknownFields(unknownFields))
            }

            override fun encode(writer: ProtoWriter, value: Authorized) {
                value as Authorized
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Authorized) {
                value as Authorized
                writer.writeBytes(value.unknownFields)
            }

            /**
             * Equal to the preserved byte count, the only thing either encode writes.
             */
            override fun encodedSize(value: Authorized): Int = (value as Authorized).unknownFields.size
        }

        companion object {
            @JvmField
            val ADAPTER: AuthorizedAdapter = AuthorizedAdapter(Authorized::class)
        }
    }

    /**
     * Payload listing players together with a time value and my_id. time and my_id default to 0
     * and "", which the adapter treats as "not sent".
     */
    class Joined(
        players: List<Player2> = emptyList(),

        val time: Long = 0,

        val my_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Joined, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        /**
         * Built through immutableCopyOf rather than stored exactly as passed. The name "players"
         * is the label the helper is given for this field.
         */
        val players: List<Player2> = immutableCopyOf("players", players)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Joined) return false
            if (unknownFields != other.unknownFields) return false
            if (players != other.players) return false
            if (time != other.time) return false
            if (my_id != other.my_id) return false
            return true
        }

        /**
         * Cached hash. The list's hash depends on each Player2's hash in order, so the same
         * players in a different order hash differently.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + players.hashCode()
                result = result * 37 + time.hashCode()
                result = result * 37 + my_id.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * An empty players list is left out of the text. time and my_id are always shown, even at
         * their defaults.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            players.takeIf { it.isNotEmpty() }?.let { result.add("players=$it") }
            result.add("time=$time")
            result.add("my_id=" + sanitize(my_id))
            return result.joinToString(prefix = "Joined{", separator = ", ", postfix = "}")
        }

        class JoinedAdapter(type: KClass<*>) : ProtoAdapter<Joined>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: Joined): Joined = value
            /**
             * Reads tags until nextTag returns -1. Each tag 1 appends one player, so the list
             * keeps the order received. For tags 2 and 3, a repeated tag overwrites the earlier
             * value.
             */
            override fun decode(reader: ProtoReader): Joined {
                val players = ArrayList<Player2>()
                var time: Long = 0
                var my_id: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // Each occurrence of tag 1 is one Player2 sub-message, decoded by that
                        // type's ADAPTER. Nothing is added for an empty list because the sender
                        // writes no tag 1 at all.
                        1 -> players.add(Player2.ADAPTER.decode(reader) as Player2)
                        // INT64 decodes to a Number, and toLong turns it into the Long this field
                        // stores.
                        2 -> time = (ProtoAdapter.INT64.decode(reader) as Number).toLong()
                        3 -> my_id = ProtoAdapter.STRING.decode(reader) as String
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Joined(players, time, my_id, reader.endMessageAndGetUnknownFields(unknownFields))
            }

            /**
             * asRepeated writes one tag-1 entry per player and nothing for an empty list. time and
             * my_id are skipped at 0 and "", and decode restores those same defaults when they are
             * absent.
             */
            override fun encode(writer: ProtoWriter, value: Joined) {
                value as Joined
                Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                if (value.my_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.my_id)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * Same fields as the forward encoder, called in reverse tag order with the unknown
             * bytes first. Because the writer fills from the end, the output matches the forward
             * encoding byte for byte.
             */
            override fun encode(writer: ReverseProtoWriter, value: Joined) {
                value as Joined
                writer.writeBytes(value.unknownFields)
                if (value.my_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.my_id)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
            }

            /**
             * Mirrors both encoders' conditions. For example, empty players, time 0 and my_id ""
             * give a size equal to the unknown byte count alone.
             */
            override fun encodedSize(value: Joined): Int {
                value as Joined
                var size = value.unknownFields.size
                size += Player2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.players)
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
                if (value.my_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.my_id)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: JoinedAdapter = JoinedAdapter(Joined::class)
        }
    }

    /**
     * Same shape and wire layout as Joined: players on tag 1, time on 2, my_id on 3. It is kept as
     * a separate type so the envelope can carry it under its own tag.
     */
    class PlayerJoined(
        players: List<Player2> = emptyList(),

        val time: Long = 0,

        val my_id: String = "",
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PlayerJoined, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        /**
         * Built through immutableCopyOf like Joined.players, under the same label "players".
         */
        val players: List<Player2> = immutableCopyOf("players", players)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is PlayerJoined) return false
            if (unknownFields != other.unknownFields) return false
            if (players != other.players) return false
            if (time != other.time) return false
            if (my_id != other.my_id) return false
            return true
        }

        /**
         * Cached hash with the same field order as equals: unknownFields, players, time, my_id.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + players.hashCode()
                result = result * 37 + time.hashCode()
                result = result * 37 + my_id.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = ArrayList<String>()
            players.takeIf { it.isNotEmpty() }?.let { result.add("players=$it") }
            result.add("time=$time")
            result.add("my_id=" + sanitize(my_id))
            return result.joinToString(prefix = "PlayerJoined{", separator = ", ", postfix = "}")
        }

        class PlayerJoinedAdapter(type: KClass<*>) : ProtoAdapter<PlayerJoined>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: PlayerJoined): PlayerJoined = value
            /**
             * Decoding follows Joined's: tag 1 appends players in order, tags 2 and 3 overwrite,
             * and every other tag is kept as unknown.
             */
            override fun decode(reader: ProtoReader): PlayerJoined {
                val players = ArrayList<Player2>()
                var time: Long = 0
                var my_id: String = ""
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> players.add(Player2.ADAPTER.decode(reader) as Player2)
                        2 -> time = (ProtoAdapter.INT64.decode(reader) as Number).toLong()
                        3 -> my_id = ProtoAdapter.STRING.decode(reader) as String
                        else -> reader.readUnknownField(tag)
                    }
                }
                return PlayerJoined(players, time, my_id, reader.endMessageAndGetUnknownFields(unknownFields))
            }

            /**
             * Forward order is players, time, my_id, then unknown bytes. The default time 0 and
             * empty my_id are not written.
             */
            override fun encode(writer: ProtoWriter, value: PlayerJoined) {
                value as PlayerJoined
                Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                if (value.my_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.my_id)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * Reverse of the forward steps, so ReverseProtoWriter ends with the same bytes.
             */
            override fun encode(writer: ReverseProtoWriter, value: PlayerJoined) {
                value as PlayerJoined
                writer.writeBytes(value.unknownFields)
                if (value.my_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.my_id)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.time)
                Player2.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.players)
            }

            /**
             * Sums the same pieces the encoders write, under the same default checks.
             */
            override fun encodedSize(value: PlayerJoined): Int {
                value as PlayerJoined
                var size = value.unknownFields.size
                size += Player2.ADAPTER.asRepeated().encodedSizeWithTag(1, value.players)
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.time)
                if (value.my_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.my_id)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: PlayerJoinedAdapter = PlayerJoinedAdapter(PlayerJoined::class)
        }
    }

    /**
     * Payload pointing to a game: an optional Url sub-message, game_id and time. url is nullable,
     * so a missing address can be told apart from one whose fields are all defaults.
     */
    class Matched(
        val url: Url? = null,

        val game_id: String = "",

        val time: Long = 0,
        unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Matched, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()
        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Matched) return false
            if (unknownFields != other.unknownFields) return false
            if (url != other.url) return false
            if (game_id != other.game_id) return false
            if (time != other.time) return false
            return true
        }

        /**
         * Cached hash. A null url adds 0 before the next multiply by 37.
         */
        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + (url?.hashCode() ?: 0)
                result = result * 37 + game_id.hashCode()
                result = result * 37 + time.hashCode()
                super.hashCode = result
            }
            return result
        }

        /**
         * url is shown only when set. game_id and time are printed even at their defaults.
         */
        override fun toString(): String {
            val result = ArrayList<String>()
            url?.let { result.add("url=$it") }
            result.add("game_id=" + sanitize(game_id))
            result.add("time=$time")
            return result.joinToString(prefix = "Matched{", separator = ", ", postfix = "}")
        }

        class MatchedAdapter(type: KClass<*>) : ProtoAdapter<Matched>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun redact(value: Matched): Matched = value
            /**
             * Tag 1 is the nested Url, tag 2 game_id and tag 3 time. Other tags go into unknown
             * bytes.
             */
            override fun decode(reader: ProtoReader): Matched {
                var url: Url? = null
                var game_id: String = ""
                var time: Long = 0
                val unknownFields = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // A second tag 1 replaces the first Url rather than merging with it.
                        1 -> url = Url.ADAPTER.decode(reader) as Url?
                        2 -> game_id = ProtoAdapter.STRING.decode(reader) as String
                        3 -> time = (ProtoAdapter.INT64.decode(reader) as Number).toLong()
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Matched(url, game_id, time, reader.endMessageAndGetUnknownFields(unknownFields))
            }

            /**
             * url is written only when non-null. game_id and time are skipped at their defaults ""
             * and 0, which decode also starts from.
             */
            override fun encode(writer: ProtoWriter, value: Matched) {
                value as Matched
                value.url?.let { Url.ADAPTER.encodeWithTag(writer, 1, it) }
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * The forward steps called backwards, from time down to url, after the unknown bytes.
             */
            override fun encode(writer: ReverseProtoWriter, value: Matched) {
                value as Matched
                writer.writeBytes(value.unknownFields)
                if (value.time != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time)
                if (value.game_id != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.game_id)
                value.url?.let { Url.ADAPTER.encodeWithTag(writer, 1, it) }
            }

            /**
             * url's size includes its own tag and length prefix through encodedSizeWithTag,
             * matching encodeWithTag in both encoders.
             */
            override fun encodedSize(value: Matched): Int {
                value as Matched
                var size = value.unknownFields.size
                value.url?.let { size += Url.ADAPTER.encodedSizeWithTag(1, it) }
                if (value.game_id != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.game_id)
                if (value.time != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time)
                return size
            }
        }

        companion object {
            @JvmField
            val ADAPTER: MatchedAdapter = MatchedAdapter(Matched::class)
        }

        /**
         * Address sub-message of Matched. host and port use proto3 defaults ("" and 0). path and
         * url are nullable, so an empty string sent on the wire decodes as "" rather than null.
         */
        class Url(
            val host: String = "",

            val port: Int = 0,

            val path: String? = null,

            val url: String? = null,
            unknownFields: ByteString = ByteString.EMPTY
        ) : Message<Url, Nothing>(ADAPTER, unknownFields) {
            override fun newBuilder(): Nothing = throw AssertionError()
            override fun equals(other: Any?): Boolean {
                if (other === this) return true
                if (other !is Url) return false
                if (unknownFields != other.unknownFields) return false
                if (host != other.host) return false
                if (port != other.port) return false
                if (path != other.path) return false
                if (url != other.url) return false
                return true
            }

            /**
             * port is added directly as an Int rather than through a hash call. For example, with
             * result r before it, port 8080 contributes r * 37 + 8080.
             */
            override fun hashCode(): Int {
                var result = super.hashCode
                if (result == 0) {
                    result = unknownFields.hashCode()
                    result = result * 37 + host.hashCode()
                    result = result * 37 + port
                    result = result * 37 + (path?.hashCode() ?: 0)
                    result = result * 37 + (url?.hashCode() ?: 0)
                    super.hashCode = result
                }
                return result
            }

            /**
             * host and port are printed even at their defaults. path and url appear only when
             * non-null. Every string passes through sanitize.
             */
            override fun toString(): String {
                val result = ArrayList<String>()
                result.add("host=" + sanitize(host))
                result.add("port=$port")
                path?.let { result.add("path=" + sanitize(it)) }
                url?.let { result.add("url=" + sanitize(it)) }
                return result.joinToString(prefix = "Url{", separator = ", ", postfix = "}")
            }

            class UrlAdapter(type: KClass<*>) : ProtoAdapter<Url>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
                override fun redact(value: Url): Url = value
                /**
                 * Tags 1 to 4 fill host, port, path and url. A repeated tag keeps the last value
                 * read, and other tags are preserved as unknown.
                 */
                override fun decode(reader: ProtoReader): Url {
                    var host: String = ""
                    var path: String? = null
                    var port: Int = 0
                    var url: String? = null
                    val unknownFields = reader.beginMessage()
                    while (true) {
                        when (val tag = reader.nextTag()) {
                            -1 -> break
                            1 -> host = ProtoAdapter.STRING.decode(reader) as String
                            // port is read through ProtoAdapter.INT32 and narrowed with toInt, not through
                            // the ProtoAdapter.INT64 adapter used for the Long fields. Its calls in c, d
                            // and h use the same ProtoAdapter.INT32 adapter.
                            2 -> port = (ProtoAdapter.INT32.decode(reader) as Number).toInt()
                            // STRING decodes tag 3 to a String. A tag present with empty content
                            // gives "", not null.
                            3 -> path = ProtoAdapter.STRING.decode(reader) as String?
                            4 -> url = ProtoAdapter.STRING.decode(reader) as String?
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Url(host, port, path, url, reader.endMessageAndGetUnknownFields(unknownFields))
                }

                /**
                 * host and port are left out at "" and 0. path and url are passed through with
                 * their nullable values and no default check, so a non-null empty string is
                 * written with its tag.
                 */
                override fun encode(writer: ProtoWriter, value: Url) {
                    value as Url
                    if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host)
                    if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.port)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                    writer.writeBytes(value.unknownFields)
                }

                /**
                 * Reverse tag order (url, path, port, host) after the unknown bytes gives the same
                 * result as the forward encoder.
                 */
                override fun encode(writer: ReverseProtoWriter, value: Url) {
                    value as Url
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 4, value.url)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
                    if (value.port != 0) ProtoAdapter.INT32.encodeWithTag(writer, 2, value.port)
                    if (value.host != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.host)
                }

                /**
                 * Uses the same checks as the encoders. host and port are counted only when not at
                 * their defaults, and path and url are counted through STRING's sized-with-tag
                 * call as they are.
                 */
                override fun encodedSize(value: Url): Int {
                    value as Url
                    var size = value.unknownFields.size
                    if (value.host != "") size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.host)
                    if (value.port != 0) size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.port)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.url)
                    return size
                }
            }

            companion object {
                @JvmField
                val ADAPTER: UrlAdapter = UrlAdapter(Url::class)
            }
        }
    }

    /**
     * The single adapter instance for the envelope, passed to the Message base class in the
     * constructor header.
     */
    companion object {
        @JvmField
        val ADAPTER: LobbyServerAdapter = LobbyServerAdapter(LobbyServer::class)
    }

    /**
     * Reads and writes the envelope: requestId on tag 1, timestamp on tag 2, payloads on tags 1001
     * to 1008. Each field number above 15 needs a key longer than one byte. For example, tag 1001
     * as length-delimited has key (1001 << 3) | 2 = 8010, a two-byte varint.
     */
    class LobbyServerAdapter(type: KClass<*>) : ProtoAdapter<LobbyServer>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
        override fun redact(value: LobbyServer): LobbyServer = value
        /**
         * Every field starts null, so any tag missing from the bytes stays absent.
         */
        override fun decode(reader: ProtoReader): LobbyServer {
            var requestId: String? = null
            var timestamp: Long? = null
            var hello: Hello? = null
            var error: Error? = null
            var authorized: Authorized? = null
            var pong: Pong? = null
            var disconnect: Disconnect? = null
            var joined: Joined? = null
            var playerJoined: PlayerJoined? = null
            var matched: Matched? = null
            val unknownFields = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // Tags 1 and 2 keep the last value if repeated. Unlike the nested messages,
                    // the value is kept even when it is empty or zero.
                    1 -> requestId = ProtoAdapter.STRING.decode(reader) as String?
                    2 -> timestamp = ProtoAdapter.INT64.decode(reader) as Long?
                    1001 -> hello = Hello.ADAPTER.decode(reader) as Hello?
                    1002 -> error = Error.ADAPTER.decode(reader) as Error?
                    1003 -> authorized = Authorized.ADAPTER.decode(reader) as Authorized?
                    1004 -> pong = Pong.ADAPTER.decode(reader) as Pong?
                    1005 -> disconnect = Disconnect.ADAPTER.decode(reader) as Disconnect?
                    1006 -> joined = Joined.ADAPTER.decode(reader) as Joined?
                    1007 -> playerJoined = PlayerJoined.ADAPTER.decode(reader) as PlayerJoined?
                    1008 -> matched = Matched.ADAPTER.decode(reader) as Matched?
                    else -> reader.readUnknownField(tag)
                }
            }
            // All decoded fields go to the constructor together. If the bytes carried more than
            // one payload tag, the init check throws here instead of returning an envelope.
            return LobbyServer(requestId, timestamp, hello, error, authorized, pong, disconnect, joined, playerJoined, matched, reader.endMessageAndGetUnknownFields(unknownFields))
        }

        /**
         * Fields are written in ascending tag order and the unknown bytes last. No default checks
         * are made; each nullable value goes straight to encodeWithTag.
         */
        override fun encode(writer: ProtoWriter, value: LobbyServer) {
            value as LobbyServer
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
            Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
            Error.ADAPTER.encodeWithTag(writer, 1002, value.error)
            Authorized.ADAPTER.encodeWithTag(writer, 1003, value.authorized)
            Pong.ADAPTER.encodeWithTag(writer, 1004, value.pong)
            Disconnect.ADAPTER.encodeWithTag(writer, 1005, value.disconnect)
            Joined.ADAPTER.encodeWithTag(writer, 1006, value.joined)
            PlayerJoined.ADAPTER.encodeWithTag(writer, 1007, value.playerJoined)
            Matched.ADAPTER.encodeWithTag(writer, 1008, value.matched)
            writer.writeBytes(value.unknownFields)
        }

        /**
         * The exact reverse of the forward sequence. ReverseProtoWriter builds from the end, so
         * calling the steps backwards yields the same layout.
         */
        override fun encode(writer: ReverseProtoWriter, value: LobbyServer) {
            value as LobbyServer
            writer.writeBytes(value.unknownFields)
            Matched.ADAPTER.encodeWithTag(writer, 1008, value.matched)
            PlayerJoined.ADAPTER.encodeWithTag(writer, 1007, value.playerJoined)
            Joined.ADAPTER.encodeWithTag(writer, 1006, value.joined)
            Disconnect.ADAPTER.encodeWithTag(writer, 1005, value.disconnect)
            Pong.ADAPTER.encodeWithTag(writer, 1004, value.pong)
            Authorized.ADAPTER.encodeWithTag(writer, 1003, value.authorized)
            Error.ADAPTER.encodeWithTag(writer, 1002, value.error)
            Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
            ProtoAdapter.INT64.encodeWithTag(writer, 2, value.timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.requestId)
        }

        /**
         * Adds the sized-with-tag value of every field the encoders pass, in the same order, plus
         * the unknown bytes. A payload adapter whose encodedSize differs from what it writes would
         * make this total wrong.
         */
        override fun encodedSize(value: LobbyServer): Int {
            value as LobbyServer
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.requestId)
            size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.timestamp)
            size += Hello.ADAPTER.encodedSizeWithTag(1001, value.hello)
            size += Error.ADAPTER.encodedSizeWithTag(1002, value.error)
            size += Authorized.ADAPTER.encodedSizeWithTag(1003, value.authorized)
            size += Pong.ADAPTER.encodedSizeWithTag(1004, value.pong)
            size += Disconnect.ADAPTER.encodedSizeWithTag(1005, value.disconnect)
            size += Joined.ADAPTER.encodedSizeWithTag(1006, value.joined)
            size += PlayerJoined.ADAPTER.encodedSizeWithTag(1007, value.playerJoined)
            size += Matched.ADAPTER.encodedSizeWithTag(1008, value.matched)
            return size
        }
    }
}
