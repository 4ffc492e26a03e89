/*
 * Holds an immutable proto3 message with eight fields and the ProtoAdapter that converts it to and
 * from protobuf bytes. Decoding keeps defaults for absent fields and saves unrecognized tags as
 * unknownFields. Every encode path writes those bytes back, so they survive a round trip. The
 * forward encoder, the reverse encoder and encodedSize use the same skip rules per field, so the
 * computed size matches the bytes written.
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

/**
 * The defaults are the proto3 zero values, and encode writes nothing for them, so a default field
 * and an absent field decode alike.
 */
class Player2(
    @JvmField
    val id: String = "",

    @JvmField
    val nickname: String = "",

    @JvmField
    val avatar: Avatar? = null,

    @JvmField
    val country: Country? = null,

    @JvmField
    val grammarSkill: Int = 0,

    @JvmField
    val wordsSkill: Int = 0,

    @JvmField
    val bike: Bike? = null,

    @JvmField
    val grammarRule: GrammarRule? = null,

    unknownFields: ByteString = ByteString.EMPTY
) : Message<Player2, Nothing>(ADAPTER, unknownFields) {
    /**
     * The builder type is Nothing, so this always throws; copies must be built through the
     * constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError()
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Player2) return false
        // Unknown bytes count too, so messages whose fields match but whose preserved unknown
        // fields differ are not equal.
        if (unknownFields != other.unknownFields) return false
        if (id != other.id) return false
        if (nickname != other.nickname) return false
        if (avatar != other.avatar) return false
        if (country != other.country) return false
        if (grammarSkill != other.grammarSkill) return false
        if (wordsSkill != other.wordsSkill) return false
        if (bike != other.bike) return false
        if (grammarRule != other.grammarRule) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in hashCode once computed.
        var result = super.hashCode
        // Zero means the hash is not yet cached, so a hash that really comes out as zero is
        // recomputed on each call.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the next hash, with Int overflow wrapping. For
            // example, 2 followed by an id hashing to 5 gives 79. Null nested messages add 0.
            result = result * 37 + id.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + (avatar?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + grammarSkill.hashCode()
            result = result * 37 + wordsSkill.hashCode()
            result = result * 37 + (bike?.hashCode() ?: 0)
            result = result * 37 + (grammarRule?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        // Strings pass through sanitize. Null nested messages are left out, while both Int fields
        // are always listed, even when 0.
        arrayList.add("id=${sanitize(id)}")
        arrayList.add("nickname=${sanitize(nickname)}")

        if (avatar != null) {
            arrayList.add("avatar=$avatar")
        }

        if (country != null) {
            arrayList.add("country=$country")
        }

        arrayList.add("grammar_skill=$grammarSkill")
        arrayList.add("words_skill=$wordsSkill")

        if (bike != null) {
            arrayList.add("bike=$bike")
        }

        if (grammarRule != null) {
            arrayList.add("grammar_rule=$grammarRule")
        }

        return arrayList.joinToString(", ", "Player{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Player2> = PlayerAdapter(Player2::class)
    }

    class PlayerAdapter(type: KClass<Player2>) : ProtoAdapter<Player2>(FieldEncoding.LENGTH_DELIMITED, type, null, Syntax.PROTO_3, null) {
        /**
         * Returns the same instance, so no field is masked.
         */
        override fun redact(value: Player2): Player2 = value
        override fun decode(reader: ProtoReader): Player2 {
            // The token must go to endMessageAndGetUnknownFields after the loop to close this
            // message and collect the skipped bytes.
            val token = reader.beginMessage()
            var id = ""
            var nickname = ""
            var avatar: Avatar? = null
            var country: Country? = null
            var grammarSkill = 0
            var wordsSkill = 0
            var bike: Bike? = null
            var grammarRule: GrammarRule? = null
            while (true) {
                val tag = reader.nextTag()
                // -1 marks the end of this message. Each tag overwrites its local, so when a tag
                // repeats, the last one wins.
                if (tag != -1) {
                    when (tag) {
                        1 -> {
                            id = ProtoAdapter.STRING.decode(reader)
                        }

                        2 -> {
                            nickname = ProtoAdapter.STRING.decode(reader)
                        }

                        3 -> {
                            avatar = Avatar.ADAPTER.decode(reader)
                        }

                        4 -> {
                            country = Country.ADAPTER.decode(reader)
                        }

                        5 -> {
                            grammarSkill = ProtoAdapter.INT32.decode(reader)
                        }

                        6 -> {
                            wordsSkill = ProtoAdapter.INT32.decode(reader)
                        }

                        7 -> {
                            bike = Bike.ADAPTER.decode(reader)
                        }

                        1001 -> {
                            grammarRule = GrammarRule.ADAPTER.decode(reader)
                        }

                        else -> {
                            // Unrecognized tags are kept, not dropped, so encode re-emits them.
                            reader.readUnknownField(tag)
                        }
                    }
                    continue
                }
                // Fields never seen keep their initial values. For example, input holding only tag
                // 5 with value 3 gives an empty id and nickname, grammarSkill 3 and null nested
                // messages.
                return Player2(id, nickname, avatar, country, grammarSkill, wordsSkill, bike, grammarRule, unknownFields = reader.endMessageAndGetUnknownFields(token))
            }
        }

        override fun encode(writer: ProtoWriter, player2: Player2) {
            // Empty strings and zero Ints are skipped, as proto3 implicit presence requires, and
            // the let calls skip null nested messages.
            if (player2.id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, player2.id)
            }

            if (player2.nickname != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, player2.nickname)
            }

            player2.avatar?.let {
                Avatar.ADAPTER.encodeWithTag(writer, 3, it)
            }

            player2.country?.let {
                Country.ADAPTER.encodeWithTag(writer, 4, it)
            }

            if (player2.grammarSkill != 0) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, player2.grammarSkill)
            }

            if (player2.wordsSkill != 0) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, player2.wordsSkill)
            }

            player2.bike?.let {
                Bike.ADAPTER.encodeWithTag(writer, 7, it)
            }

            // Unlike the other nested messages, grammarRule goes to its adapter with no null
            // guard, the same as in encodedSize and the reverse encoder.
            GrammarRule.ADAPTER.encodeWithTag(writer, 1001, player2.grammarRule)
            // Unknown bytes come after all known fields.
            writer.writeBytes(player2.unknownFields)
        }

        // The reverse writer takes the unknown fields first and the fields in descending tag order.
        override fun encode(writer: ReverseProtoWriter, player2: Player2) {
            // The reverse writer fills its buffer from the end, so bytes written first land last,
            // which gives the same layout as the forward encoder.
            writer.writeBytes(player2.unknownFields)
            GrammarRule.ADAPTER.encodeWithTag(writer, 1001, player2.grammarRule)

            player2.bike?.let {
                Bike.ADAPTER.encodeWithTag(writer, 7, it)
            }

            if (player2.wordsSkill != 0) {
                ProtoAdapter.INT32.encodeWithTag(writer, 6, player2.wordsSkill)
            }

            if (player2.grammarSkill != 0) {
                ProtoAdapter.INT32.encodeWithTag(writer, 5, player2.grammarSkill)
            }

            player2.country?.let {
                Country.ADAPTER.encodeWithTag(writer, 4, it)
            }

            player2.avatar?.let {
                Avatar.ADAPTER.encodeWithTag(writer, 3, it)
            }

            if (player2.nickname != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 2, player2.nickname)
            }

            if (player2.id != "") {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, player2.id)
            }
        }

        /**
         * Starts from the unknown bytes and adds a field's size under exactly the conditions
         * encode uses. If those conditions drift apart, any length prefix built from this size
         * will not match the bytes.
         */
        override fun encodedSize(player2: Player2): Int {
            var size = player2.unknownFields.size
            if (player2.id != "") {
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, player2.id)
            }

            if (player2.nickname != "") {
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, player2.nickname)
            }

            player2.avatar?.let {
                size += Avatar.ADAPTER.encodedSizeWithTag(3, it)
            }

            player2.country?.let {
                size += Country.ADAPTER.encodedSizeWithTag(4, it)
            }

            if (player2.grammarSkill != 0) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(5, player2.grammarSkill)
            }

            if (player2.wordsSkill != 0) {
                size += ProtoAdapter.INT32.encodedSizeWithTag(6, player2.wordsSkill)
            }

            player2.bike?.let {
                size += Bike.ADAPTER.encodedSizeWithTag(7, it)
            }

            return size + GrammarRule.ADAPTER.encodedSizeWithTag(1001, player2.grammarRule)
        }
    }
}
