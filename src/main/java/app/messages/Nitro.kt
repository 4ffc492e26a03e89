package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2

/**
 * Has no declared fields. Every tag read goes to reader.j, and equality, hash and size depend only
 * on a().
 */
class Nitro(
        unknownFields: ac0.i = ac0.i.f
) : a50.i<Nitro, Nothing>(adapter, unknownFields) {
    companion object {
        @kotlin.jvm.JvmField
        val adapter: l_2<Nitro> = object : l_2<Nitro>(
                3, Nitro::class, 2, null) {
            override fun h(value: Nitro) = value.a().g()

            override fun b(reader: g0_2): Nitro {
                val endMessage = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        else -> reader.j(tag)
                    }
                }
                return Nitro(reader.e(endMessage))
            }

            override fun c(writer: h0_2, value: Nitro) {
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Nitro) {
                writer.d(value.a())
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Nitro) return false
        if (a() != other.a()) return false
        return true
    }

    override fun hashCode(): Int {
        // Not cached in d, unlike the classes that have fields.
        return a().hashCode()
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // The list is never filled, so this always yields "Nitro{}".
        return result.joinToString(
                prefix = "Nitro{",
                separator = ", ", postfix = "}")
    }
}
