package app.messages

import a50.i
import a50.l_2
import com.appodeal.ads.api.g_2
import kotlin.reflect.KClass

/**
 * Eight fields plus unknownFields; each defaults to "", 0 or null, and those defaults are what the
 * adapter skips when writing and starts from when reading.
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

    unknownFields: ac0.i = ac0.i.f
) : i<Player2>(ADAPTER, unknownFields) {
    /**
     * a() takes part in equality along with every field, so hashCode mixes it in first to stay
     * consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Player2) return false
        if (a() != other.a()) return false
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
        // The hash is cached in d once computed.
        var result = d
        // Zero marks the hash as not yet computed, so an object whose hash works out to 0
        // recomputes it on every call.
        if (result == 0) {
            result = a().hashCode()
            // Each step multiplies by 37 before adding the next field, and a null field adds 0.
            result = result * 37 + id.hashCode()
            result = result * 37 + nickname.hashCode()
            result = result * 37 + (avatar?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + grammarSkill.hashCode()
            result = result * 37 + wordsSkill.hashCode()
            result = result * 37 + (bike?.hashCode() ?: 0)
            result = result * 37 + (grammarRule?.hashCode() ?: 0)
            d = result
        }
        return result
    }

    /**
     * Null message fields are left out, but both skills are always listed, even when 0.
     */
    override fun toString(): String {
        val arrayList = ArrayList<String>()
        g_2.f(id, "id=", arrayList)
        g_2.f(nickname, "nickname=", arrayList)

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
        val ADAPTER: l_2<Player2> = PlayerAdapter(Player2::class)
    }

    class PlayerAdapter(type: KClass<Player2>) : l_2<Player2>(3, type, 2, null) {
        override fun b(reader: a50.g0_2): Player2 {
            // The token is taken before any tag is read and handed to reader.e only after tag -1
            // ends the loop.
            val token = reader.d()
            var id = ""
            var nickname = ""
            var avatar: Avatar? = null
            var country: Country? = null
            var grammarSkill = 0
            var wordsSkill = 0
            var bike: Bike? = null
            var grammarRule: GrammarRule? = null
            while (true) {
                val tag = reader.g()
                if (tag != -1) {
                    when (tag) {
                        1 -> {
                            id = l_2.o.b(reader)
                        }

                        2 -> {
                            nickname = l_2.o.b(reader)
                        }

                        3 -> {
                            avatar = Avatar.ADAPTER.b(reader)
                        }

                        4 -> {
                            country = Country.ADAPTER.b(reader)
                        }

                        5 -> {
                            grammarSkill = l_2.g.b(reader)
                        }

                        6 -> {
                            wordsSkill = l_2.g.b(reader)
                        }

                        7 -> {
                            bike = Bike.ADAPTER.b(reader)
                        }

                        // grammarRule uses tag 1001, not the next number after 7. Methods c, d and
                        // h must use the same tag.
                        1001 -> {
                            grammarRule = GrammarRule.ADAPTER.b(reader)
                        }

                        else -> {
                            // Any tag not listed goes to reader.j, and reading goes on.
                            reader.j(tag)
                        }
                    }
                    continue
                }
                // Fields absent from the input keep the defaults set above.
                return Player2(id, nickname, avatar, country, grammarSkill, wordsSkill, bike, grammarRule, unknownFields = reader.e(token))
            }
        }

        override fun c(writer: a50.h0_2, player2: Player2) {
            // A field equal to its default is not written, and it decodes back to that same value
            // from the defaults in b.
            if (player2.id != "") {
                l_2.o.f(writer, 1, player2.id)
            }

            if (player2.nickname != "") {
                l_2.o.f(writer, 2, player2.nickname)
            }

            player2.avatar?.let {
                Avatar.ADAPTER.f(writer, 3, it)
            }

            player2.country?.let {
                Country.ADAPTER.f(writer, 4, it)
            }

            if (player2.grammarSkill != 0) {
                l_2.g.f(writer, 5, player2.grammarSkill)
            }

            if (player2.wordsSkill != 0) {
                l_2.g.f(writer, 6, player2.wordsSkill)
            }

            player2.bike?.let {
                Bike.ADAPTER.f(writer, 7, it)
            }

            // Unlike the other message fields, grammarRule is passed even when null, so handling
            // of null rests with GrammarRule.ADAPTER.
            GrammarRule.ADAPTER.f(writer, 1001, player2.grammarRule)
            writer.a(player2.a())
        }

        // The reverse writer takes the unknown fields first and the fields in descending tag order.
        override fun d(writer: a50.j0_2, player2: Player2) {
            writer.d(player2.a())
            // Apart from order, every skip rule and tag here must match c.
            GrammarRule.ADAPTER.g(writer, 1001, player2.grammarRule)

            player2.bike?.let {
                Bike.ADAPTER.g(writer, 7, it)
            }

            if (player2.wordsSkill != 0) {
                l_2.g.g(writer, 6, player2.wordsSkill)
            }

            if (player2.grammarSkill != 0) {
                l_2.g.g(writer, 5, player2.grammarSkill)
            }

            player2.country?.let {
                Country.ADAPTER.g(writer, 4, it)
            }

            player2.avatar?.let {
                Avatar.ADAPTER.g(writer, 3, it)
            }

            if (player2.nickname != "") {
                l_2.o.g(writer, 2, player2.nickname)
            }

            if (player2.id != "") {
                l_2.o.g(writer, 1, player2.id)
            }
        }

        /**
         * The total must equal what c writes. It starts from a().g() and uses the same skip rules
         * and tags.
         */
        override fun h(player2: Player2): Int {
            var size = player2.a().g()
            if (player2.id != "") {
                size += l_2.o.i(1, player2.id)
            }

            if (player2.nickname != "") {
                size += l_2.o.i(2, player2.nickname)
            }

            player2.avatar?.let {
                size += Avatar.ADAPTER.i(3, it)
            }

            player2.country?.let {
                size += Country.ADAPTER.i(4, it)
            }

            if (player2.grammarSkill != 0) {
                size += l_2.g.i(5, player2.grammarSkill)
            }

            if (player2.wordsSkill != 0) {
                size += l_2.g.i(6, player2.wordsSkill)
            }

            player2.bike?.let {
                size += Bike.ADAPTER.i(7, it)
            }

            // grammarRule is counted with no null check, the same way c passes it.
            return size + GrammarRule.ADAPTER.i(1001, player2.grammarRule)
        }
    }
}
