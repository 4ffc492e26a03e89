/*
 * Disconnect is a proto3 message with no declared fields. Its only content is whatever unknown
 * fields were decoded, which the adapter writes back unchanged and counts as its whole size. An
 * instance built with the no-argument constructor encodes to zero bytes and equals any other empty
 * Disconnect.
 */
package app.messages

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class Disconnect(unknownFields: ByteString) : Message<Disconnect, Nothing>(ADAPTER, unknownFields) {
    constructor() : this(ByteString.EMPTY)

    // Builders are not generated for these messages.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Disconnect) return false
        unknownFields != (other.unknownFields) && return false
        return true
    }

    /**
     * Not cached in super.hashCode. It is computed from the unknown bytes on each call, which is
     * consistent with equals.
     */
    public override fun hashCode(): Int = unknownFields.hashCode()

    /**
     * Unknown fields are left out, so every Disconnect prints the same text.
     */
    public override fun toString(): String = "Disconnect{}"

    class DisconnectAdapter(type: KClass<Disconnect>) : ProtoAdapter<Disconnect>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
        public override fun decode(reader: ProtoReader): Disconnect {
            val token = reader.beginMessage()
            // The message has no fields, so every tag is kept as unknown.
            while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                reader.readUnknownField(tag)
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return Disconnect(unknownFields)
        }

        public override fun encode(writer: ProtoWriter, value: Disconnect) {
            writer.writeBytes(value.unknownFields)
        }

        public override fun encode(writer: ReverseProtoWriter, value: Disconnect) {
            // A single write has no ordering to reverse, so this gives the same bytes as the
            // forward encode.
            writer.writeBytes(value.unknownFields)
        }

        public override fun encodedSize(value: Disconnect): Int {
            // Zero for an instance with no unknown fields.
            val size = value.unknownFields.size
            return size
        }

        /**
         * Always yields the empty Disconnect, since unknown fields are its only data.
         */
        public override fun redact(value: Disconnect): Disconnect = Disconnect(ByteString.EMPTY)
    }

    companion object {
        @JvmField
        val ADAPTER: DisconnectAdapter = DisconnectAdapter(Disconnect::class)
    }
}
