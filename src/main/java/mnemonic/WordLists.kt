package mnemonic

import java.security.SecureRandom
import org.bitcoinj.crypto.MnemonicCode

object WordLists {
    val secureRandom = SecureRandom()

    // The sorted 2048-word BIP39 list that bitcoinj ships; WordListConfig allows English only
    fun getWords(languageCode: String): List<String> =
        WordListConfig(languageCode).wordList ?: MnemonicCode.INSTANCE.wordList

    class WordSequence(val languageCode: String, val chars: CharArray) {
        val wordCount: Int
            get() = String(chars).split(' ').count { it.isNotEmpty() }
    }
}
