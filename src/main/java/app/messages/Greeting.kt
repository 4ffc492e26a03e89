/*
 * Carries two proto3 string fields, komu as field 1 and kak as field 2, and moves them to and from
 * the protobuf wire format through the companion's Wire ADAPTER. decode accepts the two fields in
 * any order and keeps every other tag in unknownFields. Both encode paths produce field 1, then
 * field 2, then the unknown bytes, and skip any field holding the empty-string default. equals and
 * hashCode include unknownFields, so two messages with the same strings but different extra bytes
 * are not equal.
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

class Greeting(
        @JvmField
        val komu: String = "",
        @JvmField
        val kak: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Greeting, Nothing>(ADAPTER, unknownFields) {
    override fun newBuilder(): Nothing = throw AssertionError()
    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<Greeting> = object : ProtoAdapter<Greeting>(FieldEncoding.LENGTH_DELIMITED, Greeting::class, null, Syntax.PROTO_3, null) {
            override fun redact(value: Greeting): Greeting = value
            // Each non-empty string costs a one-byte tag, a varint length and its UTF-8 bytes:
            // komu "a" and kak "bc" with no unknown fields give 3 + 4 = 7.
            override fun encodedSize(value: Greeting) =
                    value.unknownFields.size + (if (value.komu == "") 0 else ProtoAdapter.STRING.encodedSizeWithTag(1, value.komu)) + (if (value.kak == "") 0 else ProtoAdapter.STRING.encodedSizeWithTag(
                            2, value.kak))

            override fun decode(reader: ProtoReader): Greeting {
                var komu: String = ""
                var kak: String = ""
                val endMessage = reader.beginMessage()
                while (true) {
                    // Tags 1 and 2 may arrive in either order or repeat; a repeated tag keeps the
                    // last value read.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> komu = ProtoAdapter.STRING.decode(reader)
                        2 -> kak = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Greeting(komu, kak, reader.endMessageAndGetUnknownFields(
                        endMessage))
            }

            override fun encode(writer: ProtoWriter, value: Greeting) {
                if (value.komu != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.komu)
                if (value.kak != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kak)
                writer.writeBytes(value.unknownFields)
            }

            // Written back to front, unknown bytes first, then kak, then komu, so the finished
            // buffer reads komu, kak, unknown bytes, the same order as the forward encode above.
            override fun encode(writer: ReverseProtoWriter, value: Greeting) {
                writer.writeBytes(value.unknownFields)
                if (value.kak != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.kak)
                if (value.komu != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.komu)
            }
        }
    }

    /**
     * unknownFields is compared before the strings, so messages that differ only in preserved
     * extra bytes are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Greeting) return false
        if (unknownFields != other.unknownFields) return false
        if (komu != other.komu) return false
        if (kak != other.kak) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in d, with zero meaning uncomputed. With both strings empty their hashes are 0,
        // so the result is unknownFields.hashCode() * 1369.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + komu.hashCode()
            result = result * 37 + kak.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """komu=${komu}"""
        result += """kak=${kak}"""
        return result.joinToString(
                prefix = "Podnasrat{",
                separator = ", ", postfix = "}")
    }
}
