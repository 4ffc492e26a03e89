/*
 * Avatar carries one proto3 string, url at tag 1, plus any unknown fields kept from decoding, and
 * AvatarAdapter converts it to and from protobuf wire format. decode reads tags until the reader
 * signals the end. Both encoders and encodedSize skip an empty url, and encodedSize must match the
 * bytes encode writes. equals and hashCode treat unknownFields as part of the value, while redact
 * drops them.
 */
package app.messages

import com.squareup.wire.internal.sanitize
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import kotlin.reflect.KClass
import okio.ByteString

class Avatar(@JvmField val url: String, unknownFields: ByteString) : Message<Avatar, Nothing>(ADAPTER, unknownFields) {
    /**
     * Empty url and no unknown fields. This equals what decode returns for a zero-length input.
     */
    constructor() : this("", ByteString.EMPTY)

    // Builders are not generated for these messages.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Avatar) return false
        unknownFields != (other.unknownFields) && return false
        url != (other.url) && return false
        return true
    }

    public override fun hashCode(): Int {
        // super.hashCode is a cache in the Message base where 0 means not yet computed, so a hash
        // that happens to be 0 is recomputed on each call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + url.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = ArrayList<String>()
        result.add("url=${sanitize(url)}")
        return result.joinToString(prefix = "Avatar{", separator = ", ", postfix = "}")
    }

    class AvatarAdapter(type: KClass<Avatar>) : ProtoAdapter<Avatar>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
        public override fun decode(reader: ProtoReader): Avatar {
            var url = ""
            val token = reader.beginMessage()
            while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                when (tag) {
                    // A repeated tag 1 overwrites the earlier value, so the last url wins. A
                    // missing tag leaves the empty string.
                    1 -> url = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return Avatar(url, unknownFields)
        }

        public override fun encode(writer: ProtoWriter, value: Avatar) {
            if (value.url != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer takes unknown fields first and the fields in descending tag order.
        public override fun encode(writer: ReverseProtoWriter, value: Avatar) {
            writer.writeBytes(value.unknownFields)
            if (value.url != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        }

        public override fun encodedSize(value: Avatar): Int {
            var size = value.unknownFields.size
            // Example: url "ab" adds one key byte, one length byte and two UTF-8 bytes, for a
            // total of 4.
            if (value.url != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
            return size
        }

        /**
         * Keeps url unchanged and only clears the unknown fields.
         */
        public override fun redact(value: Avatar): Avatar = Avatar(value.url, ByteString.EMPTY)
    }

    companion object {
        @JvmField
        val ADAPTER: AvatarAdapter = AvatarAdapter(Avatar::class)
    }
}
