/*
 * Holds a language code and a word list that starts as null. Construction throws
 * UnsupportedOperationException for any code other than Locale.ENGLISH's language, "en".
 */
package mnemonic

import java.util.Locale

class WordListConfig @Throws(UnsupportedOperationException::class) constructor(val languageCode: String) {

    var wordList: List<String>? = null
    init {
        if (languageCode != Locale.ENGLISH.language) {
            throw UnsupportedOperationException("The language <$languageCode> is not currently supported")
        }
    }
}
