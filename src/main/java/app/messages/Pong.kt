package app.messages

import a50.i
import a50.l_2
import com.appodeal.ads.api.g_2
import kotlin.reflect.KClass

/**
 * Single-field message. An id of "" is the default and is never written.
 */
class Pong(
    @JvmField
    val id: String = "",
    unknownFields: ac0.i = ac0.i.f
) : i<Pong>(ADAPTER, unknownFields) {
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Pong) return false
        if (a() != other.a()) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in d once computed.
        var result = d
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + id.hashCode()
            d = result
        }
        return result
    }

    override fun toString(): String {
        val arrayList = ArrayList<String>()
        g_2.f(id, "id=", arrayList)
        return arrayList.joinToString(", ", "Pong{", "}")
    }

    companion object {
        @JvmField
        val ADAPTER: l_2<Pong> = PongAdapter(Pong::class)
    }

    class PongAdapter(type: KClass<Pong>) : l_2<Pong>(3, type, 2, null) {
        override fun b(reader: a50.g0_2): Pong {
            val token = reader.d()
            var id = ""
            while (true) {
                val tag = reader.g()
                // Tag -1 ends the read, and any tag other than 1 goes to reader.j.
                if (tag == -1) {
                    break
                }
                if (tag == 1) {
                    id = l_2.o.b(reader)
                } else {
                    reader.j(tag)
                }
            }
            // reader.e gets the token taken before the first tag.
            return Pong(id, reader.e(token))
        }

        override fun c(writer: a50.h0_2, pong: Pong) {
            if (pong.id != "") {
                l_2.o.f(writer, 1, pong.id)
            }
            writer.a(pong.a())
        }

        override fun d(writer: a50.j0_2, pong: Pong) {
            writer.d(pong.a())
            if (pong.id != "") {
                l_2.o.g(writer, 1, pong.id)
            }
        }

        /**
         * The result must match what c writes: a().g() plus id only when it is not "".
         */
        override fun h(pong: Pong): Int {
            var size = pong.a().g()
            size += if (pong.id != "") l_2.o.i(1, pong.id) else 0
            return size
        }
    }
}
