package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2

class Greeting(
        @JvmField
        val komu: String = "",
        @JvmField
        val kak: String = "",
        unknownFields: ac0.i = ac0.i.f
) : a50.i<Greeting, Nothing>(adapter, unknownFields) {
    companion object {
        @kotlin.jvm.JvmField
        val adapter: l_2<Greeting> = object : l_2<Greeting>(
                3, Greeting::class, 2, null) {
            // Each field counts only when non-empty, mirroring the skips in c and d. With both
            // empty, the size is just a().g().
            override fun h(value: Greeting) =
                    value.a().g() + (if (value.komu == "") 0 else l_2.o.i(1,
                            value.komu)) + (if (value.kak == "") 0 else l_2.o.i(
                            2, value.kak))

            override fun b(reader: g0_2): Greeting {
                var komu: String = ""
                var kak: String = ""
                val endMessage = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        1 -> komu = l_2.o.b(reader)
                        // A repeated tag overwrites the earlier read, so the last value wins.
                        2 -> kak = l_2.o.b(reader)
                        else -> reader.j(tag)
                    }
                }
                // Unrecognised tags go to reader.j and come back through reader.e(endMessage) as
                // the unknown fields.
                return Greeting(komu, kak, reader.e(
                        endMessage))
            }

            override fun c(writer: h0_2, value: Greeting) {
                if (value.komu != "") l_2.o.f(writer, 1, value.komu)
                if (value.kak != "") l_2.o.f(writer, 2, value.kak)
                writer.a(value.a())
            }

            // Order is the exact reverse of c: a() first, then tag 2, then tag 1.
            override fun d(writer: j0_2, value: Greeting) {
                writer.d(value.a())
                if (value.kak != "") l_2.o.g(writer, 2, value.kak)
                if (value.komu != "") l_2.o.g(writer, 1, value.komu)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Greeting) return false
        if (a() != other.a()) return false
        if (komu != other.komu) return false
        if (kak != other.kak) return false
        return true
    }

    override fun hashCode(): Int {
        // Cached in d, with zero meaning uncomputed. With both strings empty their hashes are 0,
        // so the result is a().hashCode() * 1369.
        var result = d
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + komu.hashCode()
            result = result * 37 + kak.hashCode()
            d = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        result += """komu=${komu}"""
        result += """kak=${kak}"""
        return result.joinToString(
                prefix = "Podnasrat{",
                separator = ", ", postfix = "}")
    }
}
