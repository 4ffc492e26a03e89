package app.messages

import a50.g0_2
import a50.h0_2
import a50.j0_2
import a50.l_2
import app.messages.GameServer.GameState.Action
import app.messages.GameServer.GameState.Answer
import app.messages.GameServer.GameState.Grammar
import app.messages.GameServer.GameState.Position
import app.messages.GameServer.GameState.Question
import app.messages.GameServer.Hello
import java.io.IOException
import kotlin.reflect.KClass

/**
 * Hello has no fields of its own, so every tag is skipped and a round trip keeps only its unknown
 * fields.
 */
class EmptyAdapter(type: KClass<*>) :
    l_2<Hello>(3, type, 2, null) {

    @Throws(IOException::class)
    override fun c(writer: h0_2, value: Hello) {
        writer.a(value.a())
    }

    @Throws(IOException::class)
    override fun d(writer: j0_2, value: Hello) {
        writer.d(value.a())
    }

    override fun h(value: Hello): Int =
        value.a().g()

    @Throws(IOException::class)
    override fun b(reader: g0_2): Hello {
        val unknownFields = reader.d()
        while (true) {
            when (val tag = reader.g()) {
                -1 -> break
                else -> reader.j(tag)
            }
        }
        return Hello(unknownFields = reader.e(unknownFields))
    }
}

class StatsAdapter(type: KClass<*>) :
    l_2<Position>(3, type, 2, null) {

    @Throws(IOException::class)
    override fun c(writer: h0_2, value: Position) {
        if (value.userId != "") l_2.o.f(writer, 1, value.userId)
        if (value.points != 0L) l_2.i_3.f(writer, 2, value.points)
        if (value.progress != 0L) l_2.i_3.f(writer, 3, value.progress)
        // equals compares by total order rather than IEEE ==, so -0.0F and NaN do not count as the
        // default and are written.
        if (!value.combo.equals(0.0F)) l_2.l.f(writer, 4, value.combo)
        if (value.comboInt != 0L) l_2.i_3.f(writer, 5, value.comboInt)
        if (!value.overallProgress.equals(0.0F)) l_2.l.f(writer, 6, value.overallProgress)
        writer.a(value.a())
    }

    @Throws(IOException::class)
    override fun d(writer: j0_2, value: Position) {
        writer.d(value.a())
        // This must visit the same fields as c, in the opposite order. A field added to one method
        // and not the other is silently lost in one encoding.
        if (!value.overallProgress.equals(0.0F)) l_2.l.g(writer, 6, value.overallProgress)
        if (value.comboInt != 0L) l_2.i_3.g(writer, 5, value.comboInt)
        if (!value.combo.equals(0.0F)) l_2.l.g(writer, 4, value.combo)
        if (value.progress != 0L) l_2.i_3.g(writer, 3, value.progress)
        if (value.points != 0L) l_2.i_3.g(writer, 2, value.points)
        if (value.userId != "") l_2.o.g(writer, 1, value.userId)
    }

    /**
     * Each size term uses the same default check as c. Counting a skipped field would give a size
     * that disagrees with the bytes written.
     */
    override fun h(value: Position): Int {
        var size = value.a().g()
        if (value.userId != "") size += l_2.o.i(1, value.userId)
        if (value.points != 0L) size += l_2.i_3.i(2, value.points)
        if (value.progress != 0L) size += l_2.i_3.i(3, value.progress)
        if (!value.combo.equals(0.0F)) size += l_2.l.i(4, value.combo)
        if (value.comboInt != 0L) size += l_2.i_3.i(5, value.comboInt)
        if (!value.overallProgress.equals(0.0F)) size += l_2.l.i(6, value.overallProgress)
        return size
    }

    @Throws(IOException::class)
    override fun b(reader: g0_2): Position {
        var userId = ""
        var points = 0L
        var progress = 0L
        var combo = 0.0F
        var comboInt = 0L
        var overallProgress = 0.0F
        val unknownFields = reader.d()
        while (true) {
            // Singular fields are plainly reassigned, so if a tag repeats in the stream, the last
            // value read wins.
            when (val tag = reader.g()) {
                -1 -> break
                1 -> userId = l_2.o.b(reader) as String
                2 -> points = l_2.i_3.b(reader) as Long
                3 -> progress = l_2.i_3.b(reader) as Long
                4 -> combo = l_2.l.b(reader) as Float
                5 -> comboInt = l_2.i_3.b(reader) as Long
                6 -> overallProgress = l_2.l.b(reader) as Float
                else -> reader.j(tag)
            }
        }
        return Position(
            userId = userId,
            points = points,
            progress = progress,
            combo = combo,
            comboInt = comboInt,
            overallProgress = overallProgress,
            unknownFields = reader.e(unknownFields),
        )
    }
}

