/*
 * Defines a lobby client message for the Wire protobuf runtime: an optional room id and timestamp
 * plus a choice of one nested command (Hello, Ping, Join or Leave) on tags 1001 to 1004. Each
 * message class holds immutable values and delegates its wire format to a companion ADAPTER, which
 * Message receives through its constructor. Adapters size, encode (forward and reverse) and decode
 * fields by tag, and the outer adapter calls the nested adapters for the command fields. Tags the
 * decoder does not know are kept as unknownFields and written back out on encode, so they survive
 * a round trip.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.reflect.KClass

/**
 * Nullable roomId and timestamp have explicit presence: null means absent, while a zero or empty
 * value is still written to the wire.
 */
class LobbyClient(
    val roomId: String? = null,
    val timestamp: Long? = null,
    hello: Hello? = null,
    ping: Ping? = null,
    join: Join? = null,
    leave: Leave? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<LobbyClient, Nothing>(ADAPTER, unknownFields) {
    val hello: Hello? = hello

    val ping: Ping? = ping

    val join: Join? = join

    val leave: Leave? = leave

    /**
     * The four command fields act as a oneof. Constructing with two of them set throws
     * IllegalArgumentException, and so does decoding bytes that carry two different command tags,
     * because decode ends by calling this constructor.
     */
    init {
        require(countNonNull(hello, ping, join, leave) <= 1) {
            "At most one of hello, ping, join, leave may be non-null"
        }
    }

    /**
     * No builder exists, so any call throws AssertionError; build instances with the constructor
     * or through ADAPTER.decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LobbyClient) return false
        return unknownFields == other.unknownFields &&
                roomId == other.roomId &&
                timestamp == other.timestamp &&
                hello == other.hello &&
                ping == other.ping &&
                join == other.join &&
                leave == other.leave
    }

    override fun hashCode(): Int {
        // The hash is cached in the Message base field, where 0 means not yet computed. A hash
        // that really comes out as 0 is therefore recomputed on every call, which is correct but
        // not cached. The Int multiply-by-37 steps wrap on overflow.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (roomId?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (hello?.hashCode() ?: 0)
            result = result * 37 + (ping?.hashCode() ?: 0)
            result = result * 37 + (join?.hashCode() ?: 0)
            result = result * 37 + (leave?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        // Only non-null fields are listed, so an instance with nothing set prints as
        // LobbyClient{}. String values pass through sanitize before they are printed.
        val result = mutableListOf<String>()
        if (roomId != null) result += """id=${sanitize(roomId)}"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (hello != null) result += """hello=$hello"""
        if (ping != null) result += """ping=$ping"""
        if (join != null) result += """join=$join"""
        if (leave != null) result += """leave=$leave"""
        return result.joinToString(prefix = "LobbyClient{", separator = ", ", postfix = "}")
    }

    /**
     * Proto3 scalar strings have no presence: the empty string is the default, is never written,
     * and decodes back to empty, so Hello("") and Hello() are equal after a round trip.
     */
    class Hello(
        val authToken: String = "",
        val deviceToken: String = "",
        val xClient: String = "",
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Hello, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Hello) return false
            return unknownFields == other.unknownFields &&
                    authToken == other.authToken &&
                    deviceToken == other.deviceToken &&
                    xClient == other.xClient
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + authToken.hashCode()
                result = result * 37 + deviceToken.hashCode()
                result = result * 37 + xClient.hashCode()
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // All three fields are printed even when empty, unlike the nullable fields of the
            // outer message.
            result += """auth_token=${sanitize(authToken)}"""
            result += """device_token=${sanitize(deviceToken)}"""
            result += """x_client=${sanitize(xClient)}"""
            return result.joinToString(prefix = "Hello{", separator = ", ", postfix = "}")
        }

        class HelloAdapter(type: KClass<Hello>) :
            ProtoAdapter<Hello>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            /**
             * Each empty field adds 0. For authToken = "ab", the size is 1 key byte + 1 length
             * byte + 2 = 4, plus the size of any unknown fields.
             */
            override fun encodedSize(value: Hello): Int = value.unknownFields.size + when {
                value.authToken != "" -> ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.authToken
                )
                else -> 0
            } + when {
                value.deviceToken != "" -> ProtoAdapter.STRING.encodedSizeWithTag(
                    2,
                    value.deviceToken
                )
                else -> 0
            } + when {
                value.xClient != "" -> ProtoAdapter.STRING.encodedSizeWithTag(
                    3,
                    value.xClient
                )
                else -> 0
            }

            override fun encode(writer: ProtoWriter, value: Hello) {
                if (value.authToken != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.authToken
                )
                if (value.deviceToken != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.deviceToken
                )
                if (value.xClient != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xClient)
                // Unknown fields go after the known ones, which keeps the output length equal to
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            /**
             * A ReverseProtoWriter emits from the end backward, so fields are written in the
             * opposite order (unknown fields first, tag 1 last) to give the same byte layout as
             * the forward encode.
             */
            override fun encode(writer: ReverseProtoWriter, value: Hello) {
                writer.writeBytes(value.unknownFields)
                if (value.xClient != "") ProtoAdapter.STRING.encodeWithTag(writer, 3, value.xClient)
                if (value.deviceToken != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    2,
                    value.deviceToken
                )
                if (value.authToken != "") ProtoAdapter.STRING.encodeWithTag(
                    writer,
                    1,
                    value.authToken
                )
            }

            override fun decode(reader: ProtoReader): Hello {
                var authToken: String = ""
                var deviceToken: String = ""
                var xClient: String = ""
                val token = reader.beginMessage()
                // nextTag returns -1 at the end of this message. A tag that appears twice
                // overwrites the earlier value, so the last one wins. Any other tag is buffered by
                // readUnknownField and collected at endMessageAndGetUnknownFields.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> authToken = ProtoAdapter.STRING.decode(reader)
                    2 -> deviceToken = ProtoAdapter.STRING.decode(reader)
                    3 -> xClient = ProtoAdapter.STRING.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return Hello(
                    authToken = authToken,
                    deviceToken = deviceToken,
                    xClient = xClient,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            /**
             * Returns the same instance, so redaction leaves every field, tokens included,
             * unchanged.
             */
            override fun redact(value: Hello): Hello = value
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Hello> = HelloAdapter(Hello::class)
        }
    }

    /**
     * bet, entityId and gameType are proto3 int64 values that are omitted when 0. directId is
     * nullable, so an empty string is still written as tag 4 and decodes to "" rather than null.
     */
    class Join(
        val bet: Long = 0L,
        val entityId: Long = 0L,
        val gameType: Long = 0L,
        val directId: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Join, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Join) return false
            return unknownFields == other.unknownFields &&
                    bet == other.bet &&
                    entityId == other.entityId &&
                    gameType == other.gameType &&
                    directId == other.directId
        }

        override fun hashCode(): Int {
            var result = super.hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + bet.hashCode()
                result = result * 37 + entityId.hashCode()
                result = result * 37 + gameType.hashCode()
                result = result * 37 + (directId?.hashCode() ?: 0)
                super.hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            result += """bet=$bet"""
            result += """entity_id=$entityId"""
            result += """game_type=$gameType"""
            if (directId != null) result += """direct_id=${sanitize(directId)}"""
            return result.joinToString(prefix = "Join{", separator = ", ", postfix = "}")
        }

        class JoinAdapter(type: KClass<Join>) :
            ProtoAdapter<Join>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            /**
             * INT64 uses a varint, so a negative value such as bet = -1 costs 1 key byte + 10
             * value bytes = 11. For tag 4, STRING.encodedSizeWithTag gives 0 when directId is
             * null, so no explicit null check is needed here.
             */
            override fun encodedSize(value: Join): Int = value.unknownFields.size + when {
                value.bet != 0L -> ProtoAdapter.INT64.encodedSizeWithTag(1, value.bet)
                else -> 0
            } + when {
                value.entityId != 0L -> ProtoAdapter.INT64.encodedSizeWithTag(2, value.entityId)
                else -> 0
            } + when {
                value.gameType != 0L -> ProtoAdapter.INT64.encodedSizeWithTag(3, value.gameType)
                else -> 0
            } + ProtoAdapter.STRING.encodedSizeWithTag(4, value.directId)

            override fun encode(writer: ProtoWriter, value: Join) {
                if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bet)
                if (value.entityId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.entityId)
                if (value.gameType != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.gameType)
                // Wire's encodeWithTag writes nothing for a null value, so an absent directId adds
                // no bytes.
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.directId)
                writer.writeBytes(value.unknownFields)
            }

            /**
             * This writes the same fields as the forward encode in the opposite order, keeping the
             * output bytes identical.
             */
            override fun encode(writer: ReverseProtoWriter, value: Join) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.directId)
                if (value.gameType != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 3, value.gameType)
                if (value.entityId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 2, value.entityId)
                if (value.bet != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.bet)
            }

            override fun decode(reader: ProtoReader): Join {
                var bet: Long = 0L
                var entityId: Long = 0L
                var gameType: Long = 0L
                var directId: String? = null
                val token = reader.beginMessage()
                while (true) when (val tag = reader.nextTag()) {
                    // Fields that are absent keep their defaults: 0 for the numbers and null for
                    // directId.
                    1 -> bet = ProtoAdapter.INT64.decode(reader)
                    2 -> entityId = ProtoAdapter.INT64.decode(reader)
                    3 -> gameType = ProtoAdapter.INT64.decode(reader)
                    4 -> directId = ProtoAdapter.STRING.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return Join(
                    bet = bet,
                    entityId = entityId,
                    gameType = gameType,
                    directId = directId,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            override fun redact(value: Join): Join = value
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Join> = JoinAdapter(Join::class)
        }
    }

    /**
     * Leave carries no fields of its own; its only content is any unknown fields that were
     * decoded.
     */
    class Leave(unknownFields: ByteString = ByteString.EMPTY) : Message<Leave, Nothing>(ADAPTER, unknownFields) {
        override fun newBuilder(): Nothing = throw AssertionError()

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Leave) return false
            return unknownFields == other.unknownFields
        }

        /**
         * Unlike the other classes, this hash is not cached; it comes directly from the unknown
         * field bytes, which is 0 work for the usual empty case.
         */
        override fun hashCode(): Int = unknownFields.hashCode()

        override fun toString(): String = "Leave{}"

        class LeaveAdapter(type: KClass<Leave>) :
            ProtoAdapter<Leave>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
            override fun encodedSize(value: Leave): Int = value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: Leave) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Leave) {
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): Leave {
                val token = reader.beginMessage()
                // Every tag is unknown here, so the loop only buffers tags until the end marker.
                while (true) when (val tag = reader.nextTag()) {
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return Leave(unknownFields = reader.endMessageAndGetUnknownFields(token))
            }

            override fun redact(value: Leave): Leave = value
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Leave> = LeaveAdapter(Leave::class)
        }
    }

    companion object {
        /**
         * Built as an anonymous adapter. It calls the nested adapters' ADAPTER fields for tags
         * 1001 to 1004, and those fields must be initialised before the first encode or decode.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<LobbyClient> = object : ProtoAdapter<LobbyClient>(
            FieldEncoding.LENGTH_DELIMITED,
            LobbyClient::class,
            null,
            Syntax.PROTO_3,
            null
        ) {
            // A null command field adds 0 through encodedSizeWithTag. The key for tags 1001 to
            // 1004 takes 2 bytes, because (1001 << 3) | 2 = 8010 is above 127. So a Hello with
            // authToken "ab" adds 2 + 1 length byte + 4 = 7 bytes.
            override fun encodedSize(value: LobbyClient): Int = value.unknownFields.size + when {
                value.roomId != null -> ProtoAdapter.STRING.encodedSizeWithTag(
                    1,
                    value.roomId
                )
                else -> 0
            } + when {
                // A timestamp of 0 is still counted: 1 key byte + 1 value byte = 2, because null
                // rather than 0 marks it as absent.
                value.timestamp != null -> ProtoAdapter.INT64.encodedSizeWithTag(
                    2,
                    value.timestamp
                )
                else -> 0
            } + Hello.ADAPTER.encodedSizeWithTag(1001, value.hello) + Ping.ADAPTER.encodedSizeWithTag(
                1002,
                value.ping
            ) + Join.ADAPTER.encodedSizeWithTag(1003, value.join) + Leave.ADAPTER.encodedSizeWithTag(
                1004,
                value.leave
            )

            // Because of the oneof rule at most one of the four nested encodes writes anything;
            // the others receive null and emit no bytes.
            override fun encode(writer: ProtoWriter, value: LobbyClient) {
                if (value.roomId != null) STRING.encodeWithTag(writer, 1, value.roomId)
                if (value.timestamp != null) INT64.encodeWithTag(writer, 2, value.timestamp)
                Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
                Ping.ADAPTER.encodeWithTag(writer, 1002, value.ping)
                Join.ADAPTER.encodeWithTag(writer, 1003, value.join)
                Leave.ADAPTER.encodeWithTag(writer, 1004, value.leave)
                writer.writeBytes(value.unknownFields)
            }

            // This is the mirror of the forward encode: unknown fields first and roomId last, so
            // the final bytes match.
            override fun encode(writer: ReverseProtoWriter, value: LobbyClient) {
                writer.writeBytes(value.unknownFields)
                Leave.ADAPTER.encodeWithTag(writer, 1004, value.leave)
                Join.ADAPTER.encodeWithTag(writer, 1003, value.join)
                Ping.ADAPTER.encodeWithTag(writer, 1002, value.ping)
                Hello.ADAPTER.encodeWithTag(writer, 1001, value.hello)
                if (value.timestamp != null) INT64.encodeWithTag(writer, 2, value.timestamp)
                if (value.roomId != null) STRING.encodeWithTag(writer, 1, value.roomId)
            }

            override fun decode(reader: ProtoReader): LobbyClient {
                var roomId: String? = null
                var timestamp: Long? = null
                var hello: Hello? = null
                var ping: Ping? = null
                var join: Join? = null
                var leave: Leave? = null
                val token = reader.beginMessage()
                // Nested messages are decoded recursively by their own adapters. Repeating the
                // same command tag keeps only the last one decoded, while two different command
                // tags both stay set until the constructor rejects them.
                while (true) when (val tag = reader.nextTag()) {
                    1 -> roomId = ProtoAdapter.STRING.decode(reader)
                    2 -> timestamp = ProtoAdapter.INT64.decode(reader)
                    1001 -> hello = Hello.ADAPTER.decode(reader)
                    1002 -> ping = Ping.ADAPTER.decode(reader)
                    1003 -> join = Join.ADAPTER.decode(reader)
                    1004 -> leave = Leave.ADAPTER.decode(reader)
                    -1 -> break
                    else -> reader.readUnknownField(tag)
                }
                return LobbyClient(
                    roomId = roomId,
                    timestamp = timestamp,
                    hello = hello,
                    ping = ping,
                    join = join,
                    leave = leave,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field is marked for redaction, so the value is returned as is.
            override fun redact(value: LobbyClient): LobbyClient = value
        }
    }
}
