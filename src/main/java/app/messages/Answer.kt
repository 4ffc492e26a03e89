package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2

class Answer(
        @JvmField
        val answer: String = "",
        unknownFields: ac0.i = ac0.i.f
) : a50.i<Answer, Nothing>(adapter, unknownFields) {
    companion object {
        @kotlin.jvm.JvmField
        val adapter: l_2<Answer> = object : l_2<Answer>(
                3, Answer::class, 2, null) {
            // An empty answer adds nothing to the size, matching the skip in both writers, so the
            // size always equals the bytes written.
            override fun h(value: Answer) =
                    value.a().g() + if (value.answer == "") 0 else l_2.o.i(1,
                            value.answer)

            override fun b(reader: g0_2): Answer {
                var answer: String = ""
                val endMessage = reader.d()
                while (true) {
                    when (val tag = reader.g()) {
                        -1 -> break
                        // If tag 1 appears more than once, each read overwrites the last, so the
                        // final value wins.
                        1 -> answer = l_2.o.b(reader)
                        else -> reader.j(tag)
                    }
                }
                // Tags other than 1 go to reader.j. What reader.e returns becomes the unknown
                // fields, which c and d write back out.
                return Answer(answer, reader.e(endMessage))
            }

            override fun c(writer: h0_2, value: Answer) {
                if (value.answer != "") l_2.o.f(writer, 1, value.answer)
                writer.a(value.a())
            }

            override fun d(writer: j0_2, value: Answer) {
                writer.d(value.a())
                if (value.answer != "") l_2.o.g(writer, 1, value.answer)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Answer) return false
        if (a() != other.a()) return false
        if (answer != other.answer) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in d, and zero means not yet computed. A hash that really is zero is
        // recomputed on every call.
        var result = d
        if (result == 0) {
            result = a().hashCode()
            result = result * 37 + answer.hashCode()
            d = result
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
