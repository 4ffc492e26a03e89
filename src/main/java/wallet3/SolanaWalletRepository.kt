/*
 * Implements WalletDataSource for Solana with two lazily built Store caches keyed by address: one
 * fetches through getBalances, the other through getSolBalance, and refreshBalances and sync clear
 * them. getWalletFromMnemonic checks an English phrase for word count, known word prefixes, whole
 * words and its SHA-256 checksum, and only then hands the words to MnemonicWallet.
 * generateMnemonic runs the other way, from random entropy plus one checksum byte to 11-bit word
 * indexes. importWallet builds a key pair directly from a private key.
 */
package wallet3

import app.util.asDataOrErrorFlow
import com.dropbox.android.external.store4.Fetcher
import com.dropbox.android.external.store4.StoreBuilder
import com.dropbox.android.external.store4.StoreRequest
import com.dropbox.android.external.store4.fresh
import com.dropbox.android.external.store4.get
import crypto.Ed25519KeyPairs
import java.security.MessageDigest
import java.util.Locale
import mnemonic.MnemonicException.ChecksumException
import mnemonic.MnemonicException.InvalidWordException
import mnemonic.MnemonicException.InvalidWordAtIndexException
import mnemonic.MnemonicException.WordCountException
import mnemonic.WordCount
import mnemonic.WordLists
import mnemonic.WordLists.WordSequence
import solana.SolanaRepository
import wallet.KeyPairBytes
import wallet.MnemonicWallet
import wallet.WrappedKeyPair

