/*
 * Represents a proto3 message with no declared fields: the companion's Wire ADAPTER treats every
 * tag it reads as unknown and keeps the raw bytes in unknownFields, and both encode paths write
 * those bytes back unchanged. Size, equality and hash all depend only on those bytes, so two
 * instances decoded from the same input are equal.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import okio.ByteString

class Nitro(
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Nitro, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()
    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<Nitro> = object : ProtoAdapter<Nitro>(FieldEncoding.LENGTH_DELIMITED, Nitro::class, null, Syntax.PROTO_3, null) {
            override fun redact(value: Nitro): Nitro = value
            // With no declared fields the size is just the preserved bytes, so an instance with no
            // unknown fields encodes to zero bytes.
            override fun encodedSize(value: Nitro) = value.unknownFields.size

            override fun decode(reader: ProtoReader): Nitro {
                val endMessage = reader.beginMessage()
                // Every tag, whatever its number, goes to readUnknownField, so nothing is dropped.
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Nitro(reader.endMessageAndGetUnknownFields(endMessage))
            }

            override fun encode(writer: ProtoWriter, value: Nitro) {
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: Nitro) {
                writer.writeBytes(value.unknownFields)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Nitro) return false
        if (unknownFields != other.unknownFields) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is not cached in super.hashCode here; it is taken from unknownFields on each
        // call.
        return unknownFields.hashCode()
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // No entries are ever added, so this always yields "Nitro{}" whatever unknownFields holds.
        return result.joinToString(
                prefix = "Nitro{",
                separator = ", ", postfix = "}")
    }
}
