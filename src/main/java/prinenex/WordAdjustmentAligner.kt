/*
 * Picks the recognized variant that best matches a target phrase. Each phrase is split on single
 * spaces into PhraseWord objects whose variants come from a raw JSON adjustment list, looked up in
 * both directions. WordMatcher.alignPhrases then finds the in-order matches for each variant, and
 * the variant with the most matches becomes the result. The adjustment list is parsed on first use
 * and cached under a lock.
 */
package prinenex

import android.content.Context

import com.example.englishapp.feature.dialogue.data.model.WordAdjustmentModel

import app.util.unboxOrZero

import org.jetbrains.annotations.VisibleForTesting
import org.letmespeak.R

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import prinenex.model.PhraseWord
import prinenex.model.RecognitionResult
import prinenex.model.ScoredWord

class WordAdjustmentAligner(
    private val context: Context,
    private val moshi: Moshi
) : PhraseAligner {

    /**
     * Volatile, so the unlocked first read in getAdjustments sees a list that another thread
     * published inside the lock.
     */
    @Volatile
    private var adjustmentsCache: List<WordAdjustmentModel>? = null

    private val wordAdjustmentsJsonAdapter by lazy {
        moshi.adapter<List<WordAdjustmentModel>>(
            Types.newParameterizedType(List::class.java, WordAdjustmentModel::class.java)
        )
    }

    // Reads the adjustments config once; a null parse result is not cached.
    private fun getAdjustments(): List<WordAdjustmentModel> {
        return adjustmentsCache ?: synchronized(this) {
            adjustmentsCache ?: run {
                val json = context.resources.openRawResource(R.raw.word_adjustments_config)
                    .bufferedReader().use { it.readText() }
                val list = wordAdjustmentsJsonAdapter.fromJson(json)
                adjustmentsCache = list
                // orEmpty turns a null parse into an empty list, so the words of that call get no
                // adjustments.
                list.orEmpty()
            }
        }
    }

    override fun align(
        phrase: String,
        recognizeResults: List<String>,
        scores: FloatArray?
    ): RecognitionResult? {
        val requiredWords = buildPhraseWords(1.0f, phrase)

        // Variant i takes scores[i]. A null array or a short one falls back to 1.0, so scores of
        // length 1 with three variants give scores[0], 1.0 and 1.0.
        val recognizedVariants = recognizeResults.mapIndexed { i, translate ->
            buildPhraseWords(scores?.getOrNull(i) ?: 1.0f, translate)
        }

        var best: RecognitionResult? = null
        for (recognizedWords in recognizedVariants) {
            val matches = WordMatcher.alignPhrases(requiredWords, recognizedWords)
            // A result is perfect only when every required word was matched; extra recognized
            // words do not affect it.
            val isPerfect = requiredWords.size == matches.size
            // The spoken variant and the target phrase are each marked word by word against the
            // same ordered match list.
            val matchedWordsSpoken = mergeMatches(recognizedWords, matches)
            val allWords = mergeMatches(requiredWords, matches)
            val result = RecognitionResult(
                isPerfect,
                matches.size,
                matchedWordsSpoken,
                allWords
            )
            // The comparison is strictly greater, so on a tie the earliest variant wins; an empty
            // recognizeResults list returns null.
            if (best == null || matches.size > best.matchCount.unboxOrZero()) {
                best = result
            }
        }

        return best
    }

    private fun buildPhraseWords(score: Float, translate: String): ArrayList<PhraseWord> =
        translate.split(" ").mapTo(ArrayList()) { word ->
            val phrases = getAdjustments()
            val normalized = WordMatcher.normalizeWord(word)

            // Adjusted forms come from entries whose initial matches the word, then initial forms
            // from entries whose adjusted matches it. For an entry with initial "ok" and adjusted
            // "okay", the word "OK!" gets ["okay"] and the word "okay" gets ["ok"].
            val adjustments = phrases
                .filter { WordMatcher.normalizeWord(it.initial) == normalized }
                .map { it.adjusted }
                .let { simple ->
                    simple + phrases
                        .filter { WordMatcher.normalizeWord(it.adjusted) == normalized }
                        .map { it.initial }
                }

            PhraseWord(word, score, adjustments)
        }

    companion object {
        @VisibleForTesting
        internal fun mergeMatches(recognizedWords: List<PhraseWord>, matches: List<PhraseWord>): ArrayList<ScoredWord> {
            val matchedWordsSpoken = ArrayList<ScoredWord>()

            var matchIndex = 0
            for (spokenWord in recognizedWords) {
                if (matchIndex < matches.size &&
                    WordMatcher.wordsMatch(spokenWord, matches[matchIndex])
                ) {
                    matchIndex++
                    matchedWordsSpoken.add(ScoredWord(spokenWord.word, spokenWord.score, true))
                } else {
                    matchedWordsSpoken.add(ScoredWord(spokenWord.word, spokenWord.score, false))
                }
            }

            return matchedWordsSpoken
        }
    }
}