class SolanaWalletRepository(
    private val solanaApiRepository: SolanaRepository
): WalletDataSource {

    // Store keyed by address, fetched through getBalances
    private val balancesPager by lazy {
        StoreBuilder.from(Fetcher.of { address: String -> solanaApiRepository.getBalances(address) }).build()
    }

    // Store keyed by address, fetched through getSolBalance
    private val transactionsPager by lazy {
        // A null balance from the API is stored as 0, so this store never holds null.
        StoreBuilder.from(Fetcher.of { address: String -> solanaApiRepository.getSolBalance(address) ?: 0L }).build()
    }

    /**
     * Store's get returns a cached value for the address when one exists and fetches only
     * otherwise, unlike getTokenBalance.
     */
    override suspend fun getBalance(address: String): Long = transactionsPager.get(address)

    /**
     * Throws WordCountException, InvalidWordAtIndexException, InvalidWordException or
     * ChecksumException at the first failed check.
     */
    override suspend fun getWalletFromMnemonic(words: List<String>): KeyPairBytes {
        val mnemonic = WordSequence(
            Locale.ENGLISH.language,
            words.joinToString(" ") { it }.toCharArray()
        )

        // The word count must be one of the supported ones
        val wordCount = mnemonic.wordCount
        if (WordCount.values().none { it.wordCount == wordCount }) {
            throw WordCountException(wordCount)
        }

        // Every typed prefix must still match at least one dictionary word
        var candidates = WordLists.getWords(mnemonic.languageCode)
        var charInWord = 0
        // Only prefixes are checked here, and a space resets the candidates. The index reported
        // counts characters of the space-joined phrase, so a bad first letter of the second word
        // is reported at the first word's length plus one.
        mnemonic.chars.forEachIndexed { index, char ->
            if (char == ' ') {
                candidates = WordLists.getWords(mnemonic.languageCode)
                charInWord = 0
            } else {
                candidates = candidates.filter { it.length > charInWord && it[charInWord] == char }
                if (candidates.isEmpty()) {
                    throw InvalidWordAtIndexException(index)
                }
                charInWord++
            }
        }

        // Rebuild the entropy from the word indexes and verify the checksum bits
        if (mnemonic.wordCount <= 0 || mnemonic.wordCount % 3 > 0) {
            throw WordCountException(mnemonic.wordCount)
        }
        // Only positive multiples of 3 reach this point. For 12 words there are 132 bits:
        // checksumLength is 4 and entropyLength is (132 - 4) / 8 = 16 bytes. For 24 words: 264
        // bits, 8 and 32.
        val totalBits = mnemonic.wordCount * 11
        val checksumLength = totalBits / 33
        val entropyLength = (totalBits - checksumLength) / 8
        val entropy = ByteArray(entropyLength)
        val checksumBits = ArrayList<Boolean>()
        val wordList = WordLists.getWords(mnemonic.languageCode)
        val chars = mnemonic.chars
        var start = 0
        var bitIndex = 0
        var currentByte: Byte = 0
        // Splits at whitespace; the inner loop sets end to chars.size at the last character so
        // that the final word keeps its last letter.
        while (start < chars.size - 1) {
            var end = start
            while (true) {
                if (end >= chars.size - 1) {
                    end = chars.size
                    break
                }
                if (chars[end].isWhitespace()) {
                    break
                }
                end++
            }
            val word = String(mnemonic.chars, start, end - start)
            start = end + 1
            // binarySearch only works if the list is sorted ascending; a negative result means a
            // whole word is missing even though its prefix passed.
            val wordIndex = wordList.binarySearch(word)
            if (wordIndex < 0) {
                throw InvalidWordException(word)
            }
            // Each word carries 11 bits, most significant first
            for (bit in 10 downTo 0) {
                val isSet = ((1 shl bit) and wordIndex) != 0
                if (isSet) {
                    // Bits fill each byte from its top bit down, and bitIndex % 8 is the position
                    // inside the current byte.
                    currentByte = (currentByte.toInt() or (1 shl (7 - bitIndex % 8))).toByte()
                }
                bitIndex++
                val byteIndex = (bitIndex - 1) / 8
                // A full byte is stored and reset, and bits past the last entropy byte become
                // checksum bits. For 24 words, bit 263 fills a byte, but byteIndex 32 is not below
                // 32, so it falls through to checksumBits.
                if (bitIndex % 8 == 0 && byteIndex < entropyLength) {
                    entropy[byteIndex] = currentByte
                    currentByte = 0
                    continue
                }
                if (byteIndex >= entropyLength) {
                    checksumBits.add(isSet)
                }
            }
        }
        // The checksum bits must match the first checksumLength bits of the first byte of the
        // SHA-256 digest of the rebuilt entropy.
        val expectedBits = bytesToBits(MessageDigest.getInstance("SHA-256").digest(entropy)[0])
        for (i in 0 until checksumLength) {
            if (expectedBits[i] != checksumBits[i]) {
                throw ChecksumException
            }
        }

        // The original words are passed on unchanged.
        return MnemonicWallet.createPhantomWalletFromMnemonic(words)
    }

    /**
     * Clears the getBalances store, so its next read fetches again.
     */
    override suspend fun refreshBalances() {
        balancesPager.clearAll()
    }

    override fun generateMnemonic(): WrappedKeyPair? {
        val wordCount = WordCount.COUNT_12
        // After the entropyLength random bytes, one checksum byte is added further down.
        val entropyLength = wordCount.entropyBits / 8
        val entropy = ByteArray(entropyLength)
        WordLists.secureRandom.nextBytes(entropy)
        val wordList = WordLists.getWords(Locale.ENGLISH.language)
        var wordIndex = 0
        var bitCount = 0

        // The first byte of the SHA-256 digest is appended as checksum
        val checksum = MessageDigest.getInstance("SHA-256").digest(entropy)[0]
        // copyOf pads with a zero byte, which the checksum then overwrites.
        val entropyWithChecksum = entropy.copyOf(entropyLength + 1)
        entropyWithChecksum[entropyLength] = checksum
        val bits = ArrayList<Boolean>()
        for (value in entropyWithChecksum) {
            bits.addAll(bytesToBits(value))
        }

        // Every 11 bits select one word of the list
        val phrase = ArrayList<Char>(entropyLength * 3 / 4)
        // Bits shift into wordIndex most significant first, and every 11th bit completes an index.
        // With 16 entropy bytes, 136 bits make 12 words from 132 bits, and the last 4 bits are
        // dropped.
        for (bit in bits) {
            wordIndex = wordIndex shl 1
            if (bit) {
                wordIndex = wordIndex or 1
            }
            if (++bitCount % 11 == 0) {
                for (char in wordList[wordIndex]) {
                    phrase.add(char)
                }
                phrase.add(' ')
                wordIndex = 0
            }
        }
        // Removes the space that was added after the last word.
        phrase.removeAt(phrase.lastIndex)
        val size = phrase.size
        val chars = CharArray(size)
        var position = 0
        for (char in phrase) {
            chars[position] = char
            position++
        }
        phrase.clear()

        // Split the phrase back into separate words
        val spaces = chars.count { it == ' ' }
        val wordArrays = ArrayList<CharArray>(if (spaces != 0) spaces + 1 else spaces)
        var start = 0
        // A word ends at each space or at the last character. end leaves out the space but keeps a
        // final letter, so "ab cd" splits into ab and cd.
        chars.forEachIndexed { index, char ->
            if (char == ' ' || index == size - 1) {
                val end = if (chars[index].isWhitespace()) index else index + 1
                wordArrays.add(chars.copyOfRange(start, end))
                start = index + 1
            }
        }
        val words = wordArrays.map { word -> word.joinToString("") { it.toString() } }

        return MnemonicWallet.createPhantomWalletFromMnemonic(words)
    }

    /**
     * StoreRequest.fresh skips cached data, so each collection fetches through getBalances. The
     * result is always wrapped and never null.
     */
    override fun observeBalance(address: String): RequestBalanceFlow? {
        return RequestBalanceFlow(
            balancesPager.stream(
                StoreRequest.fresh(address)
            ).asDataOrErrorFlow()
        )
    }

    /**
     * fresh always fetches through getSolBalance and updates the same cache that getBalance reads.
     */
    override suspend fun getTokenBalance(address: String): Long {
        return transactionsPager.fresh(address)
    }

    /**
     * Clears the getSolBalance store, so the next getBalance fetches again.
     */
    override suspend fun sync() {
        transactionsPager.clearAll()
    }

    /**
     * isCurrency is Store's refresh flag. When true, any cached value is emitted and a fetch also
     * runs. When false, a fetch runs only if nothing is cached for the address.
     */
    override fun observeTransactions(address: String, isCurrency: Boolean): BalanceFlow? {
        return BalanceFlow(
            balancesPager.stream(
                StoreRequest.cached(address, isCurrency)
            ).asDataOrErrorFlow()
        )
    }

    /**
     * The private key goes straight to Ed25519KeyPairs, and the result is always wrapped, so this
     * never returns null.
     */
    override fun importWallet(secretKey: ByteArray): WrappedKeyPair? {
        val keyPairBytes = Ed25519KeyPairs.createEd25519KeyPairFromPrivateKey(secretKey)
        return WrappedKeyPair(keyPairBytes)
    }

    // The 8 bits of a byte, most significant first
    private fun bytesToBits(value: Byte) = (7 downTo 0).map { (value.toInt() shr it) and 1 == 1 }
}
