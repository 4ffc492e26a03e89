/*
 * Runs WordAdjustmentAligner against the recognizer's variants and checks success, per-word marks,
 * match counts and which variant is kept.
 */
package prinenex

import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import app.network.config.MoshiProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/** The check of a spoken answer: the phrase aligned with what the recognizer heard. */
@RunWith(RobolectricTestRunner::class)
class WordAdjustmentAlignerTest {
    private val aligner = WordAdjustmentAligner(RuntimeEnvironment.getApplication(), MoshiProvider.buildMoshi())

    @Test
    fun contractionAndPunctuationCountAsTheSameWords() {
        // The confidence array holds one value per variant.
        val result = aligner.align("I'm fine, thanks!", listOf("I am fine thanks"), floatArrayOf(0.9f))!!
        assertTrue(result.isSuccess)
        assertEquals(listOf(true, true, true), result.words.map { it.isCorrect })
    }

    @Test
    fun missedWordFailsAndTheBestVariantIsKept() {
        // In the first variant only you matches; in the second, see and you do, so the second is
        // kept with two matches.
        val result = aligner.align("see you tomorrow", listOf("sea you", "see you today"), null)!!
        assertFalse(result.isSuccess)
        assertEquals(2, result.matchCount)
        assertEquals(listOf("see", "you", "today"), result.spokenWords.map { it.word })
        // today does not match tomorrow, which fails the answer.
        assertEquals(listOf(true, true, false), result.words.map { it.isCorrect })
    }

    @Test
    fun contractionSaidInFullAfterOtherWordsCounts() {
        val result = aligner.align("Yes I'm fine", listOf("yes I am fine"), null)!!
        assertTrue(result.isSuccess)
        assertEquals(listOf(true, true, true), result.words.map { it.isCorrect })
    }

    @Test
    fun nothingHeardGivesNoResult() {
        // An empty list of variants gives null rather than a failed result.
        assertNull(aligner.align("hello", emptyList(), null))
    }
}
