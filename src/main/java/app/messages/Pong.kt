/*
 * Holds a proto3 message with a single string id, plus its adapter. Decoding keeps the last id
 * seen and stores other tags as unknown bytes. Both encoders and encodedSize omit an empty id and
 * always carry the unknown bytes.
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

class Pong(
    @JvmField
    val id: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Pong, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, so this always throws.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pong) return false
        // Unknown bytes count in both equality and the hash.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in hashCode once computed.
        var result = super.hashCode
        // Zero marks an uncached hash. For example, 1 then an id hashing to 4 gives 1 * 37 + 4 =
        // 41, which is then stored.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + id.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        // An empty id is still listed.
        arrayList.add("id=${sanitize(id)}")
        return arrayList.joinToString(", ", "Pong{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Pong> = PongAdapter(Pong::class)
    }

    class PongAdapter(type: KClass<Pong>) : ProtoAdapter<Pong>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
        override fun redact(value: Pong): Pong = value
        override fun decode(reader: ProtoReader): Pong {
            val token = reader.beginMessage()
            var id = ""
            while (true) {
                val tag = reader.nextTag()
                // The loop ends at -1, and tag 1 replaces id each time it appears.
                if (tag == -1) {
                    break
                }
                if (tag == 1) {
                    id = ProtoAdapter.STRING.decode(reader)
                } else {
                    reader.readUnknownField(tag)
                }
            }
            return Pong(id, reader.endMessageAndGetUnknownFields(token))
        }

        override fun encode(writer: ProtoWriter, pong: Pong) {
            // Pong() therefore encodes to its unknown bytes alone.
            if (pong.id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, pong.id)
            }
            writer.writeBytes(pong.unknownFields)
        }

        override fun encode(writer: ReverseProtoWriter, pong: Pong) {
            // Unknown bytes go first because this writer fills from the end.
            writer.writeBytes(pong.unknownFields)
            if (pong.id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, pong.id)
            }
        }

        override fun encodedSize(pong: Pong): Int {
            var size = pong.unknownFields.size
            // Counts the id only when encode writes it.
            size += if (pong.id != "") ProtoAdapter.STRING.encodedSizeWithTag(1, pong.id) else 0
            return size
        }
    }
}
