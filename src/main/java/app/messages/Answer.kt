/*
 * Holds one proto3 string field, number 1, and converts it to and from the protobuf wire format
 * through the Wire ADAPTER in its companion. decode keeps every tag other than 1 as raw bytes in
 * unknownFields, and both encode paths write those bytes back, so unrecognised data survives a
 * round trip. An empty answer is the proto3 default, so it is never written and adds nothing to
 * encodedSize.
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

class Answer(
        @JvmField
        val answer: String = "",
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Answer, Nothing>(ADAPTER, unknownFields) {
    /**
     * No builder is provided, so calling newBuilder always throws; instances come only from the
     * constructor or from decode.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    companion object {
        @kotlin.jvm.JvmField
        val ADAPTER: ProtoAdapter<Answer> = object : ProtoAdapter<Answer>(FieldEncoding.LENGTH_DELIMITED, Answer::class, null, Syntax.PROTO_3, null) {
            override fun redact(value: Answer): Answer = value
            // Example: answer "hi" with no unknown fields gives 1 tag byte + 1 length byte + 2
            // data bytes = 4.
            override fun encodedSize(value: Answer) =
                    value.unknownFields.size + if (value.answer == "") 0 else ProtoAdapter.STRING.encodedSizeWithTag(1, value.answer)

            override fun decode(reader: ProtoReader): Answer {
                var answer: String = ""
                val endMessage = reader.beginMessage()
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        // If tag 1 appears more than once, each read overwrites the previous one,
                        // so the last value wins.
                        1 -> answer = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return Answer(answer, reader.endMessageAndGetUnknownFields(endMessage))
            }

            override fun encode(writer: ProtoWriter, value: Answer) {
                if (value.answer != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.answer)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills its buffer from the end, so unknown bytes go in first here
            // to land after field 1, matching the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: Answer) {
                writer.writeBytes(value.unknownFields)
                if (value.answer != "") ProtoAdapter.STRING.encodeWithTag(writer, 1, value.answer)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Answer) return false
        if (unknownFields != other.unknownFields) return false
        if (answer != other.answer) return false
        return true
    }

    override fun hashCode(): Int {
        // super.hashCode caches the result, with 0 meaning not yet computed, so a hash that works
        // out to 0 is recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + answer.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """answer=${answer}"""
        return result.joinToString(
                prefix = "Answer{",
                separator = ", ", postfix = "}")
    }
}
