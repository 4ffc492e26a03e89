/*
 * Compares words by their normalized forms and aligns two word lists from their ends. Two words
 * match when any of their variants, including the word itself, normalize to the same string.
 * matchPrefix lets a multi-word variant stand for several trailing words, and alignPhrases
 * recurses on shortened lists to build an ordered list of matches.
 */
package prinenex

import java.util.regex.Pattern

import prinenex.model.PhraseWord

internal object WordMatcher {

    /**
     * Apostrophes and hyphens are not in this set, so "don't" keeps its apostrophe after
     * normalization.
     */
    private val PUNCT_SYMBOLS: Pattern = Pattern.compile("[!\"#$%&()*+,./:;<=>?@\\[\\]^_`{|}~]")

    fun wordsMatch(phraseWord1: PhraseWord, phraseWord2: PhraseWord): Boolean {
        // Each side's own word joins its adjustments, so "ok" with the variant "okay" matches a
        // plain "Okay.".
        val variants1 = phraseWord1.adjustments + setOf(phraseWord1.word)
        val variants2 = phraseWord2.adjustments + setOf(phraseWord2.word)

        for (v1 in variants1) {
            for (v2 in variants2) {
                if (normalizeWord(v1) == normalizeWord(v2)) return true
            }
        }
        return false
    }

    /**
     * Returns whether a multi-word adjustment of word matches the trailing words of words, and how
     * many words it spans. Only the first adjustment with 2 to words.size parts is tried, and a
     * failure there returns false.
     */
    fun matchPrefix(word: PhraseWord, words: List<PhraseWord>): Pair<Boolean, Int> {
        for (variant in word.adjustments) {
            val variantWords = variant.split(" ")
            val count = variantWords.size

            if (count > 1 && count <= words.size) {
                val variantPhrase = variantWords.map { PhraseWord(it, 1.0f, emptyList()) }
                // Compares against the last count words, so the variant "going to" checked against
                // [i, am, going, to] tests "going" and "to".
                val sublist = words.takeLast(variantWords.size)

                if (variantPhrase.size != sublist.size) return Pair(false, 0)

                for (i in variantPhrase.indices) {
                    if (!wordsMatch(variantPhrase[i], sublist[i])) {
                        return Pair(false, 0)
                    }
                }

                return Pair(true, count)
            }
        }

        return Pair(false, 0)
    }

    /**
     * Punctuation is removed before lowercasing, so "Hello," and "hello" both become "hello".
     */
    fun normalizeWord(word: String): String =
        PUNCT_SYMBOLS.matcher(word).replaceAll("").lowercase()

    /**
     * Returns the words of [words1] matched in order against [words2], aligning the phrases from their ends.
     */
    fun alignPhrases(words1: List<PhraseWord>, words2: List<PhraseWord>): List<PhraseWord> {
        val size1 = words1.size
        val size2 = words2.size
        // Once either side is empty, there is nothing left to match.
        if (size1 == 0 || size2 == 0) return emptyList()

        val lastWord1 = words1[size1 - 1]
        val lastWord2 = words2[size2 - 1]

        var areLastWordsEqualOrHavePrefix: Boolean
        // This is the number of trailing words of words2 that lastWord1 consumes; it stays 1 for a
        // direct match.
        var prefixLength = 1

        if (wordsMatch(lastWord1, lastWord2)) {
            areLastWordsEqualOrHavePrefix = true
        } else {
            val first = matchPrefix(lastWord1, words2)
            areLastWordsEqualOrHavePrefix = first.first
            prefixLength = first.second
        }

        val lastWord2HasPrefix: Boolean
        // This check runs only when the first one failed, and prefixLength then counts the words
        // of words1 that a variant of lastWord2 covers.
        if (!areLastWordsEqualOrHavePrefix) {
            val second = matchPrefix(lastWord2, words1)
            lastWord2HasPrefix = second.first
            prefixLength = second.second
        } else {
            lastWord2HasPrefix = false
        }

        // For example, [a b c] against [a x c]: c matches, then [a b] against [a x] yields only a,
        // so the result is [a, c].
        return when {
            // Only lastWord1 is appended, even when it covered several words of words2.
            areLastWordsEqualOrHavePrefix -> alignPhrases(
                words1.subList(0, size1 - 1),
                words2.subList(0, size2 - prefixLength)
            ) + setOf(lastWord1)

            // A variant of lastWord2 covered the last prefixLength words of words1, so all of
            // those words count as matched.
            lastWord2HasPrefix -> alignPhrases(
                words1.subList(0, size1 - prefixLength),
                words2.subList(0, size2 - 1)
            ) + words1.takeLast(prefixLength)

            else -> {
                // With no match at either end, one last word is dropped from each side in turn and
                // the longer result is kept; on a tie the result without the last word of words1
                // is kept.
                val tailSkippedLast2 = alignPhrases(
                    words1,
                    words2.subList(0, size2 - 1)
                )
                val tailSkippedLast1 = alignPhrases(
                    words1.subList(0, size1 - 1),
                    words2
                )
                if (tailSkippedLast2.size > tailSkippedLast1.size) tailSkippedLast2 else tailSkippedLast1
            }
        }
    }

}