class ActionAdapter(type: KClass<*>) :
    l_2<Grammar>(3, type, 2, null) {

    @Throws(IOException::class)
    override fun c(writer: h0_2, value: Grammar) {
        // ACTION_UNKNOWN is treated as the default and never written. Decoding falls back to it
        // when tag 1 is absent.
        if (value.action != Action.ACTION_UNKNOWN) Action.ADAPTER.f(writer, 1, value.action)
        if (value.question != null) Question.ADAPTER.f(writer, 2, value.question)
        // positions and answer are handed to their adapters without a default check here, unlike
        // action and question.
        Position.ADAPTER.a().f(writer, 3, value.positions)
        Answer.ADAPTER.f(writer, 4, value.answer)
        writer.a(value.a())
    }

    @Throws(IOException::class)
    override fun d(writer: j0_2, value: Grammar) {
        writer.d(value.a())
        Answer.ADAPTER.g(writer, 4, value.answer)
        Position.ADAPTER.a().g(writer, 3, value.positions)
        if (value.question != null) Question.ADAPTER.g(writer, 2, value.question)
        if (value.action != Action.ACTION_UNKNOWN) Action.ADAPTER.g(writer, 1, value.action)
    }

    override fun h(value: Grammar): Int {
        var size = value.a().g()
        if (value.action != Action.ACTION_UNKNOWN) size += Action.ADAPTER.i(1, value.action)
        if (value.question != null) size += Question.ADAPTER.i(2, value.question)
        size += Position.ADAPTER.a().i(3, value.positions)
        size += Answer.ADAPTER.i(4, value.answer)
        return size
    }

    @Throws(IOException::class)
    override fun b(reader: g0_2): Grammar {
        var action: Action = Action.ACTION_UNKNOWN
        var question: Question? = null
        val positions: MutableList<Position> = mutableListOf()
        var answer: Answer? = null
        val unknownFields = reader.d()
        while (true) {
            when (val tag = reader.g()) {
                -1 -> break
                1 -> try {
                    // On failure, action stays ACTION_UNKNOWN, and the number is only preserved
                    // through the unknown fields.
                    action = Action.ADAPTER.b(reader)
                } catch (e: l_2.a_2) {
                    // An unrecognised enum value is kept as an unknown field
                    reader.a(tag, 1, e.c.toLong())
                }
                // A missing tag 2 leaves question null, and c then omits it again.
                2 -> question = Question.ADAPTER.b(reader)
                // Each tag 3 entry appends one Position, keeping stream order. With no entries the
                // list stays empty.
                3 -> positions.add(Position.ADAPTER.b(reader))
                4 -> answer = Answer.ADAPTER.b(reader)
                else -> reader.j(tag)
            }
        }
        return Grammar(
            action = action,
            question = question,
            positions = positions,
            answer = answer,
            unknownFields = reader.e(unknownFields),
        )
    }
}

class TextListAdapter(type: KClass<*>) :
    l_2<Question>(3, type, 2, null) {

    @Throws(IOException::class)
    override fun c(writer: h0_2, value: Question) {
        if (value.task != "") l_2.o.f(writer, 1, value.task)
        if (value.goal != "") l_2.o.f(writer, 2, value.goal)
        l_2.o.a().f(writer, 3, value.answers)
        writer.a(value.a())
    }

    @Throws(IOException::class)
    override fun d(writer: j0_2, value: Question) {
        writer.d(value.a())
        l_2.o.a().g(writer, 3, value.answers)
        if (value.goal != "") l_2.o.g(writer, 2, value.goal)
        if (value.task != "") l_2.o.g(writer, 1, value.task)
    }

    override fun h(value: Question): Int {
        var size = value.a().g()
        if (value.task != "") size += l_2.o.i(1, value.task)
        if (value.goal != "") size += l_2.o.i(2, value.goal)
        size += l_2.o.a().i(3, value.answers)
        return size
    }

    @Throws(IOException::class)
    override fun b(reader: g0_2): Question {
        var task = ""
        var goal = ""
        val answers: MutableList<String> = mutableListOf()
        val unknownFields = reader.d()
        while (true) {
            when (val tag = reader.g()) {
                -1 -> break
                1 -> task = l_2.o.b(reader) as String
                2 -> goal = l_2.o.b(reader) as String
                // Every tag 3 entry adds one answer in stream order. Duplicates and empty strings
                // are kept, because only task and goal are checked against the empty string.
                3 -> answers.add(l_2.o.b(reader) as String)
                else -> reader.j(tag)
            }
        }
        return Question(
            task = task,
            goal = goal,
            answers = answers,
            unknownFields = reader.e(unknownFields),
        )
    }
}
