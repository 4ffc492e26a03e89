package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2
import androidx.fragment.app.d1_2
import com.appodeal.ads.api.g_2
import java.io.IOException
import kotlin.reflect.KClass

/**
 * Fields left at 0 or an empty title are never written, so after decoding, an absent field looks
 * the same as one set to its default.
 */
class GrammarRule(
    @JvmField
    val ruleId: Long = 0L,
    @JvmField
    val title: String = "",
    unknownFields: ac0.i = ac0.i.f
) : a50.i(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is GrammarRule) return false
        // Unknown fields count toward equality, so two rules with the same id and title are
        // unequal if they carry different extra data.
        if (a() != other.a()) return false
        if (ruleId != other.ruleId) return false
        if (title != other.title) return false
        return true
    }

    override fun hashCode(): Int {
        var result = d
        // The hash is cached in d, with 0 meaning "not yet computed". A message whose hash really
        // is 0 is recomputed on every call.
        if (result == 0) {
            result = a().hashCode()
            result = d1_2.c(ruleId, result * 37, 37)
            result += title.hashCode()
            d = result
        }
        return result
    }

    override fun toString(): String {
        val result = ArrayList<String>()
        result += "id=$ruleId"
        g_2.f(title, "title=", result)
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
        l_2<GrammarRule>(3, type, 2, null) {

        @Throws(IOException::class)
        override fun c(writer: h0_2, value: GrammarRule) {
            if (value.ruleId != 0L) l_2.i_3.f(writer, 1, value.ruleId)
            if (value.title != "") l_2.o.f(writer, 2, value.title)
            writer.a(value.a())
        }

        @Throws(IOException::class)
        override fun d(writer: j0_2, value: GrammarRule) {
            // This visits unknown fields first and known fields in the reverse order of c. When
            // adding a field, change both methods.
            writer.d(value.a())
            if (value.title != "") l_2.o.g(writer, 2, value.title)
            if (value.ruleId != 0L) l_2.i_3.g(writer, 1, value.ruleId)
        }

        /**
         * The size must match what c writes, so each field is counted under the same default
         * check.
         */
        override fun h(value: GrammarRule): Int {
            var size = value.a().g()
            if (value.ruleId != 0L) size += l_2.i_3.i(1, value.ruleId)
            if (value.title != "") size += l_2.o.i(2, value.title)
            return size
        }

        @Throws(IOException::class)
        override fun b(reader: g0_2): GrammarRule {
            var ruleId = 0L
            var title = ""
            val unknownFields = reader.d()
            while (true) {
                when (val tag = reader.g()) {
                    -1 -> break
                    1 -> ruleId = l_2.i_3.b(reader) as Long
                    2 -> title = l_2.o.b(reader) as String
                    else -> reader.j(tag)
                }
            }
            return GrammarRule(ruleId = ruleId, title = title, unknownFields = reader.e(unknownFields))
        }
    }
}
