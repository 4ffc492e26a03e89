/*
 * GrammarRule is an immutable proto3 message holding an int64 id in field 1 and a string title in
 * field 2, and it keeps any unrecognised field bytes so they survive a round trip. Its nested
 * adapter writes, sizes and reads it with Wire. A field holding its default (0 or "") is left off
 * the wire, and decoding restores that default when the field is absent.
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
import java.io.IOException
import kotlin.reflect.KClass

class GrammarRule(
    @JvmField
    val ruleId: Long = 0L,
    @JvmField
    val title: String = "",
    unknownFields: ByteString = ByteString.EMPTY
) : Message<GrammarRule, Nothing>(ADAPTER, unknownFields) {
    /**
     * There is no builder, so every call throws and instances are only made through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GrammarRule) return false
        if (unknownFields != other.unknownFields) return false
        if (ruleId != other.ruleId) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in hashCode, with 0 meaning "not yet computed". A message whose hash really
        // is 0 is recomputed on every call.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = (result * 37 + ruleId.hashCode()) * 37
            result += title.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        // The id is printed as is, while the title goes through Wire's sanitize so that characters
        // inside it cannot be confused with the separators.
        result += "id=$ruleId"
        result.add("title=${sanitize(title)}")
        return result.joinToString(
            prefix = "GrammarRule{",
            postfix = "}",
            separator = ", ",
        )
    }

    companion object {
        @JvmField
        val ADAPTER: GrammarRuleAdapter = GrammarRuleAdapter(GrammarRule::class)
    }

    class GrammarRuleAdapter(type: KClass<*>) :
        ProtoAdapter<GrammarRule>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
        /**
         * Neither field is redacted, so the same instance is returned.
         */
        override fun redact(value: GrammarRule): GrammarRule = value

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: GrammarRule) {
            if (value.ruleId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ruleId)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun encode(writer: ReverseProtoWriter, value: GrammarRule) {
            writer.writeBytes(value.unknownFields)
            if (value.title != "") ProtoAdapter.STRING.encodeWithTag(writer, 2, value.title)
            if (value.ruleId != 0L) ProtoAdapter.INT64.encodeWithTag(writer, 1, value.ruleId)
        }

        /**
         * This must skip defaults exactly as encode does, or length prefixes will be wrong. For
         * example, ruleId 5 with title "ab" gives 2 + 4 = 6 bytes.
         */
        override fun encodedSize(value: GrammarRule): Int {
            var size = value.unknownFields.size
            if (value.ruleId != 0L) size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.ruleId)
            if (value.title != "") size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.title)
            return size
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): GrammarRule {
            var ruleId = 0L
            var title = ""
            // The token returned here must be passed to endMessageAndGetUnknownFields.
            val unknownFields = reader.beginMessage()
            while (true) {
                when (val tag = reader.nextTag()) {
                    -1 -> break
                    // If a tag appears more than once, the last value read wins.
                    1 -> ruleId = ProtoAdapter.INT64.decode(reader) as Long
                    2 -> title = ProtoAdapter.STRING.decode(reader) as String
                    else -> reader.readUnknownField(tag)
                }
            }
            return GrammarRule(ruleId = ruleId, title = title, unknownFields = reader.endMessageAndGetUnknownFields(unknownFields))
        }
    }
}
