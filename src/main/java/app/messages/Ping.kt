/*
 * Defines a proto3 message with a single string id, used as the ping command (tag 1002) inside
 * LobbyClient. PingAdapter writes the id only when it is non-empty and appends any unknown fields.
 * Decoding keeps the last id seen and buffers other tags, so they are preserved on re-encode.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.reflect.KClass

class Ping(
    val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<Ping, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Ping) return false
        return unknownFields == other.unknownFields && id == other.id
    }

    /**
     * The hash is cached in the base Message field, with 0 meaning not yet computed.
     */
    override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """id=${sanitize(id)}"""
        return result.joinToString(prefix = "Ping{", separator = ", ", postfix = "}")
    }

    class PingAdapter(type: KClass<Ping>) :
        ProtoAdapter<Ping>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
        /**
         * For id = "abc", the size is 1 key byte + 1 length byte + 3 = 5, plus unknown fields.
         */
        override fun encodedSize(value: Ping): Int = value.unknownFields.size + when {
            value.id != "" -> ProtoAdapter.STRING.encodedSizeWithTag(
                1,
                value.id
            )
            else -> 0
        }

        override fun encode(writer: ProtoWriter, value: Ping) {
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
            writer.writeBytes(value.unknownFields)
        }

        /**
         * Unknown fields are written first because a reverse writer lays bytes down from the end;
         * this places them after the id, as in the forward encode.
         */
        override fun encode(writer: ReverseProtoWriter, value: Ping) {
            writer.writeBytes(value.unknownFields)
            if (value.id != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        }

        override fun decode(reader: ProtoReader): Ping {
            var id: String = ""
            val token = reader.beginMessage()
            // An absent id stays "", which equals the default, so an empty Ping round-trips to an
            // equal value.
            while (true) when (val tag = reader.nextTag()) {
                1 -> id = ProtoAdapter.STRING.decode(reader)
                -1 -> break
                else -> reader.readUnknownField(tag)
            }
            return Ping(
                id = id,
                unknownFields = reader.endMessageAndGetUnknownFields(token)
            )
        }

        override fun redact(value: Ping): Ping = value
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Ping> = PingAdapter(Ping::class)
    }
}
