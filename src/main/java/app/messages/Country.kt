/*
 * Country wraps a single proto3 string, flag at tag 1, together with any unknown fields it was
 * decoded with. CountryAdapter handles encoding, decoding, sizing and redaction. An empty flag is
 * never written, so it comes back from decoding as the default empty string. Both encoders must
 * agree with encodedSize on which fields are present.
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

class Country(@JvmField val flag: String, unknownFields: ByteString) : Message<Country, Nothing>(ADAPTER, unknownFields) {
    /**
     * Empty flag and no unknown fields, the same value that decoding an empty input yields.
     */
    constructor() : this("", ByteString.EMPTY)

    // Builders are not generated for these messages.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Country) return false
        // Retained unknown bytes are compared first. A Country with extra unknown fields is not
        // equal to one without them, even when the flags match.
        unknownFields != (other.unknownFields) && return false
        flag != (other.flag) && return false
        return true
    }

    public override fun hashCode(): Int {
        // Reuses the hash cached on the Message base. 0 is treated as not yet computed.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + flag.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = ArrayList<String>()
        result.add("flag=${sanitize(flag)}")
        return result.joinToString(prefix = "Country{", separator = ", ", postfix = "}")
    }

    class CountryAdapter(type: KClass<Country>) : ProtoAdapter<Country>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
        public override fun decode(reader: ProtoReader): Country {
            var flag = ""
            val token = reader.beginMessage()
            while (true) {
                val tag = reader.nextTag()
                // nextTag returns -1 once the message's bytes are used up, which ends the loop.
                if (tag == -1) break
                when (tag) {
                    1 -> flag = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            // Must come after the loop. It closes the message opened by beginMessage using its
            // token and hands back the bytes gathered by readUnknownField.
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return Country(flag, unknownFields)
        }

        public override fun encode(writer: ProtoWriter, value: Country) {
            if (value.flag != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.flag)
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer takes unknown fields first and the fields in descending tag order.
        public override fun encode(writer: ReverseProtoWriter, value: Country) {
            writer.writeBytes(value.unknownFields)
            if (value.flag != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.flag)
        }

        public override fun encodedSize(value: Country): Int {
            var size = value.unknownFields.size
            // Example: a 300-byte UTF-8 flag takes 1 key byte, 2 length varint bytes and 300
            // bytes, so 303.
            if (value.flag != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.flag)
            return size
        }

        /**
         * Keeps flag unchanged and discards only the unknown fields.
         */
        public override fun redact(value: Country): Country = Country(value.flag, ByteString.EMPTY)
    }

    companion object {
        @JvmField
        val ADAPTER: CountryAdapter = CountryAdapter(Country::class)
    }
}
