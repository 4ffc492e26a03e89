/*
 * Bike holds five proto3 strings (body, wheels, box, lights and stoplights, at tags 1 to 5) plus
 * unknown fields, and BikeAdapter reads and writes it in protobuf wire format. Each encoder and
 * encodedSize skips a field equal to the empty string, the proto3 default, so a decoded Bike gets
 * back "" for anything not sent. encodedSize must sum exactly what encode writes. The forward and
 * reverse encoders produce the same layout by emitting fields in opposite orders.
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

class Bike(@JvmField val body: String, @JvmField val wheels: String, @JvmField val box: String, @JvmField val lights: String, @JvmField val stoplights: String, unknownFields: ByteString) : Message<Bike, Nothing>(ADAPTER, unknownFields) {
    /**
     * All five strings are empty and there are no unknown fields, which makes this the default
     * instance.
     */
    constructor() : this("", "", "", "", "", ByteString.EMPTY)

    // Builders are not generated for these messages.
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Bike) return false
        // Unknown fields count toward equality, so two Bikes with equal strings but different
        // retained unknown bytes are not equal.
        unknownFields != (other.unknownFields) && return false
        body != (other.body) && return false
        wheels != (other.wheels) && return false
        box != (other.box) && return false
        lights != (other.lights) && return false
        stoplights != (other.stoplights) && return false
        return true
    }

    public override fun hashCode(): Int {
        // Cached in the Message base, where 0 means not computed. Each step multiplies by 37 and
        // adds the next field's hash in field order, so reordering these lines changes every hash.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + body.hashCode()
            result = result * 37 + wheels.hashCode()
            result = result * 37 + box.hashCode()
            result = result * 37 + lights.hashCode()
            result = result * 37 + stoplights.hashCode()
            super.hashCode = result
        }
        return result
    }

    public override fun toString(): String {
        val result = ArrayList<String>()
        result.add("body=${sanitize(body)}")
        result.add("wheels=${sanitize(wheels)}")
        result.add("box=${sanitize(box)}")
        result.add("lights=${sanitize(lights)}")
        result.add("stoplights=${sanitize(stoplights)}")
        return result.joinToString(prefix = "Bike{", separator = ", ", postfix = "}")
    }

    class BikeAdapter(type: KClass<Bike>) : ProtoAdapter<Bike>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3) {
        public override fun decode(reader: ProtoReader): Bike {
            var body = ""
            var wheels = ""
            var box = ""
            var lights = ""
            var stoplights = ""
            val token = reader.beginMessage()
            while (true) {
                val tag = reader.nextTag()
                if (tag == -1) break
                // Tags may arrive in any order or repeat. Each assignment overwrites, so the last
                // value per tag wins. Tags outside 1 to 5 are kept by readUnknownField and
                // returned by endMessageAndGetUnknownFields.
                when (tag) {
                    1 -> body = ProtoAdapter.STRING.decode(reader)
                    2 -> wheels = ProtoAdapter.STRING.decode(reader)
                    3 -> box = ProtoAdapter.STRING.decode(reader)
                    4 -> lights = ProtoAdapter.STRING.decode(reader)
                    5 -> stoplights = ProtoAdapter.STRING.decode(reader)
                    else -> reader.readUnknownField(tag)
                }
            }
            val unknownFields = reader.endMessageAndGetUnknownFields(token)
            return Bike(body, wheels, box, lights, stoplights, unknownFields)
        }

        public override fun encode(writer: ProtoWriter, value: Bike) {
            if (value.body != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.body)
            if (value.wheels != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wheels)
            if (value.box != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.box)
            if (value.lights != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lights)
            if (value.stoplights != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stoplights)
            // Unknown bytes are written after all known fields, so they end up at the end of the
            // output.
            writer.writeBytes(value.unknownFields)
        }

        // The reverse writer takes unknown fields first and the fields in descending tag order.
        public override fun encode(writer: ReverseProtoWriter, value: Bike) {
            writer.writeBytes(value.unknownFields)
            // Writing tags 5 down to 1 after the unknown bytes leaves the finished buffer as tags
            // 1 to 5 followed by the unknown bytes, the same layout the forward encode produces.
            if (value.stoplights != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 5, value.stoplights)
            if (value.lights != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lights)
            if (value.box != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 3, value.box)
            if (value.wheels != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wheels)
            if (value.body != ("")) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.body)
        }

        public override fun encodedSize(value: Bike): Int {
            var size = value.unknownFields.size
            // Example: body "red" with every other field empty gives 1 key byte + 1 length byte +
            // 3 bytes = 5.
            if (value.body != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.body)
            if (value.wheels != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.wheels)
            if (value.box != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.box)
            if (value.lights != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lights)
            if (value.stoplights != ("")) size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.stoplights)
            return size
        }

        /**
         * Copies all five strings unchanged and drops only the unknown fields.
         */
        public override fun redact(value: Bike): Bike = Bike(value.body, value.wheels, value.box, value.lights, value.stoplights, ByteString.EMPTY)
    }

    companion object {
        @JvmField
        val ADAPTER: BikeAdapter = BikeAdapter(Bike::class)
    }
}
